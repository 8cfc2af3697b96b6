/*
 * Holds typed references to the views of one refund type row. A subclass finds them and passes
 * them to the constructor, which stores them after the base binding is set up; there are no
 * variables or listeners.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One refund type row: its name and description.
 */
public abstract class RefundTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView valueText;

    /**
     * labelText and valueText are both TextViews, so swapped arguments would still compile. A
     * subclass must pass them in this exact order.
     */
    public RefundTypeItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView labelText
            , LinearLayout rootLayout
            , TextView valueText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
    }
}
