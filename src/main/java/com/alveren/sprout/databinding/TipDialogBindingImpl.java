/*
 * Maps five views into slots, passes the image, both buttons and the message text to
 * TipDialogBinding, and keeps the root LinearLayout as mboundView0. Setting the listener, directly
 * or through setVariable with id 2, stores it, sets dirty bit 0x1, notifies observers and requests
 * a rebind. executeBindings takes and clears the flags under lock. If bit 0x1 or the invalidate
 * bit 0x2 is set, it gives both buttons the same listener, which then has to tell cancel from
 * confirm by the clicked view.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TipDialogBindingImpl extends TipDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are id-mapped; the root in slot 0 and the two buttons in slots 1 and 2 are
        // not listed and are found through their tags.
        sViewsWithIds.put(R.id.dia_icon, 3);
        sViewsWithIds.put(R.id.show_message, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public TipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, two buttons, the image and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot: cancel is slot 1 and confirm is slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the two buttons and, below, the root.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the buttons receive the listener state once, even if it is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and replaces the all-ones starting value.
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
        // Id 2 matches the id passed to notifyPropertyChanged; a value that is not a listener
        // throws ClassCastException, and other ids return false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so setting the listener right after construction yields
            // 0x3.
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
        // Reading and zeroing together under the lock means a later set re-marks the flags and is
        // bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // Example: flags 0x1 after a second setOnClickListener give 0x1 & 0x3 = 0x1, which is
        // non-zero, so both buttons are updated; flags 0 skip the update.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(onClickListener);
            this.confirmButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
