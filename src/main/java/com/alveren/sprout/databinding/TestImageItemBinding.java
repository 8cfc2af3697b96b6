/*
 * Holds an ImageView and the root LinearLayout as final fields assigned once in the constructor,
 * with no bindable variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TestImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;

    public TestImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , LinearLayout linearLayout
            ) {
        // Fields are set only after the base constructor has returned.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }


}
