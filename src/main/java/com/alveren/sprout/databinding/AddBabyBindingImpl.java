/*
 * Turns an inflated view tree into a 14-slot array, hands the slots to the superclass fields, and
 * keeps one click listener in sync with four views. Pending work is tracked in dirtyFlags.
 * setOnClickListener sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object's lock, then applies the listener if either bit was set. The
 * constructor ends with invalidateAll, so the first binding pass always runs.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

public class AddBabyBindingImpl extends AddBabyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps view ids to slots 5–13 of the bindings array. Slots 0–4 have no entry here, so
   * mapBindings finds them through the binding tags placed on them. For example, R.id.boy_btn maps
   * to 12, and the constructor casts bindings[12] into radioButtonFirst.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.login_bottom_bg, 5);
    viewIdMap.put(R.id.StatusView, 6);
    viewIdMap.put(R.id.top_view, 7);
    viewIdMap.put(R.id.func_title, 8);
    viewIdMap.put(R.id.multi_state_view, 9);
    viewIdMap.put(R.id.hint_info, 10);
    viewIdMap.put(R.id.name_edit_text, 11);
    viewIdMap.put(R.id.boy_btn, 12);
    viewIdMap.put(R.id.girl_btn, 13);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  // Dirty flags of pending bindings
  public long dirtyFlags = -1L;

  public AddBabyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root is at 0, the tagged views at 1–4, and the id-mapped views at
    // 5–13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
  }

  public AddBabyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are watched, which is why
    // onFieldChange returns false. The casts follow the slot numbers, not the field order:
    // bindings[6] (R.id.StatusView) becomes baseView and bindings[7] (R.id.top_view) becomes
    // relativeLayout.
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (ImageButton) bindings[1]
        , (RadioButton) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (RadioButton) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (MultiStateView) bindings[9]
        , (EditText) bindings[11]
        , (Button) bindings[3]
        , (RelativeLayout) bindings[7]
        );
    // Clears the binding tags on the tag-located views (slots 1–4 here, and the root at slot 0
    // just below) once mapBindings has used them.
    this.imageButton.setTag(null);
    this.textViewFirst.setTag(null);
    this.textViewFourth.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    // Links the root view to this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // Flags a full pass and schedules it, so the listener is applied at least once, even when it
    // is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 instead of OR-ing is enough, because executeBindings tests the mask 0x3 and
      // either bit triggers the same work.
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
    // 2 is the variable id of onClickListener, the same id given to notifyPropertyChanged. Any
    // other id returns false to report that this layout has no such variable. A value of the wrong
    // type throws ClassCastException at the cast.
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
      // The bit is set under the same lock that executeBindings uses for its snapshot, and before
      // requestRebind, so the scheduled pass sees the change.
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
    // The flags are copied and zeroed in one locked step. A setter that runs after the snapshot
    // sets a fresh bit and causes another pass instead of being lost. Example: the constructor
    // leaves 0x2, setOnClickListener makes it 0x3, this pass reads 0x3 and leaves 0.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener onClickListener = this.onClickListener;

    // If either bit is set, the listener goes to all four clickable views, null included. If
    // neither is set, the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageButton.setOnClickListener(onClickListener);
      this.textViewFirst.setOnClickListener(onClickListener);
      this.textViewFourth.setOnClickListener(onClickListener);
      this.button.setOnClickListener(onClickListener);
    }
  }
}
