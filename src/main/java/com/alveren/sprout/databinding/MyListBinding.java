/*
 * Exposes the list screen's CheckBox, MultiStateView, RecyclerView, SmartRefreshLayout and
 * RelativeLayout, plus a bindable click listener. The views are fixed at construction; only the
 * listener changes afterwards, through setOnClickListener, which the subclass implements by
 * storing it and scheduling a rebind of the text view it drives.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyListBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Holds the last listener given to setOnClickListener; the subclass reads it when it rebinds.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MyListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, MultiStateView multiStateView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
    }

    /**
     * Passing null clears the listener from the bound view on the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
