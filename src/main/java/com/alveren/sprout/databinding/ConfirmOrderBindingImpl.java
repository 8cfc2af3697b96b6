/*
 * Builds the confirm-order binding from a 24-slot array and applies one shared click listener to
 * eight views. Slot 0 is the root and slots 1 to 8 are the views that take the listener. Slots 9
 * to 23 are found by id and only handed to the base class. setOnClickListener sets flag 0x1 and
 * invalidateAll sets 0x2; executeBindings reapplies the listener to slots 1 to 8 whenever either
 * is set, so a click handler must tell those views apart itself.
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

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class ConfirmOrderBindingImpl extends ConfirmOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.StatusView, 9);
        sViewsWithIds.put(R.id.multi_state_view, 10);
        sViewsWithIds.put(R.id.name_phone_text, 11);
        sViewsWithIds.put(R.id.province_city_area, 12);
        sViewsWithIds.put(R.id.address_detail_text, 13);
        sViewsWithIds.put(R.id.goods_image, 14);
        sViewsWithIds.put(R.id.goods_name, 15);
        sViewsWithIds.put(R.id.goods_price_text, 16);
        sViewsWithIds.put(R.id.goods_number_text, 17);
        sViewsWithIds.put(R.id.express_fee_view, 18);
        sViewsWithIds.put(R.id.express_price, 19);
        sViewsWithIds.put(R.id.alipay_flag_view, 20);
        sViewsWithIds.put(R.id.wx_pay_flag_view, 21);
        sViewsWithIds.put(R.id.goods_bottom_view, 22);
        // Ids fill slots 9 to 23 only; slots 0 to 8 are not in this table.
        sViewsWithIds.put(R.id.order_pay_price, 23);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final Button mboundView4;
    @NonNull
    public final Button mboundView5;
    @NonNull
    public final RelativeLayout mboundView6;
    @NonNull
    public final RelativeLayout mboundView7;
    @NonNull
    public final Button mboundView8;
    public long mDirtyFlags = -1L;

    public ConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the base class as addressLayout and addAddressLayout, so they get no
        // mboundView field of their own.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (MultiStateView) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on slots 0 to 8, through the base fields for slots 2 and 3; the slots
        // found by id keep theirs.
        this.addressLayout.setTag(null);
        this.addAddressLayout.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; the -1 the field starts with is replaced here.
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
        // Id 2 is the same one setOnClickListener reports through notifyPropertyChanged. Other ids
        // return false, and a value that is not a listener throws ClassCastException at the cast.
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
            // OR keeps a pending full rebind: the 0x2 left by construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The listener reaches the views only when the scheduled executeBindings runs, not in this
        // call.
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
            // Flags are taken and zeroed under the lock, so a setOnClickListener made during the
            // view updates sets 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // Example: a listener set after the first pass leaves flags 0x1, and 0x1 & 0x3 is nonzero,
        // so all eight views get it. A null listener leaves them with none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.addressLayout.setOnClickListener(onClickListener);
            this.addAddressLayout.setOnClickListener(onClickListener);
            this.mboundView4.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.mboundView7.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
