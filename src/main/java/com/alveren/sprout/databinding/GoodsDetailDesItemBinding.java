/*
 * Gives an adapter named access to the single image view of one goods-detail description row; it
 * declares no bindable variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One description picture of the goods detail.
 */
public abstract class GoodsDetailDesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public GoodsDetailDesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
