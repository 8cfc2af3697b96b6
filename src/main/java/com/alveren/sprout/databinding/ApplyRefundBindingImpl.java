/*
 * Binds the choose-refund-type screen. It maps seven slots: the root layout and an unnamed
 * ImageButton in slots 0 and 1, and five views with ids that go to the parent's fields. The click
 * listener is the one variable, stored by setOnClickListener or by setVariable with id 2, which
 * set bit 0x1; invalidateAll sets bit 0x2. executeBindings takes and clears the flags and, when
 * either bit is set, gives the listener to the ImageButton.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class ApplyRefundBindingImpl extends ApplyRefundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are missing here because those views are found without an id.
        sViewsWithIds.put(R.id.StatusView, 2);
        sViewsWithIds.put(R.id.multi_state_view, 3);
        sViewsWithIds.put(R.id.goods_image, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * The root layout in slot 0 and the ImageButton in slot 1 that receives the click listener.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    public long mDirtyFlags = -1L;

    public ApplyRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the highest mapped slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ApplyRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never leads to a rebind.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (MultiStateView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the button's tag is cleared, setRootTag records this binding on the root view and
        // invalidateAll schedules the first pass.
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 may drop a pending 0x1, but the 0x3 mask in executeBindings binds the
            // listener for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; a value of the wrong type throws ClassCastException in the cast
        // below.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // ORing keeps an earlier invalidate bit: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so even a null listener is set
        // on the button; with flags at 0 the button keeps its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
