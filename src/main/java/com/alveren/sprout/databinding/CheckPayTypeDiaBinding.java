package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the pay type sheet, plus the click listener of the two pay types and the pay button.
 */
public abstract class CheckPayTypeDiaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView checkIcon;

    @Bindable
    public View.OnClickListener mOnClickListener;

    public CheckPayTypeDiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView,
            ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.checkIcon = checkIcon;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
