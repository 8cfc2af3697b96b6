/*
 * Exposes three TextViews, a CircleImageView and an ImageView from a layout with no bindable
 * variables, storing each view handed to the constructor in a final field.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.CircleImageView;

public abstract class AgdCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final ImageView imageView;

  /**
   * Three parameters are TextViews, so their order alone decides which field gets which view.
   */
  public AgdCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewFirst, TextView textViewSecond, CircleImageView circleImageView,
      TextView textViewThird, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.circleImageView = circleImageView;
    this.textViewThird = textViewThird;
    this.imageView = imageView;
  }
}
