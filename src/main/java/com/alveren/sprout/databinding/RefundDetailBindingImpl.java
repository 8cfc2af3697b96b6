/*
 * Builds the refund detail binding. mapBindings fills a 22-slot array from the inflated root, the
 * constructor casts each slot to its field, and a dirty-flag pass hands the shared click listener
 * to the three views in slots 1 to 3. setOnClickListener raises bit 0 of mDirtyFlags and
 * invalidateAll raises bit 1, and both request a rebind. executeBindings takes and clears the bits
 * under the object's lock, then sets the listener on those views. The constructor ends with
 * invalidateAll, so a first pass is due even if no listener is set; in that case the views receive
 * null.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class RefundDetailBindingImpl extends RefundDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 21 come from this table. Slot 0 is the root and slots 1 to 3 the views that
        // take the click listener, 22 in all.
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.state_view, 5);
        sViewsWithIds.put(R.id.total_amount, 6);
        sViewsWithIds.put(R.id.refund_tip, 7);
        sViewsWithIds.put(R.id.return_goods_layout, 8);
        sViewsWithIds.put(R.id.express_input_layout, 9);
        sViewsWithIds.put(R.id.express_filled_layout, 10);
        sViewsWithIds.put(R.id.express_info_layout, 11);
        sViewsWithIds.put(R.id.express_company, 12);
        sViewsWithIds.put(R.id.express_number, 13);
        sViewsWithIds.put(R.id.goods_image, 14);
        sViewsWithIds.put(R.id.goods_name, 15);
        sViewsWithIds.put(R.id.vip_price, 16);
        sViewsWithIds.put(R.id.original_price, 17);
        sViewsWithIds.put(R.id.refund_number, 18);
        sViewsWithIds.put(R.id.refund_amount, 19);
        sViewsWithIds.put(R.id.refund_reason, 20);
        sViewsWithIds.put(R.id.refund_time, 21);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public RefundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 to 21. Slots 1 to 3 come from view tags rather than this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public RefundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both TextViews, going to txtExpressEdit and txtCopy respectively. Only
        // their position in this list ties each to its field.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (MultiStateView) bindings[5]
                , (View) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
        );
        // Clears the tags on the three listener views and the root once mapBindings has used them.
        this.imgBack.setTag(null);
        this.txtExpressEdit.setTag(null);
        this.txtCopy.setTag(null);
        // The root is held only here, since RefundDetailBinding has no field for slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules finds every field assigned.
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
            // stored and applied on the next pass.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            // OR keeps a pending bit 1 from invalidateAll, so both reasons for the pass survive
            // until executeBindings reads them.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id that setVariable accepts.
        notifyPropertyChanged(2);
        // Only schedules the pass; the three views keep their previous listener until
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a pass.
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
        // Example: setting a listener before the first pass leaves 0x3, and 0x3 & 0x3 = 0x3, so
        // one pass applies the latest listener to all three views. Later listener changes give 0x1
        // and pass the check the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClickListener);
            this.txtExpressEdit.setOnClickListener(onClickListener);
            this.txtCopy.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
