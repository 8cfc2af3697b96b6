/*
 * Maps a row layout's views into the three text fields of ExpressItemBinding and otherwise does
 * nothing on rebind. The short constructor fills a four-slot array by view id and by root tag, and
 * the long one casts the slots into the superclass fields. With no variables, the dirty flag only
 * tracks whether a requested pass is still outstanding.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ExpressItemBindingImpl extends ExpressItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3 are found by id, and slot 0 is the root layout. Index 3 is the highest,
        // matching the array size of 4.
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.express_content, 3);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: full rebind requested
    public long mDirtyFlags = -1L;

    public ExpressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedViews, sViewsWithIds));
    }

    public ExpressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here. date_text (slot 1) becomes companyText, express_content (slot 3)
        // becomes numberText, and time_text (slot 2) becomes statusText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, so this value alone means a pass is pending.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // This binding never writes to the text views; a pass only resets the flag so that
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
