/*
 * Finds the withdrawal form's thirteen views by slot, hands twelve of them to WithdrawalBinding
 * and keeps the root in mboundView0, then keeps the five clickable views pointed at the current
 * listener. setOnClickListener raises bit 0 and invalidateAll raises bit 1, and each requests a
 * rebind. executeBindings takes and clears the bits and, when either one is set, copies the
 * listener onto all five views.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;

public class WithdrawalBindingImpl extends WithdrawalBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 12 come from this table. Slot 0 is the root and slots 1 to 5 the views that
        // take the click listener, 13 in all.
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.state_view, 7);
        sViewsWithIds.put(R.id.card_image, 8);
        sViewsWithIds.put(R.id.bank_name_text, 9);
        sViewsWithIds.put(R.id.amount_edit, 10);
        sViewsWithIds.put(R.id.balance_text, 11);
        sViewsWithIds.put(R.id.remarks_text, 12);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public WithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view found by id lands in its table slot, so R.id.remarks_text fills bindings[12],
        // which the next constructor passes in as remarksText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public WithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (EditText) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (Button) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[12]
                , (MultiStateView) bindings[7]
        );
        // Only the five tag-found views and the root have their tags cleared; the views in slots 6
        // to 12 were found by id and are left alone.
        this.backBtn.setTag(null);
        this.cardSelectFrame.setTag(null);
        this.cardSelectBankBtn.setTag(null);
        this.allAmountBtn.setTag(null);
        this.cashBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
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

    /**
     * A variable of the wrong type for id 2 fails the cast with ClassCastException before anything
     * is stored.
     */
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
        // The field is written before the flag is raised under the lock, so a pass that sees the
        // flag also sees the new listener.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of bindable property 2 that the listener changed, then asks for the
        // rebind that will apply it.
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
        // Bit 0 comes from setOnClickListener and bit 1 from invalidateAll. For example, flags of
        // 0x1 give 0x1 & 0x3 = 1, so all five views get the listener, while flags of 0 from a
        // second pass in a row skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backBtn.setOnClickListener(onClickListener);
            this.cardSelectFrame.setOnClickListener(onClickListener);
            this.cardSelectBankBtn.setOnClickListener(onClickListener);
            this.allAmountBtn.setOnClickListener(onClickListener);
            this.cashBtn.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
