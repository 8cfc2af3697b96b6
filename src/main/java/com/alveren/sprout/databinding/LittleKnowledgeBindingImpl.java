/*
 * Builds a 7-slot view array for the list screen, passes six views to the parent and keeps the
 * back button bound to the current click listener. Slot 0 is the LinearLayout root and slot 1 the
 * back button; slots 2 to 6 come from the id map. A two-bit mask (0x1 for a changed listener, 0x2
 * for a full refresh), guarded by the object lock, decides when executeBindings reapplies the
 * listener.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LittleKnowledgeBindingImpl extends LittleKnowledgeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex =new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.StatusView, 2);
        sViewIdToIndex.put(R.id.top_title, 3);
        sViewIdToIndex.put(R.id.multi_state_view, 4);
        sViewIdToIndex.put(R.id.refresh_layout, 5);
        sViewIdToIndex.put(R.id.recycler_view, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LittleKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewIdToIndex));
    }
    public LittleKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sixth argument, slot 3, fills titleText; its view comes from R.id.top_title through
        // the map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.alveren.common.view.MultiStateView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // Starts with the mask set to 0x2, so a rebind applies the listener at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; returning false for any other id signals that nothing was set.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The rebind is requested after notification. The back button keeps its old listener until
        // executeBindings runs.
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

        // With flags 0x1 or 0x2 the mask test passes, and the back button gets the stored
        // listener, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
