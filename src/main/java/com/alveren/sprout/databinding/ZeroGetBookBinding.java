/*
 * Holds final references to a book list screen's back button, title, refresh layout, list and
 * state view, plus a click listener field. A subclass finds the views and passes them in, and
 * setOnClickListener stores the listener for that subclass to apply.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Free book list: a title bar and a refreshable list inside a state view.
 */
public abstract class ZeroGetBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView titleView;

    /**
     * ZeroGetBookBindingImpl passes 0 for localFieldCount.
     */
    public ZeroGetBookBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , MultiStateView stateView
            , TextView titleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Written by setOnClickListener; ZeroGetBookBindingImpl copies it onto the back view on each
     * pass whose dirty bits meet 0x3, a null listener included.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
