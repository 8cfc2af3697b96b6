package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home top bar: age title, search box, action text and the VIP icon; the last three take the click
 * listener.
 */
public abstract class WeightTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView searchView;
    @NonNull
    public final TextView titleView;

    public WeightTopBinding(Object bindingComponent, View root, int localFieldCount
            , TextView actionText
            , ImageView imageView
            , TextView searchView
            , TextView titleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.imageView = imageView;
        this.searchView = searchView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
