/*
 * Holds final references to the ten views of a home layout, among them a banner image, a play
 * control with two decorative images, a refresh layout wrapping a list, and a multi-state view.
 * Subclasses pass every view to the constructor, which only stores them. There is no bindable
 * variable, so nothing here changes after construction.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeWeightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final View headerView;

    @NonNull
    public final ImageView leftDecor;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView rightDecor;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView tagText;

    /**
     * Views are stored in parameter order, and a subclass must pass each one in the matching
     * position. Four of the parameters are ImageViews, so swapping two of them would still
     * compile.
     */
    public HomeWeightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, View headerView, ImageView leftDecor, ImageView playButton, RelativeLayout playLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView rightDecor, MultiStateView stateView, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.headerView = headerView;
        this.leftDecor = leftDecor;
        this.playButton = playButton;
        this.playLayout = playLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rightDecor = rightDecor;
        this.stateView = stateView;
        this.tagText = tagText;
    }
}
