package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The child age choice dialog, plus the click listener of the three ages.
 */
public abstract class ChooseAgeDiaBinding extends ViewDataBinding {
    @Bindable
    public View.OnClickListener mOnClickListener;

    public ChooseAgeDiaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
