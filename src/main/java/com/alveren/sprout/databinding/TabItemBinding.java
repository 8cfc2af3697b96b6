/*
 * Exposes the layout's root RelativeLayout, an ImageView and a TextView as final fields assigned
 * once in the constructor, with no bindable variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public TabItemBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout relativeLayout
            , ImageView imageView
            , TextView textView
            ) {
        // The fields are assigned only after the base constructor returns, so they are still null
        // while ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.textView = textView;
    }


}
