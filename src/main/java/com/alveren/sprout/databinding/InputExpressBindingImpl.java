/*
 * Resolves the layout's views into an index array, hands them to the parent in a fixed order, and
 * keeps the confirm and clear buttons pointed at the current click listener. A bit mask in
 * mDirtyFlags records what changed: setOnClickListener sets bit 0x1, invalidateAll sets 0x2, and
 * each then asks for a rebind. executeBindings later takes and clears the mask under the object
 * lock and reapplies the listener if either bit was set.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputExpressBindingImpl extends InputExpressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex =new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.StatusView, 3);
        sViewIdToIndex.put(R.id.express_company, 4);
        sViewIdToIndex.put(R.id.express_number_title, 5);
        sViewIdToIndex.put(R.id.express_number_edit, 6);
        sViewIdToIndex.put(R.id.scan_btn, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public InputExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7: one slot per view named in the super call
        // below, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewIdToIndex));
    }
    public InputExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. For example,
        // inputContainer is slot 3, the view mapped from R.id.StatusView, and clearButton is slot
        // 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies the listener even if
        // setOnClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value with just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses. A change made while
            // bindings run is therefore kept for the next pass instead of being wiped.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // The mask 0x3 passes for either bit. For example, after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2, so both buttons get the listener, which may still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(onClickListener);
            this.clearButton.setOnClickListener(onClickListener);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
