/*
 * Keeps final references to the three advert image views of this widget, set once at construction;
 * no variable is bound.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Home widget with three advert images in a row.
 */
public abstract class WeightAdThreeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;

    /**
     * Parameters run one, three, two by name, matching slots 1, 2 and 3 of the subclass table.
     */
    public WeightAdThreeBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageOne
            , ImageView imageThree
            , ImageView imageTwo
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
    }
}
