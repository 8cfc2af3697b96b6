/*
 * Holds typed references to the views of the refund detail screen and a click listener variable
 * shared by its clickable views. The constructor stores the views a subclass passes in, after the
 * base binding is created. The listener is meant to go through setOnClickListener, whose
 * implementation records the change and schedules a pass.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Refund detail: amounts, return goods and express state, the goods and the refund record; back,
 * express entry and copy share one click listener.
 */
public abstract class RefundDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView expressCompany;
    @NonNull
    public final LinearLayout expressFilledLayout;
    @NonNull
    public final LinearLayout expressInfoLayout;
    @NonNull
    public final LinearLayout expressInputLayout;
    @NonNull
    public final TextView expressNumber;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView refundAmount;
    @NonNull
    public final TextView refundNumber;
    @NonNull
    public final TextView refundReason;
    @NonNull
    public final TextView refundTime;
    @NonNull
    public final TextView refundTip;
    @NonNull
    public final LinearLayout returnGoodsLayout;
    @NonNull
    public final MultiStateView stateView;
    /**
     * Typed as a plain View, so any view kind in the layout fits this slot.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final TextView txtCopy;
    @NonNull
    public final TextView txtExpressEdit;
    @NonNull
    public final TextView vipPrice;

    /**
     * Parameters are in alphabetical order of field name. Same-typed ones, such as
     * expressFilledLayout, expressInfoLayout and expressInputLayout, or the many TextViews, can be
     * swapped without a compile error, so a subclass must pass each view in its exact position.
     */
    public RefundDetailBinding(Object bindingComponent, View root, int localFieldCount
            , TextView expressCompany
            , LinearLayout expressFilledLayout
            , LinearLayout expressInfoLayout
            , LinearLayout expressInputLayout
            , TextView expressNumber
            , ImageView goodsImage
            , TextView goodsName
            , ImageView imgBack
            , TextView originalPrice
            , TextView refundAmount
            , TextView refundNumber
            , TextView refundReason
            , TextView refundTime
            , TextView refundTip
            , LinearLayout returnGoodsLayout
            , MultiStateView stateView
            , View statusBar
            , TextView totalAmount
            , TextView txtCopy
            , TextView txtExpressEdit
            , TextView vipPrice
            ) {
        super(bindingComponent, root, localFieldCount);
        this.expressCompany = expressCompany;
        this.expressFilledLayout = expressFilledLayout;
        this.expressInfoLayout = expressInfoLayout;
        this.expressInputLayout = expressInputLayout;
        this.expressNumber = expressNumber;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.imgBack = imgBack;
        this.originalPrice = originalPrice;
        this.refundAmount = refundAmount;
        this.refundNumber = refundNumber;
        this.refundReason = refundReason;
        this.refundTime = refundTime;
        this.refundTip = refundTip;
        this.returnGoodsLayout = returnGoodsLayout;
        this.stateView = stateView;
        this.statusBar = statusBar;
        this.totalAmount = totalAmount;
        this.txtCopy = txtCopy;
        this.txtExpressEdit = txtExpressEdit;
        this.vipPrice = vipPrice;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The subclass's executeBindings reads this field. A direct write raises no dirty bit, so
     * assign it through setOnClickListener.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
