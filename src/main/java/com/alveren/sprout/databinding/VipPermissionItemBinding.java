/*
 * Keeps final references to the icon and title views of one VIP privilege row, set once at
 * construction, so a list adapter can fill the image and text directly; no variable is bound.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One VIP privilege: icon and title.
 */
public abstract class VipPermissionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;

    public VipPermissionItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImageView
            , TextView titleTextView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }
}
