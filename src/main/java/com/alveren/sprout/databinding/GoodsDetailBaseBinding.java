/*
 * Gives callers named access to the name, price, stock, sales and VIP views of the goods-detail
 * header, and declares the bindable Goods value; the setter is abstract, so a subclass decides how
 * the value reaches the views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.response.Goods;

/**
 * Views of the goods-detail header row, filled from a Goods value.
 */
public abstract class GoodsDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout serviceIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout vipHint;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView dealQuantityText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView vipPriceText;

    /**
     * A plain field: a direct write calls nothing, so new goods go through setGoods.
     */
    @Bindable
    public Goods mGoods;

    public GoodsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout serviceIcon,
            TextView nameText,
            LinearLayout vipHint,
            TextView originalPriceText,
            TextView dealQuantityText,
            TextView stockText,
            TextView vipPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceIcon = serviceIcon;
        this.nameText = nameText;
        this.vipHint = vipHint;
        this.originalPriceText = originalPriceText;
        this.dealQuantityText = dealQuantityText;
        this.stockText = stockText;
        this.vipPriceText = vipPriceText;
    }

    /**
     * Nullable, so any subclass reading the value must handle a missing Goods.
     */
    public abstract void setGoods(@Nullable Goods goods);
}
