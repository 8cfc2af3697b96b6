/*
 * Holds the settings screen's nine views as final fields, plus a bindable click listener.
 * SettingBindingImpl finds the views and passes them to the constructor. In executeBindings it
 * hands the listener to backButton, cacheLayout and logoutButton, and the other six views get
 * nothing from the binding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Settings: WeChat row, cache size, version and logout; the clickable rows share one listener.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout cacheLayout;
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final TextView nicknameText;
    /**
     * statusBar comes from slot 4 and is only exposed, never bound.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final LinearLayout wechatLayout;

    /**
     * Arguments are stored as passed; SettingBindingImpl passes localFieldCount 0 because it
     * watches no observable fields.
     */
    public SettingBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , ImageView backButton
            , LinearLayout cacheLayout
            , TextView cacheSizeText
            , Button logoutButton
            , TextView nicknameText
            , View statusBar
            , TextView versionText
            , LinearLayout wechatLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.cacheLayout = cacheLayout;
        this.cacheSizeText = cacheSizeText;
        this.logoutButton = logoutButton;
        this.nicknameText = nicknameText;
        this.statusBar = statusBar;
        this.versionText = versionText;
        this.wechatLayout = wechatLayout;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Written by SettingBindingImpl.setOnClickListener and read once per pass in executeBindings;
     * a null value clears the listeners on all three clickable views.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
