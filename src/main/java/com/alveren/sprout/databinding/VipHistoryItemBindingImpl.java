/*
 * Builds the purchase record binding from an inflated row. mapBindings walks the view tree into an
 * eight-slot array, with the root at slot 0 and the seven text views at the slots set in the id
 * table, and the second constructor casts each slot into its field. The dirty flag only records
 * that a pass is due. Construction ends in invalidateAll, so hasPendingBindings is true until
 * executeBindings runs and clears it.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class VipHistoryItemBindingImpl extends VipHistoryItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 come from this table. Slot 0 is the root, 8 slots in all.
        sViewsWithIds.put(R.id.type_text_view, 1);
        sViewsWithIds.put(R.id.amount_text_view, 2);
        sViewsWithIds.put(R.id.pay_type_text_view, 3);
        sViewsWithIds.put(R.id.object_id_text_view, 4);
        sViewsWithIds.put(R.id.create_time_text_view, 5);
        sViewsWithIds.put(R.id.complete_time_text_view, 6);
        sViewsWithIds.put(R.id.expire_time_text_view, 7);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public VipHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must stay one above the highest slot in the table; expire_time_text_view at
        // slot 7 needs index 7 to exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public VipHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so amount takes slot 2 and type takes
        // slot 1. All are TextViews, so a wrong index would not throw but would show a value in
        // the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag marks a pending pass; there are no variables.
            mDirtyFlags = 0x1L;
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
        // There is no variable to store, so any id is answered with true and nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
