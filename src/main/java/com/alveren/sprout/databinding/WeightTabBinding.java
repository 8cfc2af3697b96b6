/*
 * Holds a tab widget's RecyclerView and ViewPager as final fields filled once by the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Home tab widget: a tab strip above a pager of goods pages.
 */
public abstract class WeightTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Forwards the component, root and field count to ViewDataBinding first, then stores the list
     * and the pager in argument order.
     */
    public WeightTabBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , ViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
