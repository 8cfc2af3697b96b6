/*
 * Keeps typed references to the five views of one bank card row, so callers can fill the row
 * without looking views up by id. The class only stores the views passed to its constructor; a
 * subclass finds them in the inflated tree.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one bank card row.
 */
public abstract class BankCardItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutCard;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textType;

    @NonNull
    public final TextView textNumber;

    /**
     * Passes the component, root and field count on to ViewDataBinding, then keeps each view
     * exactly as it was passed in.
     */
    public BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutCard,
            ImageView imageIcon,
            TextView textName,
            TextView textType,
            TextView textNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutCard;
        this.imageIcon = imageIcon;
        this.textName = textName;
        this.textType = textType;
        this.textNumber = textNumber;
    }
}
