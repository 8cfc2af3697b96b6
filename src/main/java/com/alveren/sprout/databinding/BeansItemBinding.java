/*
 * Keeps typed references to the three text views of one beans history row, stored exactly as the
 * subclass passes them to the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the beans history.
 */
public abstract class BeansItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView secondText;

    /**
     * Passes the component, root and field count to ViewDataBinding, then keeps the three text
     * views in argument order.
     */
    public BeansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText,
            TextView timeText,
            TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.timeText = timeText;
        this.secondText = secondText;
    }
}
