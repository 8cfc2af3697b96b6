/*
 * Keeps a single reference, the RecyclerView of a category list, with no bindable variables or
 * listener.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LittleKnowledgeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  /**
   * The subclass passes its array slot 1 as categoryList.
   */
  public LittleKnowledgeCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
  }
}
