/*
 * Gives a fragment named access to a MultiStateView, a SmartRefreshLayout and the RecyclerView
 * that shows the goods; it declares no bindable variable.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A goods list with pull to refresh inside a MultiStateView.
 */
public abstract class GoodsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass hands the three views in this order; because their types differ, a swapped call
     * fails to compile.
     */
    public GoodsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MultiStateView stateView,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
