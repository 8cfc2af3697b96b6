/*
 * Binds the list layout: the one dynamic value is a click listener set on the TextView in slot 1.
 * The constructor maps the tree into seven slots, passes five id-mapped views to the parent, keeps
 * the root and the text view privately, clears their mapping tags and requests a full rebind.
 * setOnClickListener raises bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and
 * clears both under the lock before applying the listener if either was set.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class MyListBindingImpl extends MyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the root and the text view found by their tags, so ids fill slots 2 to
        // 6; for example checkbox goes to slot 6 and becomes checkBox.
        sViewsWithIds.put(R.id.multi_state_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root, the text view and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        // Slot order differs from parameter order: slot 6 comes first because the parent's
        // constructor takes the checkbox first.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (com.alveren.common.view.MultiStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags used for mapping; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the full-rebind bit so executeBindings
            // applies the listener even if none was set yet.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 reaches setOnClickListener; other ids return false, and a value of the wrong
        // type throws ClassCastException in the cast.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // Field first, then bit 0x1 under the lock, then a change notice for property 2, then a
        // rebind request; the rebind reads the field, so storing it later would let a rebind apply
        // the old listener.
        this.mClickListener = onClickListener;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // With the flags at 0x1, 0x2 or 0x3, the masked value is non-zero and the listener, null
        // included, is set on the text view; if the flags are 0 the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }

    /**
     * All ones before the constructor runs invalidateAll, so the binding reports pending work from
     * the start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
