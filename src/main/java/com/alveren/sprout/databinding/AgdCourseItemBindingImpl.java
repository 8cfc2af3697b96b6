/*
 * Binds a course row with one variable, the click listener. setVariable or setOnClickListener
 * stores it and sets dirty bit 0x1, and invalidateAll sets bit 0x2. On the next rebind,
 * executeBindings copies the current listener onto the four views that carry binding expressions.
 * The constructor fills ten slots: 1 to 4 come from binding tags and 5 to 9 from ids.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class AgdCourseItemBindingImpl extends AgdCourseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 9 are found by id; slots 1 to 4 are the expression views, which are
        // found through their binding tags.
        sViewsWithIds.put(R.id.course_item_name, 5);
        sViewsWithIds.put(R.id.course_item_time, 6);
        sViewsWithIds.put(R.id.course_item_views_number, 7);
        sViewsWithIds.put(R.id.play_btns, 8);
        sViewsWithIds.put(R.id.course_item_st_btn, 9);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public AgdCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AgdCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order, so course_item_st_btn (slot 9)
        // becomes firstButton and tagged slot 4 becomes secondButton.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (Button) bindings[9]
                , (Button) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags of the root and of the four expression views once mapBindings
        // has found them.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.firstImageButton.setTag(null);
        this.secondImageButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only. Dropping an earlier 0x1 changes nothing, because executeBindings
            // tests both bits with one mask.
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
        // Id 2 is the listener's property id, the same one passed to notifyPropertyChanged. A
        // value of another type throws ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Marks the listener dirty before the rebind request, so the scheduled executeBindings
            // sees the change.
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
        // Read after the flags are taken and outside the lock; a null listener clears the
        // listeners on all four views.
        View.OnClickListener onClickListener = mOnClickListener;

        // Either bit triggers the same work. After construction the flags are 0x2, so the first
        // pass sets the listener, or null if none was set yet. firstButton and the views found
        // only by id are not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(onClickListener);
            this.firstImageButton.setOnClickListener(onClickListener);
            this.secondImageButton.setOnClickListener(onClickListener);
            this.secondButton.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
