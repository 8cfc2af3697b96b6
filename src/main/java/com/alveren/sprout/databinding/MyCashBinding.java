/*
 * Declares the bound view type for the cash balance layout. It exposes a balance text, a list
 * inside a SmartRefreshLayout, a multi-state container and a status view. It also holds a
 * click-listener variable that the concrete subclass stores and applies to three other views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyCashBinding extends ViewDataBinding {

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final View statusView;

    /**
     * Public so the subclass can write it. Changing it directly does not mark the binding dirty,
     * so the views only see it after setOnClickListener or invalidateAll.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MyCashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MultiStateView stateView, View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.statusView = statusView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
