package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home knowledge widget: a total count and a list; both take the click listener.
 */
public abstract class WeightTipsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textRight;

    public WeightTipsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , TextView textRight
            ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textRight = textRight;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
