/*
 * Declares the bound view type for the download layout, which has the same views as the bookshelf
 * one: a text button, a recycler view, a plain view and a view pager. It also holds a
 * click-listener variable that the subclass applies.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class MyDownLoadBinding extends ViewDataBinding {

    @NonNull
    public final TextView button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Set through setOnClickListener so that the change is flagged for the next binding pass.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MyDownLoadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, RecyclerView recyclerView, View view, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.view = view;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
