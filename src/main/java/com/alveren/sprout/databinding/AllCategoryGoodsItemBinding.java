/*
 * Holds the views of one goods row. The subclass locates them, and this constructor keeps them in
 * final fields.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one goods row in the category list.
 */
public abstract class AllCategoryGoodsItemBinding extends ViewDataBinding {
    /**
     * The row's root LinearLayout, passed in as slot 0 by AllCategoryGoodsItemBindingImpl.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public AllCategoryGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionLayout,
            ImageView imageView,
            TextView countView,
            TextView priceView,
            TextView titleView,
            TextView subtitleView) {
        // The views arrive in this parameter order, which AllCategoryGoodsItemBindingImpl follows
        // slot by slot from 0 to 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.imageView = imageView;
        this.countView = countView;
        this.priceView = priceView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
