/*
 * Holds final references to a card layout's root container and three text views, for code that
 * fills in the card. A subclass finds the views and passes them through the constructor, so each
 * field is set once and never changes.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One knowledge card: category, name and length.
 */
public abstract class WeightTipsItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    public WeightTipsItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView subtitleView
            , TextView titleView
            , TextView valueView
            ) {
        // WeightTipsItemBindingImpl passes 0 observed fields here.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
