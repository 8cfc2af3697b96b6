/*
 * Base binding for a layout with a head image, a status view, two text views and one bindable
 * click listener. Subclasses receive the views already resolved and must implement
 * setOnClickListener to store the listener and schedule a rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ParentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView myHeadImageView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final TextView userPhoneTextView;

    /**
     * Shared by the setter and executeBindings in the subclass, which writes it without holding
     * the flag lock.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public ParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView myHeadImageView, View statusBarView, TextView userNameTextView, TextView userPhoneTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myHeadImageView = myHeadImageView;
        this.statusBarView = statusBarView;
        this.userNameTextView = userNameTextView;
        this.userPhoneTextView = userPhoneTextView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
