/*
 * Holds typed references to the three views of the picture book order list screen. A subclass
 * finds the views and passes them to the constructor, which stores each one after the base binding
 * is set up; this class declares no variables or listeners.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Picture book orders: a refreshable list inside a state view.
 */
public abstract class PictureBookOrderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;

    /**
     * The subclass passes 0 as localFieldCount because it watches no observable fields. The three
     * views are fixed for the binding's life.
     */
    public PictureBookOrderBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , MultiStateView stateView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }
}
