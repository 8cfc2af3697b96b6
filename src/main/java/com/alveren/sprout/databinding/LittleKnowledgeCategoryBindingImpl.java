/*
 * Resolves a two-slot view array, made of the LinearLayout root and a RecyclerView found by id,
 * and passes the list to the parent. With no variables, the dirty mask has only bit 0x1 for a full
 * refresh, and executeBindings merely clears it.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LittleKnowledgeCategoryBindingImpl extends LittleKnowledgeCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex =new SparseIntArray();
    static {
        // The only mapped id fills slot 1; slot 0 is the root.
        sViewIdToIndex.put(R.id.recycler_view, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LittleKnowledgeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewIdToIndex));
    }
    public LittleKnowledgeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x1 here because this layout has no listener bit, so the full-refresh bit
                // is the lowest one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; true is returned for every id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass, which is enough to make hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
