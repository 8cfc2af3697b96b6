package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One tab of the home tab widget: a radio button with the tab title.
 */
public abstract class SelfTabItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    public SelfTabItemBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton radioButton
            ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
}
