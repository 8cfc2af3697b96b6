/*
 * Base binding exposing a divider view and a bindable click listener that subclasses must store
 * and apply through setOnClickListener.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PaySuccessBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    /**
     * Read by the subclass's executeBindings on each pass where bit 0x1 or 0x2 is set.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public PaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
