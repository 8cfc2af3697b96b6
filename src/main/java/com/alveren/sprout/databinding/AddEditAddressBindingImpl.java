/*
 * Resolves a 10-slot view array into the superclass fields and applies one click listener to three
 * views: the Button, the ImageButton and linearLayoutSecond. Bit 0x1 of dirtyFlags marks a new
 * listener and bit 0x2 marks a full invalidate. executeBindings snapshots and clears the bits
 * under the lock, then rebinds when either is set. The constructor's closing invalidateAll
 * guarantees the first pass.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddEditAddressBindingImpl extends AddEditAddressBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Fills slots 4–9. For example, R.id.person_name maps to 5 and becomes editTextSecond,
   * R.id.address_detail_edit maps to 8 and becomes editTextFirst, and R.id.bottom_view maps to 9
   * and becomes linearLayoutFirst.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.StatusView, 4);
    viewIdMap.put(R.id.person_name, 5);
    viewIdMap.put(R.id.person_phone, 6);
    viewIdMap.put(R.id.show_province_city_area, 7);
    viewIdMap.put(R.id.address_detail_edit, 8);
    viewIdMap.put(R.id.bottom_view, 9);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AddEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root at 0, the tagged views at 1–3, and the id-mapped views at 4–9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  public AddEditAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // linearLayoutSecond comes from tagged slot 2 and is one of the click targets.
    // linearLayoutFirst comes from id-mapped slot 9 and never receives the listener.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (EditText) bindings[8]
        , (LinearLayout) bindings[9]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (Button) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[7]
        , (ImageButton) bindings[1]
        );
    // Only the tag-located views have their binding tags cleared: the root, the button,
    // linearLayoutSecond and the image button.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    this.linearLayoutSecond.setTag(null);
    this.imageButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 0x2 forces the next executeBindings to apply the listener,
      // whatever bits were set before.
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
    // Only id 2 (onClickListener) is accepted; for any other id the method returns false and
    // nothing changes.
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
      // Setting the bit under the lock, then requesting a rebind, lets the scheduled pass pick up
      // the new listener.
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
    // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for a later
    // pass. Example: 0x2 from the constructor plus 0x1 from a setter gives 0x3 here.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener onClickListener = this.onClickListener;

    // The LinearLayout receives the same listener as the two buttons, so all three clicks reach
    // one handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(onClickListener);
      this.linearLayoutSecond.setOnClickListener(onClickListener);
      this.imageButton.setOnClickListener(onClickListener);
    }
  }
}
