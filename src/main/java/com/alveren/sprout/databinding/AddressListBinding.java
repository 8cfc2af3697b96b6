/*
 * Declares handles for a layout with a Button, an ImageButton, a LinearLayout, a MultiStateView, a
 * RecyclerView and a base view, plus one bindable click listener. A subclass supplies the resolved
 * views through the constructor and applies the listener to the clickable ones during its
 * bindings.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public abstract class AddressListBinding extends ViewDataBinding {
  @NonNull
  public final View baseView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Holds the last listener passed to setOnClickListener, null until then; changes are reported as
   * a property change.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Every parameter has a distinct type except baseView, which is a plain View, so it is the field
   * most open to a wrong argument.
   */
  public AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseView, Button button, LinearLayout linearLayout, MultiStateView multiStateView,
      RecyclerView recyclerView, ImageButton imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.imageButton = imageButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
