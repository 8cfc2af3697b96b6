/*
 * Maps a ten-view layout into a 10-slot array and passes all ten views to TabWeightItemBinding.
 * These are a root LinearLayout and nine views found by id, two of them RecyclerViews. There are
 * no variables or observed fields. The binding cycle only sets the invalidate bit 0x1 at
 * construction and clears it in executeBindings. Nothing here writes to the views after
 * construction.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TabWeightItemBindingImpl extends TabWeightItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 come from these ids; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.tj_title_con, 1);
        sViewsWithIds.put(R.id.tab_wgight_title1, 2);
        sViewsWithIds.put(R.id.tj_first_goods_image, 3);
        sViewsWithIds.put(R.id.tj_first_goods_name, 4);
        sViewsWithIds.put(R.id.tj_first_goods_des, 5);
        sViewsWithIds.put(R.id.tj_recycler_view, 6);
        sViewsWithIds.put(R.id.zx_title_con, 7);
        sViewsWithIds.put(R.id.tab_wgight_title2, 8);
        sViewsWithIds.put(R.id.zx_recycler_view, 9);
    }

    public TabWeightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public TabWeightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from slot order: slot 8's TextView comes
        // third and slot 1's RelativeLayout eighth, so each cast must stay paired with its slot.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[7]
        );
        // rootLayout is set by the base constructor from slot 0; its mapping tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit, replacing the all-ones value the field initializer already wrote.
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
        // No variables exist, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the bit, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
