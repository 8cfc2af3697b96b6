/*
 * Declares the view handles for one screen layout plus a single bindable click listener, and
 * leaves the listener's wiring to a subclass. A concrete subclass finds the views in the inflated
 * tree and passes them to the constructor, which stores each one in a final field. Callers reach
 * the views through these fields and set the listener through setOnClickListener. The subclass
 * then copies the listener onto its clickable views when bindings run.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

public abstract class AddBabyBinding extends ViewDataBinding {
  @NonNull
  public final View baseView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Each view argument is stored as given, so the order matters. Swapping two arguments of the
   * same type, such as the four TextViews or the two RadioButtons, still compiles but points each
   * field at the other view.
   */
  public AddBabyBinding(Object _bindingComponent, View _root, int _localFieldCount, View baseView,
      ImageButton imageButton, RadioButton radioButtonFirst, TextView textViewFirst,
      TextView textViewSecond, RadioButton radioButtonSecond, TextView textViewThird,
      TextView textViewFourth, ImageView imageView, MultiStateView multiStateView,
      EditText editText, Button button, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.imageButton = imageButton;
    this.radioButtonFirst = radioButtonFirst;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.radioButtonSecond = radioButtonSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.imageView = imageView;
    this.multiStateView = multiStateView;
    this.editText = editText;
    this.button = button;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Implementations store the listener, including null, and schedule a rebind so the clickable
   * views pick it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
