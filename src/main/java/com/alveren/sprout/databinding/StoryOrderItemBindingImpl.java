/*
 * Binds one item layout to a single click listener. The constructor maps 22 views into slots,
 * passes all of them to the base class and clears the tags on the seven buttons and the root.
 * setOnClickListener, or setVariable with id 2, stores the listener, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings takes and clears the flags under lock; when bit 0x1 or the
 * invalidate bit 0x2 is set, it puts the same listener on all seven buttons and on rootLayout.
 * Because one instance serves all eight views, the listener must tell them apart itself, for
 * example by view id.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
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

public class StoryOrderItemBindingImpl extends StoryOrderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 21 are found by these ids; slots 0 to 7, the root and the seven buttons, are
        // not listed and are located through their layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number_text, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.goods_view, 10);
        sViewsWithIds.put(R.id.goods_image, 11);
        sViewsWithIds.put(R.id.goods_image_view, 12);
        sViewsWithIds.put(R.id.vip_flag_view, 13);
        sViewsWithIds.put(R.id.goods_name_text, 14);
        sViewsWithIds.put(R.id.show_price_text, 15);
        sViewsWithIds.put(R.id.category_name, 16);
        sViewsWithIds.put(R.id.show_number_text, 17);
        sViewsWithIds.put(R.id.goods_number_text, 18);
        sViewsWithIds.put(R.id.show_order_price_text, 19);
        sViewsWithIds.put(R.id.refund_view, 20);
        sViewsWithIds.put(R.id.normal_view, 21);
    }

    public StoryOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 14 id-mapped views plus the root and seven buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public StoryOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot, including the root in slot 0, goes to the base class, so rootLayout is a
        // base field here; each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[16]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[7]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        // Drops the tag mapBindings used to find each of these views.
        this.deleteButton.setTag(null);
        this.confirmReceiptButton.setTag(null);
        this.cancelRefundButton.setTag(null);
        this.remindButton.setTag(null);
        this.returnGoodsButton.setTag(null);
        this.refundButton.setTag(null);
        this.payButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the listener state, null until set, is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidate bit 0x2; the all-ones field initializer
                // has already run before this constructor body.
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
        // Id 2 is the listener property id also passed to notifyPropertyChanged; other ids return
        // false and leave the binding unchanged.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, and either bit passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then requests a rebind to apply the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never dirties the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a listener set while binding
        // re-marks the flags and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // Example: a fresh item whose listener is then set has 0x2 | 0x1 = 0x3, and 0x3 & 0x3 =
        // 0x3, so all eight views are updated; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deleteButton.setOnClickListener(onClickListener);
            this.confirmReceiptButton.setOnClickListener(onClickListener);
            this.cancelRefundButton.setOnClickListener(onClickListener);
            this.remindButton.setOnClickListener(onClickListener);
            this.returnGoodsButton.setOnClickListener(onClickListener);
            this.refundButton.setOnClickListener(onClickListener);
            this.payButton.setOnClickListener(onClickListener);
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
