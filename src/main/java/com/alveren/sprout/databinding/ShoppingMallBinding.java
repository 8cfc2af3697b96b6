package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.view.MultiStateView;

/**
 * Shop screen: a category tab strip above a pager of goods lists, inside a state view.
 */
public abstract class ShoppingMallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final View contentView;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    public ShoppingMallBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , View contentView
            , MultiStateView multiStateView
            , RecyclerView recyclerView
            , ViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.contentView = contentView;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
