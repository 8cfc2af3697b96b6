/*
 * Exposes the four views of one task row as final fields; with no variable or listener declared,
 * the binding sets nothing on them.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One daily task: icon, title, description and its button.
 */
public abstract class SignTaskItemBinding extends ViewDataBinding {
    /**
     * The button gets no listener from this binding.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Parameters come in alphabetical order; SignTaskItemBindingImpl passes slots 4, 3, 1 and 2
     * for button, description, icon and title.
     */
    public SignTaskItemBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , TextView descriptionTextView
            , ImageView iconImageView
            , TextView titleTextView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }
}
