/*
 * Holds the views of the VIP purchase history screen and the click listener its layout binds. Each
 * view arrives already found in the inflated tree and stays in a final field, so only the listener
 * can change later. The subclass turns a new listener into a dirty flag and a scheduled pass that
 * hands it to imgBack.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * VIP purchase history: a refreshable list inside a state view, below a back button.
 */
public abstract class VipHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final View statusBar;

    public VipHistoryBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgBack
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , MultiStateView stateView
            , View statusBar
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.statusBar = statusBar;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The binding pass copies this into a local before use. It is written before the dirty flag is
     * raised under the lock, so a pass that sees the flag also sees the new value.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
