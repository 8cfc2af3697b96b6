/*
 * Builds a SignHomeBinding from the inflated screen: mapBindings collects twenty-two slots, the
 * root, two further views and the nineteen ids in the table, and the second constructor casts them
 * into the base fields. The one variable, the click listener, is stored by setOnClickListener,
 * which raises dirty bit 0 and requests a rebind. executeBindings then swaps the flags out under
 * the lock and, if bit 0 or 1 is set, attaches the listener to imgBack and txtBead.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class SignHomeBindingImpl extends SignHomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 21 come from this table. Slot 0 is the root and slots 1 to 2 the views that
        // take the click listener, 22 in all.
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.state_view, 4);
        sViewsWithIds.put(R.id.integral_text, 5);
        // Day n's unsigned view sits at slot 4 + 2n and its signed view at 5 + 2n; for example,
        // day 3 gives slots 10 and 11.
        sViewsWithIds.put(R.id.day_unsigned1, 6);
        sViewsWithIds.put(R.id.day_signed1, 7);
        sViewsWithIds.put(R.id.day_unsigned2, 8);
        sViewsWithIds.put(R.id.day_signed2, 9);
        sViewsWithIds.put(R.id.day_unsigned3, 10);
        sViewsWithIds.put(R.id.day_signed3, 11);
        sViewsWithIds.put(R.id.day_unsigned4, 12);
        sViewsWithIds.put(R.id.day_signed4, 13);
        sViewsWithIds.put(R.id.day_unsigned5, 14);
        sViewsWithIds.put(R.id.day_signed5, 15);
        sViewsWithIds.put(R.id.day_unsigned6, 16);
        sViewsWithIds.put(R.id.day_signed6, 17);
        sViewsWithIds.put(R.id.day_unsigned7, 18);
        sViewsWithIds.put(R.id.day_signed7, 19);
        sViewsWithIds.put(R.id.task_list, 20);
        sViewsWithIds.put(R.id.card_list, 21);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public SignHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21 for card_list, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public SignHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow SignHomeBinding's alphabetical parameters, so the slots are out of order:
        // cardList (21) comes first and txtBead (2) last. A view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (MultiStateView) bindings[4]
                , (View) bindings[3]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[2]
        );
        // Tags are cleared only on slots 1, 2 and 0, the views not reached through the id table.
        this.imgBack.setTag(null);
        this.txtBead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value of mDirtyFlags with 0x2 and schedules the first
        // pass, so both clickable views get the listener, which is null at first.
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
            // A value that is not a View.OnClickListener throws ClassCastException; null is
            // accepted.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            // The OR keeps a bit 1 still pending from invalidateAll, so no full pass is lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable accepts.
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
        // Flags are read and cleared under the lock, so a listener set during the pass raises a
        // new flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // Mask 0x3 covers both bits: the flags are 0x1 after a listener change, 0x2 after
        // invalidateAll and 0x3 when both came before one pass, and any of them reattaches the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClickListener);
            this.txtBead.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
