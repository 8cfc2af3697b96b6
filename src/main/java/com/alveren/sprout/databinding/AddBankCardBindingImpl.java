/*
 * Maps the inflated tree into 7 slots, fills the superclass fields from them, and applies one
 * click listener to the Button and the ImageButton. Work is tracked in dirtyFlags: bit 0x1 is set
 * by setOnClickListener and bit 0x2 by invalidateAll. executeBindings copies and clears the bits
 * under the lock and rebinds if either was set. The constructor calls invalidateAll, so a first
 * pass is always scheduled.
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

public class AddBankCardBindingImpl extends AddBankCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Covers slots 3–6. For example, R.id.bank_card_name_edittext maps to 4, which the constructor
   * casts into editTextFirst, and R.id.bank_name maps to 6, which becomes textView. Slots 0–2 are
   * found by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.StatusView, 3);
    viewIdMap.put(R.id.bank_card_name_edittext, 4);
    viewIdMap.put(R.id.bank_card_number_edittext, 5);
    viewIdMap.put(R.id.bank_name, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AddBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots in all: the root at 0, the tagged views at 1–2, and the id-mapped views at 3–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public AddBankCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[6]
        , (Button) bindings[2]
        , (ImageButton) bindings[1]
        );
    // Only the tag-located views (the button, the root and the image button) have their binding
    // tags cleared once mapping is done.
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
      // 0x2 on its own is enough to make the next pass apply the listener, because executeBindings
      // tests 0x3.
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
    // Id 2 is onClickListener. Any other id returns false, and a value that is not a
    // View.OnClickListener fails at the cast.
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
      // Setting the bit under the lock before requestRebind ensures the scheduled pass sees the
      // new listener.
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
    // Copying and zeroing under one lock means a change made after the snapshot is kept for the
    // next pass rather than dropped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener onClickListener = this.onClickListener;

    // Runs when the listener changed (0x1) or after a full invalidate (0x2); a null listener is
    // passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(onClickListener);
      this.imageButton.setOnClickListener(onClickListener);
    }
  }
}
