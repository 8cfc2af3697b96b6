/*
 * Holds the three views of one result page, assigned once from the subclass's mapped slots. There
 * are no variables or listeners, so the binding serves only as a holder of typed view references.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One search result page: a refreshable list inside a state view.
 */
public abstract class SearchResFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;

    public SearchResFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView listRecyclerView
            , SmartRefreshLayout refreshLayout
            , MultiStateView stateView
            ) {
        // The subclass passes 0 here, since it watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.listRecyclerView = listRecyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }
}
