/*
 * Locates eighteen views of the audio player layout, passes thirteen to the base class and keeps
 * five as mboundView fields, then gives one click listener to six of them. Setting the listener
 * raises dirty bit 0x1 and invalidateAll raises 0x2, and both end in requestRebind, which
 * schedules executeBindings. That method takes and clears the bits under the instance lock. If
 * either bit was set, it assigns the current listener to every clickable view at once.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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
import com.alveren.sprout.view.TextSeekBar;

public class AudioPlayBindingImpl extends AudioPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 17 come from view ids; slots 0 to 6 are not listed, so mapBindings fills them
        // from binding tags.
        sViewsWithIds.put(R.id.StatusView, 7);
        sViewsWithIds.put(R.id.top_title_text, 8);
        sViewsWithIds.put(R.id.multi_state_view, 9);
        sViewsWithIds.put(R.id.music_symbol_1, 10);
        sViewsWithIds.put(R.id.music_symbol_2, 11);
        sViewsWithIds.put(R.id.audio_image, 12);
        sViewsWithIds.put(R.id.play_audio_title, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.course_recycler_view, 15);
        sViewsWithIds.put(R.id.recommend_goods_view, 16);
        sViewsWithIds.put(R.id.recommend_recycler_view, 17);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final ImageView mboundView6;
    public long mDirtyFlags = -1L;

    public AudioPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 18 gives the array slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public AudioPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class is fed in parameter order, not slot order: slot 3 becomes buttonFavorite
        // and slot 5 becomes buttonPlay. Both are tag-found views that later receive the listener
        // alongside the mboundView fields.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (MultiStateView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (TextSeekBar) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[16]
                , (RecyclerView) bindings[17]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Both base-class buttons come from tag-found slots, so their tags are cleared here as
        // well.
        this.buttonFavorite.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.buttonPlay.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing; 0x2 alone satisfies the 0x3 check, so a
            // pending 0x1 needs no separate handling.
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
        // Only id 2 is handled, matching notifyPropertyChanged(2) in setOnClickListener; any other
        // id returns false and nothing changes. A value that is not a View.OnClickListener fails
        // the cast.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the flag is raised under the lock, so executeBindings, which
        // reads the field after taking the flags under that same lock, sees this listener.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null listener here removes the click handler from all six views.
        View.OnClickListener onClickListener = mOnClickListener;

        // Example: right after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so all six
        // views receive the listener, null at that point; a later pass with flags 0 skips the
        // block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.mboundView2.setOnClickListener(onClickListener);
            this.buttonFavorite.setOnClickListener(onClickListener);
            this.mboundView4.setOnClickListener(onClickListener);
            this.buttonPlay.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
