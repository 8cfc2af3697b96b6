/*
 * Binds the all-categories screen. The constructor maps 25 views: slots 9 to 24 have ids and go to
 * the parent's fields, while slots 0 to 8 have no id and are kept as mboundView fields here. The
 * one variable is the click listener, set by setOnClickListener or by setVariable with id 2. Each
 * set ORs bit 0x1 into mDirtyFlags and requests a rebind; invalidateAll uses bit 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, gives the
 * listener to the eight views in slots 1 to 8.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllCategoryListBindingImpl extends AllCategoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 9 because slots 0 to 8 are the unnamed views that take the click
        // listener.
        sViewsWithIds.put(R.id.age_text, 9);
        sViewsWithIds.put(R.id.free_view, 10);
        sViewsWithIds.put(R.id.sort_btn, 11);
        sViewsWithIds.put(R.id.category_recycler_view, 12);
        sViewsWithIds.put(R.id.multi_state_view, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.goods_recycler_view, 15);
        sViewsWithIds.put(R.id.age_view, 16);
        sViewsWithIds.put(R.id.age_0, 17);
        sViewsWithIds.put(R.id.all_flag, 18);
        sViewsWithIds.put(R.id.age_1, 19);
        sViewsWithIds.put(R.id.age_one, 20);
        sViewsWithIds.put(R.id.age_2, 21);
        sViewsWithIds.put(R.id.age_two, 22);
        sViewsWithIds.put(R.id.age_3, 23);
        sViewsWithIds.put(R.id.age_three, 24);
    }

    /**
     * Slot 0 is the root layout; slots 1 to 8 are the views that receive the shared click listener
     * in executeBindings.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final RelativeLayout mboundView5;
    @NonNull
    public final RelativeLayout mboundView6;
    @NonNull
    public final RelativeLayout mboundView7;
    @NonNull
    public final RelativeLayout mboundView8;
    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full invalidate; the initial -1 covers both
     * until the constructor's invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public AllCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot number, 24, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public AllCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed fields, so onFieldChange is never needed to react to
        // data changes.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[12]
                , (MultiStateView) bindings[13]
                , (SmartRefreshLayout) bindings[14]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
                , (ImageView) bindings[24]
        );
        // Each unnamed view has its tag cleared after mapping, in the same way as the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Records this binding on the root view, then invalidateAll makes the first pass bind the
        // listener, which may still be null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, so a pending 0x1 is dropped; this is
            // harmless because the 0x3 mask in executeBindings treats both bits the same way.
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
        // Id 2 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was not applied. A value that is not a View.OnClickListener throws
        // ClassCastException in the cast.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // ORs rather than assigns so a pending invalidate bit survives; for example, flags of
            // 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2, the same id setVariable checks, has
        // changed.
        notifyPropertyChanged(2);
        // Only schedules the pass; the views get the listener when executeBindings runs, not on
        // return from this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change report is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the latest listener is used even if it changed
        // between setting the bit and this pass.
        View.OnClickListener onClickListener = mOnClickListener;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is bound; after
        // setOnClickListener alone they are 0x1, which also passes; at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views share one listener, so it has to tell the clicked view apart itself;
            // a null listener removes click handling from all of them.
            this.mboundView1.setOnClickListener(onClickListener);
            this.mboundView2.setOnClickListener(onClickListener);
            this.mboundView3.setOnClickListener(onClickListener);
            this.mboundView4.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.mboundView7.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
