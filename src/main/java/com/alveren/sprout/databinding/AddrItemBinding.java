/*
 * Declares handles for a layout with four TextViews, two ImageButtons and a LinearLayout, plus a
 * bindable click listener. A subclass passes the resolved views to the constructor. The same
 * subclass applies the listener to the clickable ones, including the root LinearLayout.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddrItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final ImageButton imageButtonFirst;

  @NonNull
  public final ImageButton imageButtonSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Null until setOnClickListener is called; the subclass copies it onto its clickable views on
   * each rebind.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Four TextViews and two ImageButtons share types, so an argument swap compiles and silently
   * misassigns fields.
   */
  public AddrItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewFirst, TextView textViewSecond, ImageButton imageButtonFirst,
      ImageButton imageButtonSecond, TextView textViewThird, TextView textViewFourth,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.imageButtonFirst = imageButtonFirst;
    this.imageButtonSecond = imageButtonSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.linearLayout = linearLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
