/*
 * Declares handles for a layout with three EditTexts, two LinearLayouts, a TextView, a Button, an
 * ImageButton and a base view, plus one bindable click listener. A subclass locates the views and
 * passes them in through the constructor. The subclass also pushes the listener onto the clickable
 * views whenever bindings run, including a LinearLayout that serves as a click target.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final View baseView;

  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final EditText editTextSecond;

  @NonNull
  public final EditText editTextThird;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Holds the listener from setOnClickListener, null until one is set; callers registered for
   * property changes are told when it changes.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * The three EditTexts and the two LinearLayouts share types, so the parameter order is the only
   * thing tying each field to the right view.
   */
  public AddEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseView, EditText editTextFirst, LinearLayout linearLayoutFirst,
      EditText editTextSecond, EditText editTextThird, Button button,
      LinearLayout linearLayoutSecond, TextView textView, ImageButton imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.editTextFirst = editTextFirst;
    this.linearLayoutFirst = linearLayoutFirst;
    this.editTextSecond = editTextSecond;
    this.editTextThird = editTextThird;
    this.button = button;
    this.linearLayoutSecond = linearLayoutSecond;
    this.textView = textView;
    this.imageButton = imageButton;
  }

  /**
   * Implementations store the listener and request a rebind; null is accepted.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
