/*
 * Binds the goods-detail layout: the constructor takes fourteen views out of the inflated tree,
 * hands ten of them to the superclass and keeps three tagged views of its own. One click listener
 * is pushed onto those three views plus the inherited buyButton. setOnClickListener sets dirty bit
 * 0x1 and invalidateAll sets 0x2; executeBindings takes and clears both under the lock and
 * reapplies the listener when either is set. Because the constructor ends with invalidateAll, the
 * first pass runs even before any listener is set.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class GoodsDetailBindingImpl extends GoodsDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 come from this id map; slots 0 to 4 are not listed and are filled by
        // mapBindings from the views tagged for binding.
        sViewsWithIds.put(R.id.StatusView, 5);
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.multi_state_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.goods_bottom_view, 9);
        sViewsWithIds.put(R.id.fav_btn, 10);
        sViewsWithIds.put(R.id.goods_name_text, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.vip_price_text, 13);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    public long mDirtyFlags = -1L;

    public GoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, one per mapped or tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public GoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ; for example, slot 12 goes third and slot 6 goes
        // last. Each cast must match the view class inflated for that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (Button) bindings[4]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[9]
                , (MultiStateView) bindings[7]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[11]
                , (ImageButton) bindings[10]
                , (RelativeLayout) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // buyButton is the one inherited view handled like the tagged views held here: its tag is
        // cleared and it receives the listener.
        this.buyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 2 is accepted, matching notifyPropertyChanged below; other ids store nothing and
        // return false.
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
            // Example: flags at 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass sets the
            // new listener on all four views.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing under one lock keeps a setter that runs mid-pass from having
            // its bit wiped; its own rebind request picks the change up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.mboundView2.setOnClickListener(onClickListener);
            this.mboundView3.setOnClickListener(onClickListener);
            this.buyButton.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
