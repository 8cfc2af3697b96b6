/*
 * Declares the views of a product-detail screen (a header, buy and favorite buttons, price, VIP
 * price and name texts, a state view, a list and two layouts) plus a bindable click-listener slot.
 * A subclass passes the inflated views into the constructor and implements setOnClickListener to
 * store the listener and schedule it onto the views.
 */
package com.alveren.sprout.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsDetailBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button buyButton;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout bottomLayout;
    @androidx.annotation.NonNull
    public final android.view.View headerView;
    @androidx.annotation.NonNull
    public final com.alveren.common.view.MultiStateView stateView;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton favoriteButton;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView vipPriceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    /**
     * Parameters arrive in a different order from the field declarations, so views must be passed
     * by position: headerView first, then buyButton, and contentLayout last.
     */
    public GoodsDetailBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.view.View headerView
            , android.widget.Button buyButton
            , android.widget.TextView priceText
            , android.widget.RelativeLayout bottomLayout
            , com.alveren.common.view.MultiStateView stateView
            , android.widget.TextView vipPriceText
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView nameText
            , android.widget.ImageButton favoriteButton
            , android.widget.RelativeLayout contentLayout
    ) {
        // The superclass is set up before the view fields are assigned, and each field keeps
        // exactly the view passed in.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.buyButton = buyButton;
        this.priceText = priceText;
        this.bottomLayout = bottomLayout;
        this.stateView = stateView;
        this.vipPriceText = vipPriceText;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.favoriteButton = favoriteButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Implementations store the listener in mOnClickListener and request a rebind rather than
     * applying it right away.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
