/*
 * Exposes the one text view of a row as a final field. The subclass constructor fills it once from
 * the mapped views, and it is never reassigned.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one line of the withdrawal notes.
 */
public abstract class CashDesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    public CashDesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }
}
