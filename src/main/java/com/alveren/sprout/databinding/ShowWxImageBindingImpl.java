/*
 * Binds the picture screen's views and wires the shared click listener to the back image. Two
 * constructors look up the four views and then request a full first pass. Changing the listener
 * ORs 0x1 into mDirtyFlags, while invalidateAll replaces the flags with 0x2. Both schedule a
 * rebind, in which executeBindings swaps the flags to zero under the lock and sets the listener on
 * backImg when either bit is present.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class ShowWxImageBindingImpl extends ShowWxImageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 3 come from this table. Slot 0 is the root and slot 1 the view that takes the
        // click listener, 4 in all.
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ShowWxImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the tagged back image at 1, and content_view and image_view
        // at 2 and 3 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ShowWxImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
        );
        // Removes the tag that placed the back image in its slot, now that backImg holds it.
        this.backImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first executeBindings, which hands backImg
        // the listener, or null before one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-views bit. Any pending 0x1 is overwritten but still covered, because
            // executeBindings tests both.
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
        // Only variable id 2 is known here. It goes through setOnClickListener so that the flags
        // and notifications stay in step.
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
        // The lock pairs with the one in executeBindings, so a change from another thread is not
        // lost between reading and clearing the flags.
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // Example: a listener set before the first pass leaves the flags at 0x2 | 0x1 = 0x3. One
        // pass then applies the newest listener once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImg.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
