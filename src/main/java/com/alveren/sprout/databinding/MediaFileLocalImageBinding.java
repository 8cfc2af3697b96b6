/*
 * Abstract base holding two non-null view references, a SquareLayout and an ImageView, each
 * assigned once in the constructor; localFieldCount passes straight to ViewDataBinding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.SquareLayout;

public abstract class MediaFileLocalImageBinding extends ViewDataBinding {
    @NonNull
    public final SquareLayout squareLayout;
    @NonNull
    public final ImageView imageView;

    public MediaFileLocalImageBinding(Object _bindingComponent, View _root, int localFieldCount, SquareLayout squareLayout, ImageView imageView) {
        super(_bindingComponent, _root, localFieldCount);
        this.squareLayout = squareLayout;
        this.imageView = imageView;
    }
}
