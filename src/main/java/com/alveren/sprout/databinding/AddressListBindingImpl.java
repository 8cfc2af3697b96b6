/*
 * Maps a 7-slot view array into the superclass fields and applies one click listener to the Button
 * and the ImageButton. setOnClickListener sets bit 0x1 in dirtyFlags and invalidateAll sets bit
 * 0x2. executeBindings clears both under the lock and rebinds if either was present. The
 * constructor ends with invalidateAll, so the listener is applied once even if it is never set.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

public class AddressListBindingImpl extends AddressListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Fills slots 3–6. For example, R.id.recycler_view maps to 5 and becomes recyclerView, and
   * R.id.bottom_view maps to 6 and becomes linearLayout. Slots 0–2 are located by binding tags.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.StatusView, 3);
    viewIdMap.put(R.id.multi_state_view, 4);
    viewIdMap.put(R.id.recycler_view, 5);
    viewIdMap.put(R.id.bottom_view, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AddressListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root at 0, the button and image button at 2 and 1, and the id-mapped views at
    // 3–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public AddressListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView and the MultiStateView are only exposed here; this binding sets nothing on
    // them.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (Button) bindings[2]
        , (LinearLayout) bindings[6]
        , (MultiStateView) bindings[4]
        , (RecyclerView) bindings[5]
        , (ImageButton) bindings[1]
        );
    // Binding tags are cleared on the tag-located views only: the button, the root and the image
    // button.
    this.button.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 suffices because executeBindings rebinds whenever any bit in 0x3 is set.
      dirtyFlags = 0x2L;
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
    // Only variable id 2 is known here; the method returns false for any other id.
    if (2 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.onClickListener = OnClickListener;
    synchronized(this) {
      // Set under the lock shared with executeBindings, before the rebind request, so the new
      // listener is not skipped.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear in one locked step, so a listener set mid-pass triggers a further pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener onClickListener = this.onClickListener;

    // Applies the listener to both buttons after a listener change (0x1) or a full invalidate
    // (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(onClickListener);
      this.imageButton.setOnClickListener(onClickListener);
    }
  }
}
