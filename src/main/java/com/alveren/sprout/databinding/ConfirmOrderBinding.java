/*
 * Exposes the confirm-order screen's seventeen views as final fields and holds one bindable click
 * listener for the subclass to attach. The views cover address rows and texts, goods texts and
 * image, an express fee row, two pay flag images, a bottom row and a price text. All are set once
 * by the constructor and never reassigned, and the listener changes only through
 * setOnClickListener.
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
 * Views of the confirm order screen, plus the click listener of its buttons.
 */
public abstract class ConfirmOrderBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final MultiStateView multiStateView;

    /**
     * addressLayout and addAddressLayout are the only fields here that the subclass also gives the
     * click listener.
     */
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView namePhoneText;

    @NonNull
    public final TextView provinceCityArea;

    @NonNull
    public final TextView addressDetailText;

    @NonNull
    public final LinearLayout addAddressLayout;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsPriceText;

    @NonNull
    public final TextView goodsNumberText;

    @NonNull
    public final LinearLayout expressFeeView;

    @NonNull
    public final TextView expressPrice;

    /**
     * Neither pay flag image gets a listener or any other bound value from the binding.
     */
    @NonNull
    public final ImageView alipayFlagView;

    @NonNull
    public final ImageView wxPayFlagView;

    @NonNull
    public final LinearLayout goodsBottomView;

    @NonNull
    public final TextView orderPayPrice;

    /**
     * Read by executeBindings. Set it through setOnClickListener so that the change is flagged and
     * a rebind is requested.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Arguments follow field order, not slot order. The subclass supplies them from slots 9, 10,
     * 2, 11 to 13, 3 and 14 to 23.
     */
    public ConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusView,
            MultiStateView multiStateView,
            LinearLayout addressLayout,
            TextView namePhoneText,
            TextView provinceCityArea,
            TextView addressDetailText,
            LinearLayout addAddressLayout,
            ImageView goodsImage,
            TextView goodsName,
            TextView goodsPriceText,
            TextView goodsNumberText,
            LinearLayout expressFeeView,
            TextView expressPrice,
            ImageView alipayFlagView,
            ImageView wxPayFlagView,
            LinearLayout goodsBottomView,
            TextView orderPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.multiStateView = multiStateView;
        this.addressLayout = addressLayout;
        this.namePhoneText = namePhoneText;
        this.provinceCityArea = provinceCityArea;
        this.addressDetailText = addressDetailText;
        this.addAddressLayout = addAddressLayout;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsPriceText = goodsPriceText;
        this.goodsNumberText = goodsNumberText;
        this.expressFeeView = expressFeeView;
        this.expressPrice = expressPrice;
        this.alipayFlagView = alipayFlagView;
        this.wxPayFlagView = wxPayFlagView;
        this.goodsBottomView = goodsBottomView;
        this.orderPayPrice = orderPayPrice;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
