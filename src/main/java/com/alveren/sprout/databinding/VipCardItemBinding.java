/*
 * Holds the six views of one card choice for the code that fills them. The layout has no variables
 * or listeners, so all text and visibility are set on these fields from code.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One VIP card choice: type, price, the beans it gives and the recommended tag.
 */
public abstract class VipCardItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final TextView giveTextView;
    /**
     * itemLayout is the item's root view, since VipCardItemBindingImpl passes slot 0, the root, to
     * this parameter.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView recommendTag;
    @NonNull
    public final TextView typeTextView;

    /**
     * The views follow the three ViewDataBinding arguments by position. Four are TextViews, so the
     * argument order must match the fields.
     */
    public VipCardItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout cardLayout
            , TextView giveTextView
            , RelativeLayout itemLayout
            , TextView priceTextView
            , TextView recommendTag
            , TextView typeTextView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.giveTextView = giveTextView;
        this.itemLayout = itemLayout;
        this.priceTextView = priceTextView;
        this.recommendTag = recommendTag;
        this.typeTextView = typeTextView;
    }
}
