/*
 * Keeps typed references to the five text views of one wallet bill row, stored in the order the
 * subclass passes them.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the wallet bill list.
 */
public abstract class BillItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView orderIdText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView createTimeText;

    /**
     * Passes the component, root and field count to ViewDataBinding, then keeps each text view
     * unchanged.
     */
    public BillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView typeText,
            TextView amountText,
            TextView orderIdText,
            TextView statusText,
            TextView createTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
        this.amountText = amountText;
        this.orderIdText = orderIdText;
        this.statusText = statusText;
        this.createTimeText = createTimeText;
    }
}
