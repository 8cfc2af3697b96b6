package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Search results screen: a tab strip above a pager, below a back button.
 */
public abstract class SearchResBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RecyclerView resultRecyclerView;

    public SearchResBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImg
            , View overlayView
            , ViewPager pager
            , RecyclerView resultRecyclerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backImg = backImg;
        this.overlayView = overlayView;
        this.pager = pager;
        this.resultRecyclerView = resultRecyclerView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
