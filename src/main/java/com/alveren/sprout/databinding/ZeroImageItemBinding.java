/*
 * Holds a final reference to the single image view of a picture row; a subclass finds it and
 * passes it through the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A full-width picture above or below the free book list.
 */
public abstract class ZeroImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ZeroImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
