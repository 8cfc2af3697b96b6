/*
 * Maps a 7-slot view array into the superclass fields and applies one click listener to four
 * views, one of which is the root itself. dirtyFlags uses bit 0x1 for a new listener and bit 0x2
 * for a full invalidate. executeBindings consumes both under the lock, and the constructor calls
 * invalidateAll so the first pass runs.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddrItemBindingImpl extends AddrItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Fills slots 4–6. R.id.province_city_area maps to 4 (textViewFourth), R.id.address_detail_text
   * maps to 5 (textViewFirst) and R.id.name_phone_text maps to 6 (textViewThird), so the field
   * numbering does not follow the slot numbering.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.province_city_area, 4);
    viewIdMap.put(R.id.address_detail_text, 5);
    viewIdMap.put(R.id.name_phone_text, 6);
  }

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AddrItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0, the tagged views at 1–3, and the id-mapped views at 4–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public AddrItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, stored directly as linearLayout, so no separate root field is kept and
    // the whole item becomes a click target.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[0]
        );
    // Binding tags are cleared only on the tag-located views: slots 1–3 and the root in slot 0.
    this.textViewSecond.setTag(null);
    this.imageButtonFirst.setTag(null);
    this.imageButtonSecond.setTag(null);
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone is tested by the mask 0x3 in executeBindings, so it forces the listener to be
      // reapplied.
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
    // Id 2 maps to onClickListener; other ids return false, and a value of the wrong type throws
    // at the cast.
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
      // The bit is set under the lock and before requestRebind, so the scheduled pass cannot miss
      // it.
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
    // A locked copy-and-clear lets a setter that runs during this pass leave its bit for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener onClickListener = this.onClickListener;

    // The same listener, possibly null, goes to the two ImageButtons, textViewSecond and the root
    // LinearLayout.
    if ((dirtyFlags & 0x3L) != 0) {
      this.textViewSecond.setOnClickListener(onClickListener);
      this.imageButtonFirst.setOnClickListener(onClickListener);
      this.imageButtonSecond.setOnClickListener(onClickListener);
      this.linearLayout.setOnClickListener(onClickListener);
    }
  }
}
