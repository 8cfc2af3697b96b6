/*
 * Holds three text views of a row, named for company, number and status, which are supplied by a
 * subclass; the class declares no bindable variables.
 */
package com.alveren.sprout.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ExpressItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView companyText;
    @androidx.annotation.NonNull
    public final android.widget.TextView numberText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;

    /**
     * The fields keep exactly the views passed in, while root and localFieldCount go straight to
     * ViewDataBinding.
     */
    public ExpressItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.TextView companyText
            , android.widget.TextView numberText
            , android.widget.TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.companyText = companyText;
        this.numberText = numberText;
        this.statusText = statusText;
    }
}
