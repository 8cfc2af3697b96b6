/*
 * Holds the five views of one goods cell as final fields set once by the constructor: an
 * ImageView, a LinearLayout and three TextViews.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One goods cell: image with a trial label, name and description.
 */
public abstract class WeightGoodsOneItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    /**
     * Parameters follow the alphabetical field order, from imageView first to textTwo last, so
     * implementations must pass the views in exactly that sequence, whatever slots they come from.
     */
    public WeightGoodsOneItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , LinearLayout linearLayout
            , TextView textOne
            , TextView textThree
            , TextView textTwo
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
    }
}
