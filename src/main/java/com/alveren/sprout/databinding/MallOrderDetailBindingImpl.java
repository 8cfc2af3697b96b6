/*
 * Keeps typed references to the views of one inflated layout and gives nine of them a single
 * shared click listener. The constructor fills a 43-slot array from the view tree, passes slots 1
 * to 42 to the parent class, keeps slot 0 as rootLayout, clears the mapping tags and marks
 * everything dirty. setVariable and setOnClickListener record a new listener with dirty bit 0x1.
 * executeBindings, scheduled by requestRebind, consumes the flags under the object lock and
 * applies the listener in one pass.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MallOrderDetailBindingImpl extends MallOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 10 to 42 are found by view id. Slots 1 to 9 are left out, so those views are
        // located by binding tags. Example: R.id.bottom_view maps to 42, which the constructor
        // casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.StatusView, 10);
        sViewsWithIds.put(R.id.top_view, 11);
        sViewsWithIds.put(R.id.multi_state_view, 12);
        sViewsWithIds.put(R.id.order_status_icon, 13);
        sViewsWithIds.put(R.id.order_status_des, 14);
        sViewsWithIds.put(R.id.address_info_view, 15);
        sViewsWithIds.put(R.id.show_province_city_area, 16);
        sViewsWithIds.put(R.id.detail_address, 17);
        sViewsWithIds.put(R.id.user_phone, 18);
        sViewsWithIds.put(R.id.goods_view, 19);
        sViewsWithIds.put(R.id.order_number_text, 20);
        sViewsWithIds.put(R.id.status_text, 21);
        sViewsWithIds.put(R.id.goods_image_view, 22);
        sViewsWithIds.put(R.id.goods_name_text, 23);
        sViewsWithIds.put(R.id.show_price_text, 24);
        sViewsWithIds.put(R.id.category_name, 25);
        sViewsWithIds.put(R.id.show_number_text, 26);
        sViewsWithIds.put(R.id.goods_number_text, 27);
        sViewsWithIds.put(R.id.show_order_price_text, 28);
        sViewsWithIds.put(R.id.order_info_view, 29);
        sViewsWithIds.put(R.id.order_price, 30);
        sViewsWithIds.put(R.id.order_express_price, 31);
        sViewsWithIds.put(R.id.order_coupon_price, 32);
        sViewsWithIds.put(R.id.order_dis_price, 33);
        sViewsWithIds.put(R.id.order_pay_price, 34);
        sViewsWithIds.put(R.id.order_price_info, 35);
        sViewsWithIds.put(R.id.order_detail_price, 36);
        sViewsWithIds.put(R.id.order_serial_number, 37);
        sViewsWithIds.put(R.id.order_number, 38);
        sViewsWithIds.put(R.id.order_create_time, 39);
        sViewsWithIds.put(R.id.order_pay_time, 40);
        sViewsWithIds.put(R.id.refund_bottom_view, 41);
        sViewsWithIds.put(R.id.bottom_view, 42);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * 0x1 means the listener changed and 0x2 means a full refresh. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    public MallOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: one past the highest id slot, 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public MallOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not numeric order, so each
        // index and cast must stay paired with its parameter. A slot whose view type differs from
        // its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[19]
                , (com.alveren.common.view.MultiStateView) bindings[12]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[38]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[30]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[18]
        );
        // Ten tag clears, one for each slot (0 to 9) not covered by the id table.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.contactButton.setTag(null);
        this.logisticsButton.setTag(null);
        // Slot 0 is the root and is not passed to the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyButton.setTag(null);
        this.refundButton.setTag(null);
        this.reviewButton.setTag(null);
        this.deleteButton.setTag(null);
        this.backButton.setTag(null);
        // Lets the binding be looked up from the root view.
        setRootTag(root);
        // This is the last step, so the scheduled pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; the next pass reapplies the listener either way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. The cast throws ClassCastException if the value is not an
        // OnClickListener, and null is let through.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored before bit 0x1 is set, so a pass that sees the bit reads this listener.
        this.clickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property callbacks hear about id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields, this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear inside the lock; a setter that runs after this sets a new bit and
            // gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Either bit triggers the same work. 0x2 from construction applies the initial null
        // listener, and 0x1 or 0x3 applies a newly set one to all nine views in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
            this.contactButton.setOnClickListener(clickListener);
            this.logisticsButton.setOnClickListener(clickListener);
            this.copyButton.setOnClickListener(clickListener);
            this.refundButton.setOnClickListener(clickListener);
            this.reviewButton.setOnClickListener(clickListener);
            this.deleteButton.setOnClickListener(clickListener);
            this.backButton.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
