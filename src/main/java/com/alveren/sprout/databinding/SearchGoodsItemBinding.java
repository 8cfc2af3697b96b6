/*
 * References to one goods row's views are held here, each assigned once from the subclass's mapped
 * slots. A bindable click listener is added, which the subclass applies to the container view when
 * a rebind pass runs.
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

/**
 * One searched goods row: image, name, description, play and comment counts; the row takes the
 * click listener.
 */
public abstract class SearchGoodsItemBinding extends ViewDataBinding {
    /**
     * Root of the row, and the only view the implementation attaches the click listener to.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored as given; the casts happen in the subclass, so a mismatched layout
     * fails there.
     */
    public SearchGoodsItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView countText
            , ImageView itemImage
            , TextView priceText
            , TextView subtitleText
            , TextView tagText
            , TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.countText = countText;
        this.itemImage = itemImage;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Writing this field directly schedules nothing; setOnClickListener sets the dirty bit and
     * requests the rebind that applies it.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
