/*
 * Keeps final references to two TextViews and an ImageButton, set once from the constructor after
 * ViewDataBinding receives the binding component, root view and local field count. The class adds
 * no behaviour beyond these fields.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LittleKnowledgeTotalItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView countText;

    public LittleKnowledgeTotalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageButton deleteButton, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.countText = countText;
    }

}
