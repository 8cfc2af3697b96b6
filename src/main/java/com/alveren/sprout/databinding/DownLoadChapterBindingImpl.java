/*
 * Binds a chapter-download screen's image, name text, state view, list and back button to their
 * views, and applies a single click listener to the back button. The short constructor maps the
 * inflated tree into a six-slot array, and the long one casts those slots into the superclass
 * fields. Setting the listener or calling invalidateAll sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then reads and clears those bits under the same lock, and it reapplies
 * the listener when either bit is set.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DownLoadChapterBindingImpl extends DownLoadChapterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 are matched by view id. Slots 0 and 1 (the root layout and the back button)
        // are found through their binding tags, so the array size of 6 passed at mapping must
        // exceed every index cast in the constructor.
        sViewsWithIds.put(R.id.course_image, 2);
        sViewsWithIds.put(R.id.course_name, 3);
        sViewsWithIds.put(R.id.multi_state_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public DownLoadChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedViews, sViewsWithIds));
    }

    public DownLoadChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.alveren.common.view.MultiStateView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ImageButton) bindings[1]
        );
        // Clearing the tag removes the marker that mapping relied on, which leaves the view's tag
        // free for other use.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks 0x2 so the first pass applies the listener, even a null one, whether or not a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 bit; this is harmless because
            // the 0x3 mask in executeBindings treats 0x2 alone as reason to apply everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted here, and it is the same id announced by
        // notifyPropertyChanged below. Any other id returns false, and an argument that is not an
        // OnClickListener fails at the cast.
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
        // Observers of property 2 hear about the change before the rebind has run.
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
            // Snapshotting and clearing the flags inside the lock means a listener set while this
            // pass runs raises a fresh bit, which causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mOnClickListener;

        // When the listener is null, it is still applied, and the back button's previous listener
        // is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
    }
}
