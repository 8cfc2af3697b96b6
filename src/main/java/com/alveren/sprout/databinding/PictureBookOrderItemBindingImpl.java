/*
 * Wires one order row. mapBindings fills a 22-slot array from the inflated root, the constructor
 * casts the slots into the typed fields, and a dirty-flag cycle pushes the shared click listener
 * onto the row's buttons and root. mDirtyFlags keeps two bits: setOnClickListener raises bit 0 and
 * invalidateAll raises bit 1, and both call requestRebind. executeBindings takes and clears the
 * bits under the object's lock, then applies the listener. Either bit leads to the same nine
 * setOnClickListener calls, so the split only records why a pass was asked for.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class PictureBookOrderItemBindingImpl extends PictureBookOrderItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 21 come from this table. Slot 0 is the root and slots 1 to 3 and 5 to 9 the
        // buttons, which take the click listener with the root, 22 in all.
        sViewsWithIds.put(R.id.serial_number_text, 10);
        sViewsWithIds.put(R.id.status_text, 11);
        sViewsWithIds.put(R.id.goods_layout, 12);
        sViewsWithIds.put(R.id.goods_image, 13);
        sViewsWithIds.put(R.id.free_badge, 14);
        sViewsWithIds.put(R.id.goods_name_text, 15);
        sViewsWithIds.put(R.id.norm_link_text, 16);
        sViewsWithIds.put(R.id.goods_price_text, 17);
        sViewsWithIds.put(R.id.count_text, 18);
        sViewsWithIds.put(R.id.total_price_text, 19);
        sViewsWithIds.put(R.id.normal_layout, 20);
        sViewsWithIds.put(R.id.refund_layout, 21);
    }

    public PictureBookOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot the casts read (21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public PictureBookOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type, so the layout must keep these view kinds. For
        // example, slot 13 (R.id.goods_image) must be an ImageView or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[3]
                , (TextView) bindings[18]
                , (Button) bindings[5]
                , (Button) bindings[1]
                , (TextView) bindings[14]
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[20]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (LinearLayout) bindings[21]
                , (Button) bindings[7]
                , (Button) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
        );
        // Clears the tags once mapBindings has used them to locate these views.
        this.expressButton.setTag(null);
        this.reviewButton.setTag(null);
        this.confirmButton.setTag(null);
        this.deleteButton.setTag(null);
        this.cancelButton.setTag(null);
        this.remindButton.setTag(null);
        this.payButton.setTag(null);
        this.refundDetailButton.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the pass it schedules can reach every button
        // and the row root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full rebind. The 0x3 check in executeBindings covers it.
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
        // Only variable id 2 sets the listener. Other ids return false.
        if (2 == variableId) {
            // A value of any other type for id 2 throws ClassCastException on this cast. null is
            // accepted, stored, and handed to the views on the next pass.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new value.
        this.onClickListener = onClickListener;
        synchronized (this) {
            // OR keeps bit 1 if invalidateAll is still pending. Setting a listener before the
            // first pass leaves mDirtyFlags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        // Only schedules the pass; the views receive the listener when executeBindings runs, not
        // during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a listener set during the pass raises a
        // new flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // pass runs and sets whatever listener is stored, even null. A pass that finds the flags
        // at 0 skips all nine calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.expressButton.setOnClickListener(onClickListener);
            this.reviewButton.setOnClickListener(onClickListener);
            this.confirmButton.setOnClickListener(onClickListener);
            this.deleteButton.setOnClickListener(onClickListener);
            this.cancelButton.setOnClickListener(onClickListener);
            this.remindButton.setOnClickListener(onClickListener);
            this.payButton.setOnClickListener(onClickListener);
            this.refundDetailButton.setOnClickListener(onClickListener);
            this.rootView.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
