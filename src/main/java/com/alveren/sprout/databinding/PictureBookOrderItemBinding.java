/*
 * Holds typed references to every view in one picture book order row, plus a click listener
 * variable shared by the row's clickable views. A subclass finds the views and passes them to the
 * constructor, which stores them after the base binding is created; the views stay fixed for the
 * binding's life. The listener can change any number of times. It is meant to go through
 * setOnClickListener, whose implementation records the change and schedules the pass that hands it
 * to the views.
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
 * One picture book order: number, status, first goods, totals and the action buttons, which share
 * one click listener with the row itself (rootView). Each button field holds the button whose click
 * fits the statuses PictureBookOrderAdapter shows it for: remindButton pays and payButton deletes.
 */
public abstract class PictureBookOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button expressButton;
    @NonNull
    public final TextView freeBadge;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final RelativeLayout goodsLayout;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView goodsPriceText;
    @NonNull
    public final TextView normLinkText;
    @NonNull
    public final LinearLayout normalLayout;
    @NonNull
    public final Button payButton;
    @NonNull
    public final Button refundDetailButton;
    @NonNull
    public final LinearLayout refundLayout;
    @NonNull
    public final Button remindButton;
    @NonNull
    public final Button reviewButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView serialNumberText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView totalPriceText;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Several share a type,
     * for example the eight Buttons. A subclass that swaps two same-typed arguments still
     * compiles, but it wires the wrong view to the field, so each view must be matched to its
     * parameter by position.
     */
    public PictureBookOrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , Button cancelButton
            , Button confirmButton
            , TextView countText
            , Button deleteButton
            , Button expressButton
            , TextView freeBadge
            , ImageView goodsImage
            , RelativeLayout goodsLayout
            , TextView goodsNameText
            , TextView goodsPriceText
            , TextView normLinkText
            , LinearLayout normalLayout
            , Button payButton
            , Button refundDetailButton
            , LinearLayout refundLayout
            , Button remindButton
            , Button reviewButton
            , LinearLayout rootView
            , TextView serialNumberText
            , TextView statusText
            , TextView totalPriceText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.countText = countText;
        this.deleteButton = deleteButton;
        this.expressButton = expressButton;
        this.freeBadge = freeBadge;
        this.goodsImage = goodsImage;
        this.goodsLayout = goodsLayout;
        this.goodsNameText = goodsNameText;
        this.goodsPriceText = goodsPriceText;
        this.normLinkText = normLinkText;
        this.normalLayout = normalLayout;
        this.payButton = payButton;
        this.refundDetailButton = refundDetailButton;
        this.refundLayout = refundLayout;
        this.remindButton = remindButton;
        this.reviewButton = reviewButton;
        this.rootView = rootView;
        this.serialNumberText = serialNumberText;
        this.statusText = statusText;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The subclass's executeBindings reads this public field directly. Writing it directly instead
     * of through setOnClickListener sets no dirty bit, so the views keep the old listener until
     * some other change forces a pass.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
