/*
 * Gives callers named access to the customer service screen's empty view, state view and title,
 * and declares the bindable click listener; the setter is abstract, so a subclass decides which
 * views receive the listener.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the customer service screen, plus the click listener of the back, phone and WeChat rows.
 */
public abstract class CustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView titleView;

    /**
     * Read by the subclass on each binding pass; set it through setOnClickListener, since a plain
     * write to this field flags nothing and schedules no pass.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public CustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyView,
            MultiStateView stateView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.stateView = stateView;
        this.titleView = titleView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
