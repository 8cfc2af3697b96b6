/*
 * Holds typed references to the views of the refund application screen and a click listener
 * variable that its clickable views share. A subclass finds the views and passes them to the
 * constructor, which stores each one after the base binding is set up. The listener is meant to
 * change through setOnClickListener, whose implementation records the change and schedules the
 * pass that applies it.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Refund application: the goods, goods status, reason, amount, remark and photos; the choosers,
 * submit and back share one click listener.
 */
public abstract class RefundBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout amountBtn;
    @NonNull
    public final TextView amountText;
    /**
     * Typed as a plain View, so any view kind in the layout fits here.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final LinearLayout priceBtn;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final EditText reasonInput;
    @NonNull
    public final RecyclerView refundList;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow alphabetical field-name order. Same-typed ones, such as the six TextViews
     * or the two LinearLayouts, still compile when swapped, so a subclass must match each view by
     * position.
     */
    public RefundBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout amountBtn
            , TextView amountText
            , View divider
            , TextView hintText
            , ImageView iconImage
            , ImageView ivTopBack
            , LinearLayout priceBtn
            , TextView priceText
            , EditText reasonInput
            , RecyclerView refundList
            , MultiStateView stateView
            , TextView statusText
            , Button submit
            , TextView timeText
            , TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.amountBtn = amountBtn;
        this.amountText = amountText;
        this.divider = divider;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.ivTopBack = ivTopBack;
        this.priceBtn = priceBtn;
        this.priceText = priceText;
        this.reasonInput = reasonInput;
        this.refundList = refundList;
        this.stateView = stateView;
        this.statusText = statusText;
        this.submit = submit;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The subclass's executeBindings reads this field. A direct write raises no dirty bit, so
     * assign it through setOnClickListener to get a pass scheduled.
     */
    @Bindable
    public View.OnClickListener onClickListener;
}
