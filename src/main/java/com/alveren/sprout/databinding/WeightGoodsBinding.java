/*
 * Holds the four views of a goods widget as final fields assigned once in the constructor: a
 * LinearLayout, a RecyclerView and two TextViews.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home goods widget: a title, a "more" link and a goods list.
 */
public abstract class WeightGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * Parameters come in the order linearLayout, recyclerView, textOne, textTwo, which differs
     * from the slot order the implementation fills, so callers must match arguments by position.
     */
    public WeightGoodsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout
            , RecyclerView recyclerView
            , TextView textOne
            , TextView textTwo
            ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
