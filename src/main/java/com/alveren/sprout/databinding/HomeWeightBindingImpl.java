/*
 * Finds the views of the home weight layout and hands them to HomeWeightBinding. The layout has no
 * bound expressions, so a rebind pass only clears the dirty flag. The constructor maps eleven
 * slots from the root, stores them, and calls invalidateAll, which sets the single flag and
 * requests a rebind that executeBindings then consumes.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class HomeWeightBindingImpl extends HomeWeightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id fills one array slot. Slot 0 is the root, and slots 1 to 10 come from these ids
        // and go to the superclass.
        sViewsWithIds.put(R.id.StatusView, 1);
        sViewsWithIds.put(R.id.top_title_text, 2);
        sViewsWithIds.put(R.id.top_bg_image, 3);
        sViewsWithIds.put(R.id.multi_state_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.audio_play_view, 7);
        sViewsWithIds.put(R.id.play_icon, 8);
        sViewsWithIds.put(R.id.music_symbol_1, 9);
        sViewsWithIds.put(R.id.music_symbol_2, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public HomeWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, bannerImage is slot 3
        // (top_bg_image) and headerView is slot 1 (StatusView), so each cast must match the id
        // table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.alveren.common.view.MultiStateView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value, since this layout declares no bindable
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. With nothing to bind, this only ends the
            // pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
