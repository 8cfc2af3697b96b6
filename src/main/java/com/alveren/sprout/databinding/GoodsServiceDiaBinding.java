/*
 * Declares a typed view reference and a bindable click listener for one layout; subclasses
 * implement setOnClickListener and perform the binding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsServiceDiaBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the listener most recently given to setOnClickListener; subclasses read it when they
     * rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public GoodsServiceDiaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
