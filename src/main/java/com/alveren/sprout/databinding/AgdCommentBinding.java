/*
 * Exposes a RecyclerView and a MultiStateView from a layout that has no bindable variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public abstract class AgdCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * The subclass passes the RecyclerView first and the MultiStateView second, matching this order.
   */
  public AgdCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MultiStateView multiStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.multiStateView = multiStateView;
  }
}
