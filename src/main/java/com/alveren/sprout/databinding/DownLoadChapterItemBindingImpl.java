/*
 * Binds one downloadable chapter row and shares a single click listener across the row layout and
 * its play, download and delete buttons. The short constructor maps the tree into a seven-slot
 * array, and the long one casts slots into the superclass fields in its parameter order.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then assigns the stored listener to all four
 * clickable views.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DownLoadChapterItemBindingImpl extends DownLoadChapterItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 6 are found by id. Slots 0 to 3 hold the row layout and the three buttons,
        // which are located by binding tag. The highest index, 6, fits the array size of 7 passed
        // at mapping.
        sViewsWithIds.put(R.id.course_image, 4);
        sViewsWithIds.put(R.id.chapter_name, 5);
        sViewsWithIds.put(R.id.down_load_status, 6);
    }

    // 0x1: click listener changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public DownLoadChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedViews, sViewsWithIds));
    }

    public DownLoadChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position. For example, the view with id chapter_name lands in
        // slot 5 and becomes statusText, while down_load_status in slot 6 becomes sizeText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // The four views cleared here are the ones that later receive the listener; the texts and
        // the icon are matched by id.
        this.downloadButton.setTag(null);
        this.itemLayout.setTag(null);
        this.playButton.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        // Marking 0x2 guarantees the first pass installs the listener on all four views.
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
        // Id 2 is the only id that routes to the setter; other ids return false without touching
        // any state.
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
        // Property 2 observers are notified first, and the view update waits for the scheduled
        // rebind.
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
            // Reading and clearing the flags in one locked step keeps a concurrent setter's bit
            // from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mOnClickListener;

        // Because one listener serves four views, it has to tell them apart by the clicked view,
        // for example by its id. A null listener detaches handling from all four views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deleteButton.setOnClickListener(clickListener);
            this.downloadButton.setOnClickListener(clickListener);
            this.itemLayout.setOnClickListener(clickListener);
            this.playButton.setOnClickListener(clickListener);
        }
    }
}
