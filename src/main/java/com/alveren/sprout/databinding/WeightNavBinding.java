/*
 * Holds the RecyclerView of a navigation widget as a final field that the constructor sets.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home navigation widget: a grid of icons.
 */
public abstract class WeightNavBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Forwards the component, root and field count to ViewDataBinding before storing the list.
     */
    public WeightNavBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
