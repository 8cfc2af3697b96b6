/*
 * Holds the fourteen views of the member centre screen: profile texts and avatar, two
 * RecyclerViews for card choices and privileges, description and agreement texts, and four
 * controls. A subclass supplies them through the constructor and implements setOnClickListener. In
 * VipCenterBindingImpl only backButton, historyButton, exchangeButton and buyButton receive that
 * listener, so any other view that needs clicks must be wired separately.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * VIP centre: member card, card choices, privileges and the buy button; the buttons share one click
 * listener.
 */
public abstract class VipCenterBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final ImageView avatarView;
    /**
     * Only buyButton is a Button. backButton is an ImageView and historyButton and exchangeButton
     * are TextViews, yet all four take the shared listener.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final RecyclerView cardRecycler;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView exchangeButton;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView historyButton;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final RecyclerView privilegeRecycler;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final View statusBar;

    /**
     * The views follow the three ViewDataBinding arguments by position. Seven are TextViews and
     * two are RecyclerViews, so swapped arguments of one type compile but bind the wrong view.
     */
    public VipCenterBinding(Object bindingComponent, View root, int localFieldCount
            , TextView agreementText
            , ImageView avatarView
            , ImageView backButton
            , Button buyButton
            , TextView cardNumberText
            , RecyclerView cardRecycler
            , TextView descriptionText
            , TextView exchangeButton
            , TextView expireText
            , TextView historyButton
            , TextView phoneText
            , RecyclerView privilegeRecycler
            , MultiStateView stateView
            , View statusBar
            ) {
        super(bindingComponent, root, localFieldCount);
        this.agreementText = agreementText;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.buyButton = buyButton;
        this.cardNumberText = cardNumberText;
        this.cardRecycler = cardRecycler;
        this.descriptionText = descriptionText;
        this.exchangeButton = exchangeButton;
        this.expireText = expireText;
        this.historyButton = historyButton;
        this.phoneText = phoneText;
        this.privilegeRecycler = privilegeRecycler;
        this.stateView = stateView;
        this.statusBar = statusBar;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * A direct write here bypasses setOnClickListener, so no rebind is requested and the four
     * controls are not told about the new value.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
