/*
 * Gives an order list item typed access to its views: number and status texts, one goods row with
 * image, name, norm, count and prices, and two rows of buttons. A subclass passes all views
 * through the constructor and implements setOnClickListener, whose value is kept in the public
 * onClickListener field. Because one listener serves the item and every button, a handler that
 * must tell clicks apart has only the clicked View to go by.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One story order in the list: number, status, first goods, totals and the action buttons, which
 * share one click listener with the item itself. Each button field holds the button whose click fits
 * the statuses StoryOrderAdapter shows it for: payButton pays, remindButton cancels, deleteButton
 * deletes; confirmReceiptButton is the refund section's 查看退款.
 */
public abstract class StoryOrderItemBinding extends ViewDataBinding {
    /**
     * There are seven Button fields, and this class only holds them. Which buttons are visible for
     * a given order is decided wherever the item is filled.
     */
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView normText;
    @NonNull
    public final Button confirmReceiptButton;
    @NonNull
    public final Button cancelRefundButton;
    @NonNull
    public final Button remindButton;
    @NonNull
    public final Button returnGoodsButton;
    @NonNull
    public final RelativeLayout goodsImageLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsCountText;
    @NonNull
    public final RelativeLayout goodsLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView serialNumber;
    @NonNull
    public final Button refundButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final LinearLayout refundLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView goodsNumber;
    @NonNull
    public final TextView actualPrice;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView freeTag;

    /**
     * Seven Buttons and nine TextViews arrive by position, so two arguments of the same type can
     * be swapped without a compile error while binding a field to the wrong view. Keep each
     * argument in step with the field it feeds.
     */
    public StoryOrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , Button deleteButton
            , TextView normText
            , Button confirmReceiptButton
            , Button cancelRefundButton
            , Button remindButton
            , Button returnGoodsButton
            , RelativeLayout goodsImageLayout
            , ImageView goodsImage
            , TextView goodsName
            , TextView goodsCountText
            , RelativeLayout goodsLayout
            , LinearLayout actionLayout
            , TextView serialNumber
            , Button refundButton
            , Button payButton
            , LinearLayout refundLayout
            , LinearLayout rootLayout
            , TextView goodsNumber
            , TextView actualPrice
            , TextView goodsPrice
            , TextView statusText
            , TextView freeTag
            ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.normText = normText;
        this.confirmReceiptButton = confirmReceiptButton;
        this.cancelRefundButton = cancelRefundButton;
        this.remindButton = remindButton;
        this.returnGoodsButton = returnGoodsButton;
        this.goodsImageLayout = goodsImageLayout;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsCountText = goodsCountText;
        this.goodsLayout = goodsLayout;
        this.actionLayout = actionLayout;
        this.serialNumber = serialNumber;
        this.refundButton = refundButton;
        this.payButton = payButton;
        this.refundLayout = refundLayout;
        this.rootLayout = rootLayout;
        this.goodsNumber = goodsNumber;
        this.actualPrice = actualPrice;
        this.goodsPrice = goodsPrice;
        this.statusText = statusText;
        this.freeTag = freeTag;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
