/*
 * Holds a spacer, four text inputs, a radio button and a bindable click listener for one layout;
 * concrete subclasses implement setOnClickListener and apply the listener to their own views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HzYsBinding extends ViewDataBinding {

    @NonNull
    public final View spacer;

    @NonNull
    public final EditText thirdEdit;

    @NonNull
    public final EditText fourthEdit;

    @NonNull
    public final EditText firstEdit;

    @NonNull
    public final EditText secondEdit;

    @NonNull
    public final RadioButton firstRadio;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Stores the views in parameter order. The four EditText parameters share a type, so a
     * subclass passing them out of order would compile but fill the wrong fields.
     */
    public HzYsBinding(Object _bindingComponent, View _root, int _localFieldCount, View spacer, EditText thirdEdit, EditText fourthEdit, EditText firstEdit, EditText secondEdit, RadioButton firstRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.firstRadio = firstRadio;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
