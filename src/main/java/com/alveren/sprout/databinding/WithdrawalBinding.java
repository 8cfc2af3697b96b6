/*
 * Holds final references to the twelve views of a withdrawal form, from the back button and card
 * picker to the amount field, balance and state views, plus one click listener shared by the
 * buttons. A subclass locates the views and passes them in through the constructor.
 * setOnClickListener stores the listener in the onClickListener field, and WithdrawalBindingImpl's
 * binding pass copies that field onto its five clickable views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Withdrawal form: card choice, amount field, balance and remarks; the buttons share one click
 * listener.
 */
public abstract class WithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final TextView allAmountBtn;
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardSelectBankBtn;
    @NonNull
    public final RelativeLayout cardSelectFrame;
    @NonNull
    public final Button cashBtn;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView remarksText;
    @NonNull
    public final MultiStateView stateView;

    /**
     * Parameters arrive in alphabetical order of field name, not in layout order.
     * WithdrawalBindingImpl passes 0 for localFieldCount.
     */
    public WithdrawalBinding(Object bindingComponent, View root, int localFieldCount
            , TextView allAmountBtn
            , EditText amountEdit
            , ImageView backBtn
            , TextView balanceText
            , TextView bankNameText
            , ImageView cardImage
            , TextView cardSelectBankBtn
            , RelativeLayout cardSelectFrame
            , Button cashBtn
            , View dividerView
            , TextView remarksText
            , MultiStateView stateView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.allAmountBtn = allAmountBtn;
        this.amountEdit = amountEdit;
        this.backBtn = backBtn;
        this.balanceText = balanceText;
        this.bankNameText = bankNameText;
        this.cardImage = cardImage;
        this.cardSelectBankBtn = cardSelectBankBtn;
        this.cardSelectFrame = cardSelectFrame;
        this.cashBtn = cashBtn;
        this.dividerView = dividerView;
        this.remarksText = remarksText;
        this.stateView = stateView;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Written by setOnClickListener and read once per pass by
     * WithdrawalBindingImpl.executeBindings. A null listener is accepted and is handed to the
     * views as it is.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
