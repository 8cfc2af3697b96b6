/*
 * Declares the five views of one recommended goods row on the audio player as final fields
 * assigned once by the constructor; this binding has no variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one recommended goods row on the audio player.
 */
public abstract class ApGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The view arguments come in a fixed order that the subclass fills from slots 0 to 4, with the
     * root container first.
     */
    public ApGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bannerContainer,
            ImageView imageView,
            TextView priceView,
            TextView countView,
            TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.imageView = imageView;
        this.priceView = priceView;
        this.countView = countView;
        this.subtitleView = subtitleView;
    }
}
