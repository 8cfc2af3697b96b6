/*
 * Exposes the subscription screen's RecyclerView, SmartRefreshLayout, MultiStateView and a status
 * bar View, plus one bindable click listener. The views are set once by the constructor; the
 * listener changes only through setOnClickListener, which the subclass implements by storing it
 * and scheduling a rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MySubscribeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MultiStateView stateLayout;

    @NonNull
    public final View statusBarView;

    /**
     * Holds the listener last passed to setOnClickListener; the subclass reads it during
     * rebinding.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MultiStateView stateLayout, View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.statusBarView = statusBarView;
    }

    /**
     * A null argument removes the listener from the bound view at the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
