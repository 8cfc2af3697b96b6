/*
 * Binds a 27-view layout to one click listener. The constructor pulls every view into a 27-slot
 * array through mapBindings, hands 26 of them to the base class and keeps slot 0, the root
 * LinearLayout, as mboundView0. setOnClickListener, or setVariable with id 2, stores the listener,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and clears mDirtyFlags
 * under the object's lock. If bit 0x1 or the invalidate-all bit 0x2 was set, it attaches that one
 * listener to the back button and the seven entry and option layouts.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SingleCategoryListBindingImpl extends SingleCategoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes stays null when passed to mapBindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 9 to 26 are found by id,
        // while slots 0 to 8 are not listed here and are located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.StatusView, 9);
        sViewsWithIds.put(R.id.top_title_text, 10);
        sViewsWithIds.put(R.id.age_text, 11);
        sViewsWithIds.put(R.id.free_status_text, 12);
        sViewsWithIds.put(R.id.new_status_text, 13);
        sViewsWithIds.put(R.id.multi_state_view, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.weight_goods_root_view, 16);
        sViewsWithIds.put(R.id.goods_recycler_view, 17);
        sViewsWithIds.put(R.id.choose_age_view, 18);
        sViewsWithIds.put(R.id.age_all, 19);
        sViewsWithIds.put(R.id.all_flag, 20);
        sViewsWithIds.put(R.id.age_one, 21);
        sViewsWithIds.put(R.id.two_flag, 22);
        sViewsWithIds.put(R.id.age_two, 23);
        sViewsWithIds.put(R.id.six_flag, 24);
        sViewsWithIds.put(R.id.age_three, 25);
        sViewsWithIds.put(R.id.seven_flag, 26);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public SingleCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count: 18 id-mapped views in slots 9 to 26 plus nine tag-located
        // views in slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public SingleCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed; each slot is cast to the
        // type the base class declares at that position, so a slot paired with the wrong parameter
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[17]
            , (MultiStateView) bindings[14]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (SmartRefreshLayout) bindings[15]
            , (ImageView) bindings[26]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[8]
            , (ImageButton) bindings[1]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[16]
            );
        // Each tag-located view has the tag that mapBindings read cleared, leaving the view's tag
        // free for other uses.
        this.firstOptionLayout.setTag(null);
        this.firstEntryLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.secondEntryLayout.setTag(null);
        this.fourthEntryLayout.setTag(null);
        this.backButton.setTag(null);
        this.thirdEntryLayout.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Schedules the first executeBindings, so the listener (null until set) is applied once
        // even if it is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and replaces any pending bits; the all-ones
                // initial value of mDirtyFlags is already in place here, because field
                // initializers run before the constructor body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending as long as any dirty bit is set; there are no child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setOnClickListener passes to notifyPropertyChanged, is accepted;
        // other ids return false, and a value that is not a View.OnClickListener throws
        // ClassCastException.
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
        // The field is written before the dirty bit is set, and executeBindings reads it into a
        // local only after clearing the flags.
        this.onClickListener = onClickListener;
        synchronized(this) {
            // OR-ing keeps a still-pending 0x2, so a listener set right after construction leaves
            // the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 2 changed, then schedules executeBindings to apply the
        // new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a listener set during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onClickListener = this.onClickListener;
        // 0x3 covers both bits. Example: a listener set after construction gives 0x2 | 0x1 = 0x3,
        // so all eight views get it; a later set leaves 0x1, which still passes. A null listener
        // is applied the same way and replaces any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstOptionLayout.setOnClickListener(onClickListener);
            this.firstEntryLayout.setOnClickListener(onClickListener);
            this.secondOptionLayout.setOnClickListener(onClickListener);
            this.thirdOptionLayout.setOnClickListener(onClickListener);
            this.secondEntryLayout.setOnClickListener(onClickListener);
            this.fourthEntryLayout.setOnClickListener(onClickListener);
            this.backButton.setOnClickListener(onClickListener);
            this.thirdEntryLayout.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
