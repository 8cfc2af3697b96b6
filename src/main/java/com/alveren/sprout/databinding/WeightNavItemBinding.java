/*
 * Holds the views of one navigation entry as final fields set once: a LinearLayout container, an
 * ImageView and a TextView.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One navigation icon with its label.
 */
public abstract class WeightNavItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Implementations pass the root view as the container, ahead of the icon and the label.
     */
    public WeightNavItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , ImageView icon
            , TextView label
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
