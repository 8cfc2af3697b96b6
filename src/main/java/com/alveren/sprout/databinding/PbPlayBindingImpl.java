/*
 * Resolves a twenty-slot layout and routes one click listener to nine of its buttons. Slots 10 to
 * 19 are found by view id and slots 0 to 9 by the layout's binding tags, and the constructor casts
 * each slot to its field before calling invalidateAll. setVariable or setOnClickListener stores
 * the listener, sets bit 0x1 and requests a rebind. executeBindings then applies the listener to
 * slots 1 to 9 once bit 0x1 or 0x2 is pending.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class PbPlayBindingImpl extends PbPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids differ from the field names they feed: bottom_view feeds bottomLayout,
        // right_opera_view feeds controlLayout, recommend_goods_view feeds playlistLayout and
        // recommend_recycler_view feeds playlistView. play_opera_view feeds progressLayout,
        // seek_bar feeds progressSeekBar, tips_view feeds startLayout, multi_state_view feeds
        // stateView, show_progress_number feeds timeText and view_pager feeds viewPager.
        sViewsWithIds.put(R.id.bottom_view, 10);
        sViewsWithIds.put(R.id.right_opera_view, 11);
        sViewsWithIds.put(R.id.recommend_goods_view, 12);
        sViewsWithIds.put(R.id.recommend_recycler_view, 13);
        sViewsWithIds.put(R.id.play_opera_view, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
        sViewsWithIds.put(R.id.tips_view, 16);
        sViewsWithIds.put(R.id.multi_state_view, 17);
        sViewsWithIds.put(R.id.show_progress_number, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 6, 8 and 9 have no public field; slot 9 is a Button, not an ImageButton.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;

    public PbPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, because the highest index is 19, from view_pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public PbPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots map to fields as follows: 1 menuButton, 2 shuffleButton, 3 previousButton,
        // 4 nextButton, 5 closeButton and 7 modeButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.alveren.common.view.MultiStateView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.alveren.common.view.NoScrollViewPager) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView9 = (android.widget.Button) bindings[9];
        // Only the tagged slots 0 to 9 have their tags cleared; the id-found slots 10 to 19 are
        // left alone.
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView6.setTag(null);
        this.modeButton.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1; 0x2 alone still satisfies the 0x3 test.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable; a value that is not a listener fails the cast.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to snapshot and clear the flags,
            // so the bit is either seen by a running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // Example: a new binding has flags 0x2, so the first pass gives all nine buttons the
        // listener, null if none was set. A later setOnClickListener sets 0x1 and the pass runs
        // again. The seek bar, RecyclerView, ViewPager and layouts are never touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuButton.setOnClickListener(onClickListener);
            this.shuffleButton.setOnClickListener(onClickListener);
            this.previousButton.setOnClickListener(onClickListener);
            this.nextButton.setOnClickListener(onClickListener);
            this.closeButton.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.modeButton.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
            this.mboundView9.setOnClickListener(onClickListener);
        }
    }

    /**
     * All bits are set until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
