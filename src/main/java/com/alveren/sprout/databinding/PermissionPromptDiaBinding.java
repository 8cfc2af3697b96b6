/*
 * Base binding exposing a cancel and an ok text view, with no variables; the subclass passes both
 * views in.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionPromptDiaBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView okButton;

    /**
     * cancelButton is the first TextView argument and okButton the second; both share a type, so
     * swapping them would still compile.
     */
    public PermissionPromptDiaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }
}
