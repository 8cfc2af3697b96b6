/*
 * Binds the bank card list screen and passes one click listener to its two buttons. mapBindings
 * puts the root and the two buttons in slots 0 to 2 and the id'd views in 3 to 5. Two dirty bits
 * drive the work: invalidateAll sets 0x2, setOnClickListener ORs in 0x1, and executeBindings
 * applies the listener whenever either bit is set. So setting the listener before or after the
 * first rebind gives the same result.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class BankListBindingImpl extends BankListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots begin at 3 because 0 to 2 belong to the root and the two buttons, which have no
        // entry here.
        sViewsWithIds.put(R.id.StatusView, 3);
        sViewsWithIds.put(R.id.multi_state_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * Slot 0, the root layout.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slots 1 and 2 are the buttons that receive mOnClickListener in executeBindings.
     */
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final Button mboundView2;
    /**
     * Bit 0x1 marks a changed listener and 0x2 a full rebind; the constructor replaces the initial
     * all-ones value.
     */
    public long mDirtyFlags = -1L;

    public BankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, two buttons and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (MultiStateView) bindings[4]
                , (RecyclerView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on each button once it is bound, the same as on the root.
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first executeBindings attaches mOnClickListener even when no
        // setter has run; with no setter it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 with plain assignment, which drops any pending 0x1 bit; both bits are
            // inside executeBindings' 0x3 mask, so the listener is still applied.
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
        // Only variable id 2 is accepted, the same id the setter passes to notifyPropertyChanged;
        // any other id is reported back as not set.
        if (2 == variableId) {
            // Throws ClassCastException if the object is not a View.OnClickListener.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the flag is raised, so executeBindings sees the new listener
        // once the bit is seen.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable property that it changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of touching the views now.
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

        // For example, after construction (0x2) and a setter call (OR 0x1) the flags are 0x3; 0x3
        // & 0x3 is nonzero, so both buttons get the listener and the flags drop to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, which has to tell them apart, for example by view
            // id.
            this.mboundView1.setOnClickListener(onClickListener);
            this.mboundView2.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
