/*
 * Keeps typed references to the views of one inflated layout and gives eight of them the same
 * click listener. The constructor maps the view tree into a 20-slot array and passes every slot,
 * root included, to the parent class, so there is no separate root field here. A new listener sets
 * dirty bit 0x1 and schedules a rebind. executeBindings consumes the flags under the object lock
 * and applies the listener.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MallOrderItemBindingImpl extends MallOrderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slots 8 to 19 are found by view id. Slots 1 to 7 are not listed, so those seven views
        // are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number_text, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.goods_view, 10);
        sViewsWithIds.put(R.id.goods_image_view, 11);
        sViewsWithIds.put(R.id.goods_name_text, 12);
        sViewsWithIds.put(R.id.show_price_text, 13);
        sViewsWithIds.put(R.id.category_name, 14);
        sViewsWithIds.put(R.id.show_number_text, 15);
        sViewsWithIds.put(R.id.goods_number_text, 16);
        sViewsWithIds.put(R.id.show_order_price_text, 17);
        sViewsWithIds.put(R.id.refund_view, 18);
        sViewsWithIds.put(R.id.normal_view, 19);
    }

    /**
     * 0x1 marks a new listener and 0x2 a full refresh; -1 is replaced by invalidateAll before
     * construction ends.
     */
    public long dirtyFlags = -1L;

    public MallOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: one past the highest id slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public MallOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the parent with the others. The casts follow the
        // parent's parameter order and must agree with each slot's view type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
        );
        // Eight tag clears, matching slot 0 and the seven tagged slots.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.detailButton.setTag(null);
        this.logisticsButton.setTag(null);
        this.payButton.setTag(null);
        this.reviewItemButton.setTag(null);
        this.shopMallButton.setTag(null);
        this.totalAmountLabel.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone suffices, since executeBindings acts on either bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one variable; other ids return false.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Written before bit 0x1 is set, so the pass that sees the bit reads this listener.
        this.clickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: if the listener is set right after construction, the flags read 0x3 in the
        // first pass, and one call per view applies it to all eight.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
            this.detailButton.setOnClickListener(clickListener);
            this.logisticsButton.setOnClickListener(clickListener);
            this.payButton.setOnClickListener(clickListener);
            this.reviewItemButton.setOnClickListener(clickListener);
            this.shopMallButton.setOnClickListener(clickListener);
            this.totalAmountLabel.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
