/*
 * Holds the three views this layout exposes, a MultiStateView, a RecyclerView and a
 * SmartRefreshLayout, as final fields set once by the constructor; no bindable variables are
 * declared.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StoryOrderBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public StoryOrderBinding(Object bindingComponent, View root, int localFieldCount
            , MultiStateView multiStateView
            , RecyclerView recyclerView
            , SmartRefreshLayout smartRefreshLayout
            ) {
        // localFieldCount is forwarded unchanged; StoryOrderBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }


}
