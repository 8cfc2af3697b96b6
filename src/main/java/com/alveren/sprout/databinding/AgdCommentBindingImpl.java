/*
 * Maps a 2-slot view array into the superclass fields. There is no variable to apply, so a binding
 * pass only clears the pending flag. The root view at slot 0 is the MultiStateView, and the
 * RecyclerView is found by its id.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public class AgdCommentBindingImpl extends AgdCommentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Single entry: R.id.comment_recycler_view maps to slot 1, which the constructor casts into
   * recyclerView.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.comment_recycler_view, 1);
  }

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AgdCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  public AgdCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, so multiStateView is the layout's root view; no separate root field
    // is kept.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (MultiStateView) bindings[0]
        );
    this.multiStateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 exists, because there is no listener bit to track.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only clears the flag; afterwards hasPendingBindings reports
    // false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
