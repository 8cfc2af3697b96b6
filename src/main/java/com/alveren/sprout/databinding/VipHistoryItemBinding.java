/*
 * Gives typed, final references to the seven text views of one VIP purchase record, so code
 * filling a row writes each value straight to its view without an id lookup. No variable is
 * declared, so all text comes from outside the binding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One VIP purchase record.
 */
public abstract class VipHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView completeTimeTextView;
    @NonNull
    public final TextView createTimeTextView;
    @NonNull
    public final TextView expireTimeTextView;
    @NonNull
    public final TextView objectIdTextView;
    @NonNull
    public final TextView payTypeTextView;
    @NonNull
    public final TextView typeTextView;

    /**
     * Views come in alphabetical field order, not slot order, so the subclass must pick each
     * argument from the slot its id maps to.
     */
    public VipHistoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView amountTextView
            , TextView completeTimeTextView
            , TextView createTimeTextView
            , TextView expireTimeTextView
            , TextView objectIdTextView
            , TextView payTypeTextView
            , TextView typeTextView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.amountTextView = amountTextView;
        this.completeTimeTextView = completeTimeTextView;
        this.createTimeTextView = createTimeTextView;
        this.expireTimeTextView = expireTimeTextView;
        this.objectIdTextView = objectIdTextView;
        this.payTypeTextView = payTypeTextView;
        this.typeTextView = typeTextView;
    }
}
