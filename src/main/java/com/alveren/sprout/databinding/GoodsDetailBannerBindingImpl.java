/*
 * Binds a banner layout whose only view is its root ViewPager. The root is mapped into a one-slot
 * array, and with no variables each rebind pass just clears the pending flag.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class GoodsDetailBannerBindingImpl extends GoodsDetailBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * A null id table means no view is looked up by id; slot 0 is filled from the root itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: full rebind requested
    public long mDirtyFlags = -1L;

    public GoodsDetailBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedViews, sViewsWithIds));
    }

    public GoodsDetailBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so bannerPager and the root view are the same object.
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[0]
        );
        // The pager's binding tag is cleared before setRootTag attaches this binding to the same
        // view.
        this.bannerPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, so setting it marks a single pending pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are written; resetting the flag is what makes hasPendingBindings return false
        // after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
