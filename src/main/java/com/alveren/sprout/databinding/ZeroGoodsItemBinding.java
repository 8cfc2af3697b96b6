/*
 * Holds final references to a list row's root layout, image and two text views for the code that
 * fills the row. A subclass locates them and passes them through the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One free book row: image, name and price.
 */
public abstract class ZeroGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    /**
     * Filled from slot 0, the root slot, so it is the row's root view; ZeroGoodsItemBindingImpl
     * clears its tag.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public ZeroGoodsItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView countText
            , ImageView iconImage
            , TextView priceText
            , LinearLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
    }
}
