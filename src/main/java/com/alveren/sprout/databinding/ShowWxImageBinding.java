package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows one picture below a back button; contentView is the status bar spacer.
 */
public abstract class ShowWxImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final View contentView;
    @NonNull
    public final ImageView imageView;

    public ShowWxImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImg
            , View contentView
            , ImageView imageView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.backImg = backImg;
        this.contentView = contentView;
        this.imageView = imageView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
