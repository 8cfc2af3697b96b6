/*
 * Declares the bound view type for the download list fragment. It exposes a check box, a list, a
 * linear layout and a multi-state container, plus a click-listener variable that the subclass
 * applies to one text view.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public abstract class MyDownloadFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MultiStateView stateView;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The subclass passes the view with id bottom_view as rootLayout, not the layout root.
     */
    public MyDownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, RecyclerView recyclerView, LinearLayout rootLayout, MultiStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.stateView = stateView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
