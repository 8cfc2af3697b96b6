/*
 * Exposes the ten views of one tab page as final fields for the code that fills them. The views
 * are grouped by a first and a second prefix. The first group adds a lead image, name and
 * description to its title and RecyclerView, and the second has only a title and a RecyclerView.
 * There are no variables or listener, so a subclass only has to supply the views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the home tab widget: a featured goods entry above a two-column grid, then a second
 * titled grid.
 */
public abstract class TabWeightItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final TextView firstDescription;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstName;
    /**
     * Each group has its own RecyclerView, so each needs its own layout manager and adapter, set
     * from screen code, before it can show items.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RelativeLayout secondLayout;

    /**
     * The views are passed by position after the three ViewDataBinding arguments. Seven of them
     * share a type with another parameter (TextView, RecyclerView, RelativeLayout), so the order
     * must match the fields.
     */
    public TabWeightItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView firstTitleText
            , TextView secondTitleText
            , TextView firstDescription
            , ImageView firstImage
            , TextView firstName
            , RecyclerView firstRecyclerView
            , RelativeLayout firstLayout
            , RecyclerView secondRecyclerView
            , RelativeLayout secondLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.firstDescription = firstDescription;
        this.firstImage = firstImage;
        this.firstName = firstName;
        this.firstRecyclerView = firstRecyclerView;
        this.firstLayout = firstLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.secondLayout = secondLayout;
    }
}
