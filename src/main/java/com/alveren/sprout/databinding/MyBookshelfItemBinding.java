/*
 * Declares the bound view type for one bookshelf list item. It exposes the root layout, a check
 * image, a cover image and three text views. It has no binding variables, so it only gives typed
 * access to those views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyBookshelfItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView freeLabel;

    @NonNull
    public final TextView nameText;

    /**
     * The subclass fills these from mapBindings slots in an order that differs from this parameter
     * list.
     */
    public MyBookshelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, ImageView checkImage, ImageView coverImage, TextView descriptionText, TextView freeLabel, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.checkImage = checkImage;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.freeLabel = freeLabel;
        this.nameText = nameText;
    }
}
