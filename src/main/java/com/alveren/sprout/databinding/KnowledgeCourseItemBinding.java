/*
 * Declares the views of a course list item plus a click listener that the subclass applies to
 * itemLayout. The views are text fields, a cover image, a label group and two relative layouts.
 * The fields are final and are filled once, by position, from the subclass's view array.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;

public abstract class KnowledgeCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView coverImage;

  /**
   * A label group from an external labels library. The subclass casts its array entry to this
   * type.
   */
  @NonNull
  public final LabelsView tagLabels;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * A bindable listener slot. No view reads it until the subclass rebinds.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Takes nine views, passed by position from the subclass, so the argument order here and in its
   * super call must stay in step.
   */
  public KnowledgeCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText, ImageView coverImage, LabelsView tagLabels,
      RelativeLayout contentLayout, TextView countText, RelativeLayout itemLayout,
      TextView timeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.coverImage = coverImage;
    this.tagLabels = tagLabels;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
