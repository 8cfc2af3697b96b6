/*
 * Connects the member centre layout to its binding. mapBindings gathers the views by slot, the
 * constructor feeds them to the parent fields, and executeBindings copies the shared click
 * listener onto the back, history, exchange and buy views. setOnClickListener and invalidateAll
 * each raise a bit in mDirtyFlags and request a pass. Bit 0 means the listener changed and bit 1
 * means a full rebind, and either one leads to the same four calls.
 */
package com.alveren.sprout.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class VipCenterBindingImpl extends VipCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 14 come from this table. Slot 0 is the root and slots 1 to 4 the views that
        // take the click listener, 15 in all.
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.state_view, 6);
        sViewsWithIds.put(R.id.avatar_view, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
        sViewsWithIds.put(R.id.expire_text, 9);
        sViewsWithIds.put(R.id.card_number_text, 10);
        sViewsWithIds.put(R.id.card_recycler, 11);
        sViewsWithIds.put(R.id.privilege_recycler, 12);
        sViewsWithIds.put(R.id.description_text, 13);
        sViewsWithIds.put(R.id.agreement_text, 14);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public VipCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The second constructor casts each slot of the array returned here, so the slot count
        // must cover every index it reads, up to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public VipCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, backButton, the third parameter,
        // takes bindings[1], and agreementText, the first, takes bindings[14] because
        // agreement_text maps to 14.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (Button) bindings[4]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[12]
                , (MultiStateView) bindings[6]
                , (View) bindings[5]
        );
        // Only the four listener views and the root have their layout tags cleared. Views found
        // through the id table keep theirs.
        this.backButton.setTag(null);
        this.historyButton.setTag(null);
        this.exchangeButton.setTag(null);
        this.buyButton.setTag(null);
        // The root LinearLayout is kept here, because the parent class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass hands the current
        // listener, null until setOnClickListener runs, to the four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full rebind. The 0x3 check in executeBindings covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after any setOnClickListener or
     * invalidateAll, until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 sets the listener. Other ids return false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the flag is raised, and executeBindings reads the field
        // after taking the flags under the same lock, so a pass that sees bit 0 also sees the new
        // listener.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that property 2, the same id setVariable
        // accepts, has changed.
        notifyPropertyChanged(2);
        // Schedules a pass instead of binding now. Flags are OR-ed together, so one pass covers
        // every change made before it runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a listener set during the pass raises a
        // new flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // For example, after setOnClickListener(l) dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all
        // four views get l. After invalidateAll it is 0x2, giving 2 and the same result. A zero
        // value skips the calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(onClickListener);
            this.historyButton.setOnClickListener(onClickListener);
            this.exchangeButton.setOnClickListener(onClickListener);
            this.buyButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
