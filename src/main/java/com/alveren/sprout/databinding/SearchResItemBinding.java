/*
 * Holds the four views of one search result cell, each assigned once from the subclass's mapped
 * slots. There are no bindable properties, so callers fill the views directly.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One search result cell: image with a trial label and the name.
 */
public abstract class SearchResItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    /**
     * Typed as a LinearLayout container, separate from the root that the implementation keeps
     * itself.
     */
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView titleText;

    public SearchResItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView priceText
            , LinearLayout rightLayout
            , ImageView thumbImage
            , TextView titleText
            ) {
        // The subclass passes 0 here because it watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.rightLayout = rightLayout;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
    }
}
