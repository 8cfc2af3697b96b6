/*
 * Exposes the order express screen's LinearLayout, RecyclerView, header View and MultiStateView,
 * plus a bindable click listener. The constructor fixes the view fields; the listener changes only
 * through setOnClickListener, which the subclass implements by storing it and scheduling a rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public abstract class OrderExpressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout expressLayout;

    @NonNull
    public final RecyclerView expressList;

    @NonNull
    public final View headerView;

    @NonNull
    public final MultiStateView stateView;

    /**
     * Read by the subclass when rebinding; set it through setOnClickListener so the image view is
     * updated.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public OrderExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout expressLayout, RecyclerView expressList, View headerView, MultiStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressLayout = expressLayout;
        this.expressList = expressList;
        this.headerView = headerView;
        this.stateView = stateView;
    }

    /**
     * Passing null removes the listener from the bound view at the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
