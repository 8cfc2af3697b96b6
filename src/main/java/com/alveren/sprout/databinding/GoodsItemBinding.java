/*
 * Gives an adapter named access to the six views of one goods grid cell; it declares no bindable
 * variable, so the caller sets all content on the views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one goods cell of the goods grid.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Four parameters are TextViews, so a call that swaps their order still compiles and puts text
     * into the wrong field.
     */
    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout,
            TextView titleText,
            ImageView imageView,
            TextView priceText,
            TextView tagText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.tagText = tagText;
        this.subtitleText = subtitleText;
    }
}
