/*
 * Binds a screen with a back button, title, state view, refresh layout and list to one click
 * listener, which only the back image receives. The constructor fills its fields from the 6 slots
 * of mapBindings and marks all dirty. setOnClickListener sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock and applies the listener when bit 0
 * or bit 1 was set.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZeroGetBookBindingImpl extends ZeroGetBookBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 come from this table. Slot 0 is the root and slot 1 the view that takes the
        // click listener, 6 in all.
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ZeroGetBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the highest index, 5, from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ZeroGetBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in its own order: back from slot 1, then the list
        // from 5, refresh layout 4, state view 3 and title 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (MultiStateView) bindings[3]
                , (TextView) bindings[2]
        );
        this.back.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value with 0x2, so the first pass applies the listener
            // even while it is null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any set or invalidation until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 matches notifyPropertyChanged(2) below; other ids return false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step leaves bits from a setter that runs mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // A later setOnClickListener gives flags 0x1, and invalidateAll gives 0x2; masked with
        // 0x3, either one is nonzero, so back gets the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
