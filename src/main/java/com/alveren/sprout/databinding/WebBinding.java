package com.alveren.sprout.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Web page screen: a status bar spacer, a back button and title, and a web view inside a state view.
 */
public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View view;
    @NonNull
    public final WebView webView;

    public WebBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImg
            , MultiStateView multiStateView
            , TextView textView
            , View view
            , WebView webView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backImg = backImg;
        this.multiStateView = multiStateView;
        this.textView = textView;
        this.view = view;
        this.webView = webView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
