/*
 * Exposes the three views of a choice row as final fields: the root relative layout, its text view
 * and its image view. The subclass constructor sets them once and they are never reassigned.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one choice row of a choice sheet.
 */
public abstract class ChooseItemBinding extends ViewDataBinding {
    /**
     * This is the row's root view itself, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView imageView;

    public ChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout,
            TextView titleView,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
