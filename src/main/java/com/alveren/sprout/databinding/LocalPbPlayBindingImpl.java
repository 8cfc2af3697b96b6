/*
 * Maps a twenty-three-slot view array onto the parent's twenty-two fields plus its own root field,
 * and applies one click listener to eleven buttons. The listener enters through setVariable with
 * id 2 or through setOnClickListener, which store it, OR in bit 0x1 and request a rebind.
 * invalidateAll, also called from the constructor, sets bit 0x2. executeBindings swaps the flags
 * to zero under the lock and, if either bit was set, passes the listener to all eleven buttons.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocalPbPlayBindingImpl extends LocalPbPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 22 come from ids; slots 0 to 11 have no entry and are found by tag.
        sViewsWithIds.put(R.id.multi_state_view, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.play_opera_view, 14);
        sViewsWithIds.put(R.id.show_progress_number, 15);
        sViewsWithIds.put(R.id.seek_bar, 16);
        sViewsWithIds.put(R.id.tips_view, 17);
        sViewsWithIds.put(R.id.icon_tips_image, 18);
        sViewsWithIds.put(R.id.right_opera_view, 19);
        sViewsWithIds.put(R.id.show_total_time, 20);
        sViewsWithIds.put(R.id.finish_view, 21);
        sViewsWithIds.put(R.id.top_zz_view, 22);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public LocalPbPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, eleven tagged buttons at 1 to 11 and eleven id-mapped views at
        // 12 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LocalPbPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 7 is prevButton, slot 3
        // nextButton and slot 21 controlBar. Every tagged slot from 1 to 11 lands on a clickable
        // button.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[4]
            , (com.alveren.common.view.MultiStateView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            );
        // Tags are cleared only on tagged slots 1 to 11 and the root, and each of these eleven
        // buttons also gets the listener in executeBindings.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.firstTextButton.setTag(null);
        this.favoriteButton.setTag(null);
        // Set after the parent constructor, since the parent has no root field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextButton.setTag(null);
        this.thirdTextButton.setTag(null);
        this.shareButton.setTag(null);
        this.modeButton.setTag(null);
        this.listButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value. 0x2 alone still matches the 0x3 mask, so a
                // full rebind reapplies the listener.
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
        // Accepts only id 2 and returns true; other ids return false with no change, and a value
        // of another type fails the cast.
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
            // The OR keeps a pending 0x2; for example, flags of 0x2 become 0x3 and still cause
            // only one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the id that setVariable accepts.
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
            // Reading and zeroing happen under one lock, so a setter that runs after this point
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        // Bits 0x1 and 0x2 both lead here: 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, and only 0 skips the
        // assignments. The same listener, null included, goes to every button in the block.
        if ((dirtyFlags & 0x3L) != 0) {
                this.nextButton.setOnClickListener(onClickListener);
                this.playButton.setOnClickListener(onClickListener);
                this.favoriteButton.setOnClickListener(onClickListener);
                this.secondTextButton.setOnClickListener(onClickListener);
                this.thirdTextButton.setOnClickListener(onClickListener);
                this.shareButton.setOnClickListener(onClickListener);
                this.modeButton.setOnClickListener(onClickListener);
                this.listButton.setOnClickListener(onClickListener);
                this.moreButton.setOnClickListener(onClickListener);
                this.prevButton.setOnClickListener(onClickListener);
                this.firstTextButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
