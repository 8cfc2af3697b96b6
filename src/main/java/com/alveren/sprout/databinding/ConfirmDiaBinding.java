/*
 * Exposes the confirm dialog's views as final fields (an image, a message text and two buttons),
 * plus a bindable click listener that the subclass attaches to both buttons. The view fields are
 * set once in the constructor; the listener changes only through the abstract setOnClickListener.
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

/**
 * Views of the confirm dialog, plus the click listener of its two buttons.
 */
public abstract class ConfirmDiaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    /**
     * Read by executeBindings. Assign it through setOnClickListener so that the change is flagged
     * and rebound.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public ConfirmDiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIcon,
            TextView messageView,
            Button cancelButton,
            Button okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.messageView = messageView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
