/*
 * Maps a seventeen-slot view array onto the parent's fields and routes one click listener to four
 * buttons. setVariable or setOnClickListener stores the listener, sets flag bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the flags under the lock. If bit 0x1 or the
 * invalidate-all bit 0x2 was set, it assigns the listener to each of those buttons.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocalAudioPlayBindingImpl extends LocalAudioPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 5 to 16; slots 1 to 4 and the root at 0 have no entry here and are found
        // by tag.
        sViewsWithIds.put(R.id.StatusView, 5);
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.share_btn, 7);
        sViewsWithIds.put(R.id.time_btn, 8);
        sViewsWithIds.put(R.id.multi_state_view, 9);
        sViewsWithIds.put(R.id.course_image, 10);
        sViewsWithIds.put(R.id.course_name, 11);
        sViewsWithIds.put(R.id.seek_bar, 12);
        sViewsWithIds.put(R.id.play_btns, 13);
        sViewsWithIds.put(R.id.music_symbol_1, 14);
        sViewsWithIds.put(R.id.music_symbol_2, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public LocalAudioPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LocalAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are sixthButton, thirdButton, secondButton and firstButton, and these four
        // are exactly the views that receive the click listener.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.alveren.common.view.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.alveren.common.view.MultiStateView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.alveren.sprout.view.TextSeekBar) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears tags on the views that were found by tag, which are the four buttons and the
        // root; views from the id table keep theirs.
        this.firstButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.sixthButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here and bit 0x1 only by the setter. The constructor's call
                // leaves 0x2, so the first rebind assigns the listener even if none was supplied,
                // which gives null.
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
        // value that is not a View.OnClickListener throws ClassCastException at this cast.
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
            // ORed rather than assigned, so a pending 0x2 from invalidateAll survives; for
            // example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change under the same id setVariable accepts, before the
        // rebind is requested.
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
            // Copying and clearing happen together under the lock. A listener set while bindings
            // run therefore adds its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the listener is applied. After only a setter call they are 0x1, which is also applied,
        // and with 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
                this.firstButton.setOnClickListener(onClickListener);
                this.secondButton.setOnClickListener(onClickListener);
                this.thirdButton.setOnClickListener(onClickListener);
                this.sixthButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
