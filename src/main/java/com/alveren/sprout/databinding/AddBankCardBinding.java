/*
 * Declares the handles for a layout with two EditTexts, a TextView, a Button, an ImageButton and a
 * base view, plus one bindable click listener. A subclass resolves the views and passes them to
 * the constructor in parameter order. The same subclass applies the listener when its bindings
 * run.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final View baseView;

  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final EditText editTextSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Last value given to setOnClickListener, null until set; the subclass copies it onto the
   * clickable views.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * editTextFirst and editTextSecond share a type, so swapping them in a call compiles but binds
   * each field to the other view.
   */
  public AddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseView, EditText editTextFirst, EditText editTextSecond, TextView textView,
      Button button, ImageButton imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.textView = textView;
    this.button = button;
    this.imageButton = imageButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
