/*
 * Declares the bound view type for a layout whose only variable is a click listener. A concrete
 * subclass stores that listener and applies it to the layout's views.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MyBeansCategoryBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener mClickListener;

    public MyBeansCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
