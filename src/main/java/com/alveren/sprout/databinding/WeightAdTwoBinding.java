/*
 * Keeps final references to the two advert image views of this widget, set once at construction;
 * no variable is bound.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Home widget with two advert images side by side.
 */
public abstract class WeightAdTwoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;

    /**
     * Arguments arrive as image one then image two, and each is stored as given.
     */
    public WeightAdTwoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageOne
            , ImageView imageTwo
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }
}
