/*
 * Builds a 24-slot view array from the playback layout and passes 23 of those views to the parent
 * in positional order. Seven clickable views stay wired to one shared click listener. Slots 0 to 7
 * hold the root and those seven views; slots 8 to 23 come from the id map. Changes flow through a
 * two-bit mask: setOnClickListener sets 0x1 and invalidateAll sets 0x2, each requests a rebind,
 * and executeBindings consumes the mask and reapplies the listener to all seven views together.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class KnowLedgePlayBindingImpl extends KnowLedgePlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex =new SparseIntArray();
    static {
        sViewIdToIndex.put(R.id.StatusView, 8);
        sViewIdToIndex.put(R.id.top_view, 9);
        sViewIdToIndex.put(R.id.share_btn, 10);
        sViewIdToIndex.put(R.id.time_btn, 11);
        sViewIdToIndex.put(R.id.multi_state_view, 12);
        sViewIdToIndex.put(R.id.course_image, 13);
        sViewIdToIndex.put(R.id.course_name, 14);
        sViewIdToIndex.put(R.id.seek_bar, 15);
        sViewIdToIndex.put(R.id.play_btns, 16);
        sViewIdToIndex.put(R.id.music_symbol_1, 17);
        sViewIdToIndex.put(R.id.music_symbol_2, 18);
        sViewIdToIndex.put(R.id.recommend_goods_view, 19);
        sViewIdToIndex.put(R.id.goods_recycler_view, 20);
        sViewIdToIndex.put(R.id.comment_view, 21);
        sViewIdToIndex.put(R.id.comment_title, 22);
        sViewIdToIndex.put(R.id.comment_recycler_view, 23);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public KnowLedgePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 is one more than the highest slot index in use, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewIdToIndex));
    }
    public KnowLedgePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. For instance, the
        // third argument, backButton, is slot 6, while chapterList is slot 23.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.alveren.common.view.CircleImageView) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.alveren.common.view.MultiStateView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (com.alveren.sprout.view.TextSeekBar) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Every view that is later handed the listener has its tag cleared here, along with the
        // root at slot 0.
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        // Slot 0 must be a RelativeLayout; any other root type fails this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.favoriteButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first rebind sets the listener, possibly null, on all
        // seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2 is accepted; any other id returns false and leaves the listener unchanged. A
        // value for id 2 that is not a listener throws ClassCastException at the cast.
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
            // Bit 0x1 is ORed in, so a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 2 are notified before the rebind is requested. The views themselves
        // change only when executeBindings runs.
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
            // Reading and zeroing happen in one locked block. A bit set concurrently therefore
            // lands either in this pass or in the next, never in neither.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // Both bits trigger the same work. For example, flags 0x1 after a listener change give 0x1
        // & 0x3 = 0x1, so all seven views receive the same listener instance.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(onClickListener);
            this.backButton.setOnClickListener(onClickListener);
            this.shareButton.setOnClickListener(onClickListener);
            this.favoriteButton.setOnClickListener(onClickListener);
            this.previousButton.setOnClickListener(onClickListener);
            this.nextButton.setOnClickListener(onClickListener);
            this.menuButton.setOnClickListener(onClickListener);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
