/*
 * Holds fixed references to the views of an input screen and one shared click listener. A concrete
 * subclass fills the view fields from the inflated layout and decides which of these views receive
 * the listener whenever it changes.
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

public abstract class InputExpressBinding extends ViewDataBinding {
  @NonNull
  public final View inputContainer;

  @NonNull
  public final EditText expressionInput;

  @NonNull
  public final EditText resultInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton clearButton;

  /**
   * Holds the listener last passed to setOnClickListener. It is marked bindable so that assigning
   * it can notify observers under a property id.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Every view argument must already be resolved when this runs. The superclass receives the
   * component, the root and the count of observed fields before the views are stored.
   */
  public InputExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inputContainer, EditText expressionInput, EditText resultInput, TextView titleText,
      ImageButton deleteButton, Button confirmButton, ImageButton clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContainer = inputContainer;
    this.expressionInput = expressionInput;
    this.resultInput = resultInput;
    this.titleText = titleText;
    this.deleteButton = deleteButton;
    this.confirmButton = confirmButton;
    this.clearButton = clearButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
