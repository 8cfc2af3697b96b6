/*
 * Holds one TextView for a category item, which the subclass takes from slot 0 of its view array.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LittleKnowledgeCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Takes only one view argument; the field-count argument goes straight to the superclass.
   */
  public LittleKnowledgeCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
