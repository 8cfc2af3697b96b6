/*
 * Binds a downloaded-course row and applies one click listener to the row's item layout. The short
 * constructor maps the tree into a seven-slot array, and the long one casts those slots to the
 * superclass fields. setOnClickListener and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, then sets the listener on
 * the item layout.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DownLoadCourseItemBindingImpl extends DownLoadCourseItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 6 are matched by id. Slot 0 is the root LinearLayout and slot 1 is the item
        // layout, both located by tag. The array size of 7 covers index 6.
        sViewsWithIds.put(R.id.bookshelf_checkbox, 2);
        sViewsWithIds.put(R.id.course_image, 3);
        sViewsWithIds.put(R.id.course_name, 4);
        sViewsWithIds.put(R.id.chapter_number, 5);
        sViewsWithIds.put(R.id.hj_text, 6);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public DownLoadCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedViews, sViewsWithIds));
    }

    public DownLoadCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id bookshelf_checkbox is cast to ImageView, and chapter_number (slot 5) is
        // passed as the second argument, ahead of course_image and course_name.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Only the item layout and the root have their tags cleared, because they were found
        // through their tags rather than by id.
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial 0x2 makes the first pass apply the listener even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 2 is the only id routed to setOnClickListener. For other ids the method returns false
        // and leaves the flags unchanged.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The listener is stored before the rebind request, so the scheduled pass reads the new
        // value.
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
            // Clearing inside the lock means a setter racing this pass either lands before the
            // snapshot or raises a new bit afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mOnClickListener;

        // Either bit, 0x1 or 0x2, triggers the assignment. A null listener removes the item
        // layout's handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
    }
}
