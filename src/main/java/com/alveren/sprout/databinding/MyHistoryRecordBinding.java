/*
 * Exposes three views of the history record screen, an inner View, a tab RecyclerView and a
 * ViewPager, plus one bindable click listener. Callers change the listener only through
 * setOnClickListener, which the subclass implements by storing it and scheduling a rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class MyHistoryRecordBinding extends ViewDataBinding {

    @NonNull
    public final View innerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Read by the subclass in executeBindings; writing it directly skips the dirty flag, so the
     * view would not pick up the change.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MyHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View innerView, RecyclerView recyclerView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerView = innerView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
