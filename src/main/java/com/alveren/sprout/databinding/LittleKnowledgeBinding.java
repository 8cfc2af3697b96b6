/*
 * Declares the views of a refreshable list screen, plus a back button, a title and one click
 * listener that the subclass assigns to the back button. The list views are a multi-state
 * container, a pull-to-refresh layout and a RecyclerView.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LittleKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final RecyclerView listView;

  /**
   * A pull-to-refresh container from an external library; only its reference is kept here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stored by setOnClickListener and read when the subclass rebinds.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Six views, in the order the subclass's super call passes them.
   */
  public LittleKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, MultiStateView stateView, RecyclerView listView,
      SmartRefreshLayout refreshLayout, ImageButton backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.stateView = stateView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
