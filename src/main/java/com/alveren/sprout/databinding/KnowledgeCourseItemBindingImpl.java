/*
 * Resolves nine views of a course list item and routes one click listener to the item's root
 * layout. There is no separate root field: itemLayout is slot 0, so the listener is attached to
 * the whole item. Updates use a two-bit mask, 0x1 for a new listener and 0x2 for a full refresh,
 * which executeBindings consumes.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class KnowledgeCourseItemBindingImpl extends KnowledgeCourseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex =new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.left_view, 1);
        sViewIdToIndex.put(R.id.goods_image_view, 2);
        sViewIdToIndex.put(R.id.play_time, 3);
        sViewIdToIndex.put(R.id.flag_text_view, 4);
        sViewIdToIndex.put(R.id.vip_flag_view, 5);
        sViewIdToIndex.put(R.id.course_name_text_view, 6);
        sViewIdToIndex.put(R.id.label_view, 7);
        sViewIdToIndex.put(R.id.show_info_text_view, 8);
    }

    public KnowledgeCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, and every one of them is passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewIdToIndex));
    }
    public KnowledgeCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seventh argument, itemLayout, is slot 0. It is the only view whose tag is cleared
        // and the only one given the listener.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.donkingliang.labels.LabelsView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests a rebind, so the first pass applies the current
        // listener, or null if none has been set.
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
        // Id 2 is the only accepted variable; it is the same id passed to notifyPropertyChanged
        // below.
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
            // The bit is ORed in, not assigned, so a pending full refresh survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so no field
        // change ever triggers a rebind.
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

        // For example, right after construction the flags are 0x2, so the listener is applied. A
        // later pass with flags 0 leaves itemLayout as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemLayout.setOnClickListener(onClickListener);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
