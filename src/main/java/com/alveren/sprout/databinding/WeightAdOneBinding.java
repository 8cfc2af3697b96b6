/*
 * Keeps a final reference to the single advert image of this widget, set from the inflated layout
 * at construction; no variable is bound.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Home widget with one advert image.
 */
public abstract class WeightAdOneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public WeightAdOneBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
