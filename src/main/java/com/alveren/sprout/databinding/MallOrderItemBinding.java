/*
 * Exposes twenty views of one order row as final fields and declares the setter subclasses
 * implement for its bindable listener. The constructor stores each argument in the field of the
 * same name and does nothing else, so after construction only the listener can change.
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
 * Views of one mall order row (the root is totalAmountLabel) plus the click listener its buttons
 * and root share.
 */
public abstract class MallOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    /**
     * Second argument, between cancelButton and confirmButton. Buttons and TextViews alternate
     * from the start of the parameter list.
     */
    @NonNull
    public final TextView goodsNormText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button detailButton;

    @NonNull
    public final Button logisticsButton;

    @NonNull
    public final Button payButton;

    /**
     * This is the only ImageView in the row.
     */
    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final RelativeLayout goodsLayout;

    /**
     * actionLayout, refundLayout and totalAmountLabel are all LinearLayouts, told apart only by
     * position.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView serialNumberText;

    @NonNull
    public final Button reviewItemButton;

    @NonNull
    public final Button shopMallButton;

    @NonNull
    public final LinearLayout refundLayout;

    /**
     * A LinearLayout passed as the 16th argument, between refundLayout and showNumberText.
     */
    @NonNull
    public final LinearLayout totalAmountLabel;

    @NonNull
    public final TextView showNumberText;

    @NonNull
    public final TextView actualPriceText;

    @NonNull
    public final TextView vipPriceText;

    @NonNull
    public final TextView statusText;

    /**
     * Holds the current listener. Because it is bindable, a change can be signalled with
     * notifyPropertyChanged.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Seven Button and eight TextView parameters are interleaved, so each must arrive in its
     * declared position; types alone would not catch a swap.
     */
    public MallOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton,
            TextView goodsNormText,
            Button confirmButton,
            Button detailButton,
            Button logisticsButton,
            Button payButton,
            ImageView goodsImage,
            TextView goodsNameText,
            TextView numberText,
            RelativeLayout goodsLayout,
            LinearLayout actionLayout,
            TextView serialNumberText,
            Button reviewItemButton,
            Button shopMallButton,
            LinearLayout refundLayout,
            LinearLayout totalAmountLabel,
            TextView showNumberText,
            TextView actualPriceText,
            TextView vipPriceText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.goodsNormText = goodsNormText;
        this.confirmButton = confirmButton;
        this.detailButton = detailButton;
        this.logisticsButton = logisticsButton;
        this.payButton = payButton;
        this.goodsImage = goodsImage;
        this.goodsNameText = goodsNameText;
        this.numberText = numberText;
        this.goodsLayout = goodsLayout;
        this.actionLayout = actionLayout;
        this.serialNumberText = serialNumberText;
        this.reviewItemButton = reviewItemButton;
        this.shopMallButton = shopMallButton;
        this.refundLayout = refundLayout;
        this.totalAmountLabel = totalAmountLabel;
        this.showNumberText = showNumberText;
        this.actualPriceText = actualPriceText;
        this.vipPriceText = vipPriceText;
        this.statusText = statusText;
    }

    /**
     * Subclasses apply the listener to their own views; the parameter may be null.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
