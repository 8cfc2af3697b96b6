/*
 * Holds the views of the beans history screen, a header, title, count text, state view, refresh
 * layout and list, together with the click listener bound to its buttons. A subclass supplies the
 * views and implements setOnClickListener to store the listener and schedule the rebind that
 * applies it.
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

/**
 * Views of the beans history screen, plus the click listener of the back and filter buttons.
 */
public abstract class BeansListBinding extends ViewDataBinding {
    /**
     * Passed in from slot 3 of the subclass's binding array.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set only through setOnClickListener; it may be null.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The six views arrive in the same order as the fields above and are stored unchanged.
     */
    public BeansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView,
            TextView titleText,
            TextView emptyText,
            MultiStateView stateView,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.stateView = stateView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must mark the listener dirty and request a rebind, or the new listener never
     * reaches the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
