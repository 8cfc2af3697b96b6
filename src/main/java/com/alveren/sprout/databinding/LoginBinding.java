/*
 * Holds final references to ten views of a form: two EditTexts, two Buttons, two ImageViews, three
 * TextViews and a plain View, plus a bindable click-listener field. The constructor stores each
 * view once after ViewDataBinding gets the binding component, root and field count. Filling the
 * listener field is left to a subclass through setOnClickListener.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Starts null until a subclass's setOnClickListener writes it.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText usernameInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final Button registerButton;

    /**
     * Parameter order matches the field order callers use when casting their view slots. The ten
     * views are stored as given, with no null check.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View overlayView, TextView titleText,EditText usernameInput,
                           TextView labelText,ImageView logoImage,Button loginButton,
                           ImageView avatarImage,TextView hintText,EditText passwordInput,
                           Button registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this .titleText = titleText;
        this.usernameInput = usernameInput;
        this.labelText=labelText;
        this.logoImage=logoImage;
        this.loginButton=loginButton;
        this.avatarImage=avatarImage;
        this.hintText=hintText;
        this.passwordInput=passwordInput;
        this.registerButton=registerButton;
    }

    /**
     * Only declared here; storing the listener and attaching it to views is left to a subclass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

}
