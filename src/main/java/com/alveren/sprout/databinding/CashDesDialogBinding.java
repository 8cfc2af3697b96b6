/*
 * Holds the withdrawal notes list and the click listener for the sheet's button. A subclass passes
 * the list view in and implements setOnClickListener, which stores the listener and schedules the
 * rebind that attaches it.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the withdrawal notes sheet, plus the click listener of its button.
 */
public abstract class CashDesDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Read at binding time; null leaves the button with a null listener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public CashDesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Must raise a dirty bit and request a rebind, or the new listener never reaches the button.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
