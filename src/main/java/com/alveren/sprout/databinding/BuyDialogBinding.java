/*
 * Holds the views of the goods buy sheet: image, name, prices, stock, the spec container and list,
 * and the quantity text. It also holds one click listener. A subclass passes the views in and
 * implements setOnClickListener, which stores the listener and schedules the rebind that attaches
 * it to the sheet's buttons.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the buy sheet of the goods detail, plus the click listener of its quantity and confirm
 * buttons.
 */
public abstract class BuyDialogBinding extends ViewDataBinding {
    /**
     * Passed in from slot 4 of the subclass's binding array, the first slot after the root and the
     * three buttons.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final LinearLayout normLayout;

    @NonNull
    public final RecyclerView normRecyclerView;

    @NonNull
    public final TextView quantityText;

    /**
     * May be null; whatever value is here at binding time goes to every button.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Eight views arrive in field order and are stored as given.
     */
    public BuyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            TextView nameText,
            TextView priceText,
            TextView originalPriceText,
            TextView stockText,
            LinearLayout normLayout,
            RecyclerView normRecyclerView,
            TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.stockText = stockText;
        this.normLayout = normLayout;
        this.normRecyclerView = normRecyclerView;
        this.quantityText = quantityText;
    }

    /**
     * Implementations must raise a dirty bit and request a rebind, or the buttons keep the old
     * listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
