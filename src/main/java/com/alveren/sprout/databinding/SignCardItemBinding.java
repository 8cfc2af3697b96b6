/*
 * Exposes the four text views of one card row as final fields; no variable or listener is
 * declared, so the binding itself writes nothing to them.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One exchangeable card: type, value, price in beans and the exchange button.
 */
public abstract class SignCardItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameters follow alphabetical field order; SignCardItemBindingImpl passes slots 3, 4, 2 and
     * 1 for first, fourth, second and third.
     */
    public SignCardItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstTextView
            , TextView fourthTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
