/*
 * Declares the layout's image, message text and cancel and confirm buttons as final fields, plus
 * one bindable click listener. TipDialogBindingImpl implements setOnClickListener by storing the
 * listener and scheduling a rebind that attaches it to both buttons.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TipDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageView;

    public TipDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , Button cancelButton
            , Button confirmButton
            , TextView messageView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }


    /**
     * Null is accepted and, once bound, replaces whatever listener the buttons had.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener) ;

    @Bindable public View.OnClickListener onClickListener;
}
