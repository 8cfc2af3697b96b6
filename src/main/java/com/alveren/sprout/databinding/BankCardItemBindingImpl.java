/*
 * Binds one bank card row. Binding happens once, at construction: mapBindings finds the root and
 * the five id'd views in the inflated tree and places them in a slot array, and the constructor
 * casts them into the base class fields. The binding has no variables. Its dirty flag exists only
 * so the base class's rebind cycle can run: invalidateAll sets the flag, and executeBindings
 * clears it without touching any view.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class BankCardItemBindingImpl extends BankCardItemBinding {

    /**
     * Null because the row pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each number is the index into the array that the constructor reads, so bank_card_view
        // lands in bindings[1] and is cast to LinearLayout. Changing a number here means changing
        // the matching cast in the constructor.
        sViewsWithIds.put(R.id.bank_card_view, 1);
        sViewsWithIds.put(R.id.bank_image, 2);
        sViewsWithIds.put(R.id.bank_name, 3);
        sViewsWithIds.put(R.id.card_type, 4);
        sViewsWithIds.put(R.id.card_number, 5);
    }

    /**
     * Slot 0, the row's root FrameLayout, which has no id in sViewsWithIds.
     */
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces that with
     * 0x1 straight away.
     */
    public long mDirtyFlags = -1L;

    public BankCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: the root at index 0 and indexes 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving it untagged after
        // binding.
        this.mboundView0.setTag(null);
        // Marks the root with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps the write from racing the read-and-reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from construction until the first executeBindings, so a new row
            // reports pending work once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole binding pass, because no view depends on a variable;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
