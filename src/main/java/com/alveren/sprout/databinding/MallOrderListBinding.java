/*
 * Abstract base exposing three non-null view references: a state container, a list and a refresh
 * layout. Each is assigned once by the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MallOrderListBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The implementation supplies slots 0, 2 and 1 in this parameter order. It also passes 0 for
     * localFieldCount, which goes straight to ViewDataBinding.
     */
    public MallOrderListBinding(Object _bindingComponent, View _root, int localFieldCount, MultiStateView stateView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
