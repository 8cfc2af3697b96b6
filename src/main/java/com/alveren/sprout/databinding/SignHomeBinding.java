/*
 * Exposes the sign-in screen's twenty-one views as final fields, plus a bindable click listener.
 * SignHomeBindingImpl fills the fields from its slot array. In executeBindings it gives the
 * listener to imgBack and txtBead only, so the lists, day markers and balance text receive nothing
 * from the binding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Sign-in home: integral balance, seven day markers, task list and card list.
 */
public abstract class SignHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cardList;
    /**
     * daySigned1 to daySigned7 pair with dayUnsigned1 to dayUnsigned7 by number; each pair fills
     * adjacent slots, unsigned first, so day 1 takes slots 6 and 7 and day 7 takes 18 and 19.
     */
    @NonNull
    public final TextView daySigned1;
    @NonNull
    public final TextView daySigned2;
    @NonNull
    public final TextView daySigned3;
    @NonNull
    public final TextView daySigned4;
    @NonNull
    public final TextView daySigned5;
    @NonNull
    public final TextView daySigned6;
    @NonNull
    public final TextView daySigned7;
    @NonNull
    public final TextView dayUnsigned1;
    @NonNull
    public final TextView dayUnsigned2;
    @NonNull
    public final TextView dayUnsigned3;
    @NonNull
    public final TextView dayUnsigned4;
    @NonNull
    public final TextView dayUnsigned5;
    @NonNull
    public final TextView dayUnsigned6;
    @NonNull
    public final TextView dayUnsigned7;
    /**
     * imgBack (slot 1) and txtBead (slot 2) are the two views outside the id table, and the only
     * ones given onClickListener.
     */
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView integralText;
    /**
     * stateView is slot 4 and statusBar slot 3; the binding touches neither.
     */
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView txtBead;

    /**
     * Parameters follow alphabetical field order, not slot order, so the Impl's argument list
     * reads slots 21, 7, 9 and so on.
     */
    public SignHomeBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView cardList
            , TextView daySigned1
            , TextView daySigned2
            , TextView daySigned3
            , TextView daySigned4
            , TextView daySigned5
            , TextView daySigned6
            , TextView daySigned7
            , TextView dayUnsigned1
            , TextView dayUnsigned2
            , TextView dayUnsigned3
            , TextView dayUnsigned4
            , TextView dayUnsigned5
            , TextView dayUnsigned6
            , TextView dayUnsigned7
            , ImageView imgBack
            , TextView integralText
            , MultiStateView stateView
            , View statusBar
            , RecyclerView taskList
            , TextView txtBead
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardList = cardList;
        this.daySigned1 = daySigned1;
        this.daySigned2 = daySigned2;
        this.daySigned3 = daySigned3;
        this.daySigned4 = daySigned4;
        this.daySigned5 = daySigned5;
        this.daySigned6 = daySigned6;
        this.daySigned7 = daySigned7;
        this.dayUnsigned1 = dayUnsigned1;
        this.dayUnsigned2 = dayUnsigned2;
        this.dayUnsigned3 = dayUnsigned3;
        this.dayUnsigned4 = dayUnsigned4;
        this.dayUnsigned5 = dayUnsigned5;
        this.dayUnsigned6 = dayUnsigned6;
        this.dayUnsigned7 = dayUnsigned7;
        this.imgBack = imgBack;
        this.integralText = integralText;
        this.stateView = stateView;
        this.statusBar = statusBar;
        this.taskList = taskList;
        this.txtBead = txtBead;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Set through setOnClickListener or through setVariable with id 2; a null value clears the
     * listener on both clickable views at the next pass.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
