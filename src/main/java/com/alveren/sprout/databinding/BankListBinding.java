/*
 * Holds the views of the bank card list screen and the click listener to be applied to its
 * buttons. A subclass supplies the views at construction and implements setOnClickListener, which
 * stores the listener in mOnClickListener and schedules a rebind that attaches it.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the bank card list screen, plus the click listener of the back and add buttons.
 */
public abstract class BankListBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final RecyclerView listBanks;

    /**
     * Read by the subclass's executeBindings; it may be null, and a null listener is then passed
     * on to the buttons.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public BankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView,
            MultiStateView stateView,
            RecyclerView listBanks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.stateView = stateView;
        this.listBanks = listBanks;
    }

    /**
     * Implementations must store the listener, mark it dirty and request a rebind, so that it
     * reaches the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
