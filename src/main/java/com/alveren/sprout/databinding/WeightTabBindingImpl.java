/*
 * Binds a tab widget whose LinearLayout root holds a RecyclerView and a ViewPager. mapBindings
 * fills three slots, the root at slot 0 and the two views at slots 1 and 2 from the id table. The
 * array constructor passes the views up and keeps the root as mboundView0. With no variables, one
 * dirty bit tracks pending work: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.sprout.R;

public class WeightTabBindingImpl extends WeightTabBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list and pager ids to their slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 2 come from this table. Slot 0 is the root, 3 slots in all.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public WeightTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WeightTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered. Slot 1 goes in as the RecyclerView and slot 2 as
        // the ViewPager, and a type mismatch makes the cast throw.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first pass once the fields
        // are set.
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
            // Only this flag matters, since there are no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id and value, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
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
