/*
 * Holds the single ImageView of a banner page as a final field that the constructor sets.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One banner page: a single image.
 */
public abstract class WeightBannerImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Forwards the component, root and field count to ViewDataBinding, then keeps the image.
     */
    public WeightBannerImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
