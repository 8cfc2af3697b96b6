/*
 * Keeps typed references to the views of one inflated layout, including a pager and four views
 * that share one click listener. The constructor fills a 19-slot array from the view tree, passes
 * the slots to the parent class, clears the mapping tags and calls invalidateAll. setVariable
 * routes id 2 to setOnClickListener, which sets dirty bit 0x1 and schedules a rebind.
 * executeBindings consumes the flags under the object lock and sets the listener on the four
 * views.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainBindingImpl extends MainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Slots 5 to 18 are located by view id. Slots 1 to 4 are absent, so those views are found
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view_pager, 5);
        sViewsWithIds.put(R.id.bottom_view, 6);
        sViewsWithIds.put(R.id.main_home_bg, 7);
        sViewsWithIds.put(R.id.main_home_icon, 8);
        sViewsWithIds.put(R.id.main_home_title_text, 9);
        sViewsWithIds.put(R.id.main_story_bg, 10);
        sViewsWithIds.put(R.id.main_story_icon, 11);
        sViewsWithIds.put(R.id.main_story_title_text, 12);
        sViewsWithIds.put(R.id.main_pic_book_bg, 13);
        sViewsWithIds.put(R.id.main_pic_book_icon, 14);
        sViewsWithIds.put(R.id.main_pic_book_title_text, 15);
        sViewsWithIds.put(R.id.main_parent_bg, 16);
        sViewsWithIds.put(R.id.main_parent_icon, 17);
        sViewsWithIds.put(R.id.main_parent_title_text, 18);
    }
    @NonNull
    public final RelativeLayout rootLayout;
                        /**
                         * Bitmask of pending work: 0x1 after a listener change and 0x2 after
                         * invalidateAll. The -1 initial value never survives the constructor.
                         */
                        public long dirtyFlags = -1L;
                            public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                                this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
                            }
                                public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                                    // The casts must line up with the parent constructor's
                                    // parameter order and with the view type in each slot; a
                                    // mismatch, such as slot 5 not holding a NoScrollViewPager,
                                    // fails with ClassCastException.
                                    super(bindingComponent, root, 0
                    , (android.widget.RelativeLayout) bindings[6]
                    , (android.widget.ImageView) bindings[7]
                    , (android.widget.ImageView) bindings[8]
                    , (android.widget.TextView) bindings[9]
                    , (android.widget.RelativeLayout) bindings[1]
                    , (android.widget.ImageView) bindings[16]
                    , (android.widget.ImageView) bindings[17]
                    , (android.widget.TextView) bindings[18]
                    , (android.widget.RelativeLayout) bindings[4]
                    , (android.widget.ImageView) bindings[13]
                    , (android.widget.ImageView) bindings[14]
                    , (android.widget.TextView) bindings[15]
                    , (android.widget.RelativeLayout) bindings[3]
                    , (android.widget.ImageView) bindings[10]
                    , (android.widget.ImageView) bindings[11]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.RelativeLayout) bindings[2]
                    , (com.alveren.common.view.NoScrollViewPager) bindings[5]
                    );
                                        // Clears the tags that were used to locate these four
                                        // views, the ones that receive the listener in
                                        // executeBindings.
                                        this.homeTab.setTag(null);
                                        this.categoryTab.setTag(null);
                                        this.cartTab.setTag(null);
                                        this.mineTab.setTag(null);
                                        // The root lives in slot 0 and is kept in a field of its
                                        // own rather than passed to the parent.
                                        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
                                        this.rootLayout.setTag(null);
                                        // Attaches this binding to the root view so it can be
                                        // retrieved from that view later.
                                        setRootTag(root);
                                        // Runs after every field is assigned, since the rebind it
                                        // schedules reads these views.
                                        invalidateAll();
                                    }
                                       @Override
                    public void invalidateAll() {
                        synchronized(this) {
                                // Overwrites rather than ORs; 0x2 alone is enough because
                                // executeBindings reacts to either bit.
                                dirtyFlags = 0x2L; 
                        }
                        requestRebind();
                    }
                       @Override
                    public boolean hasPendingBindings() {
                        synchronized(this) {
                            if (dirtyFlags != 0) {
                                return true;
                            }
                        }
                        return false;
                    }
                       @Override
                    public boolean setVariable(int variableId, @Nullable Object variable)  {
                        boolean variableSet = true;
                        // Id 2 is the only variable, and it is the same id reported by
                        // notifyPropertyChanged in setOnClickListener.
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
                        // Stored before the dirty bit is set, so a pass that finds 0x1 reads the
                        // new listener.
                        this.clickListener = OnClickListener;
                        synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                        // Notifies property callbacks for id 2, then schedules the rebind that
                        // applies the listener.
                        notifyPropertyChanged(2);
                        super.requestRebind();
                    }
                       @Override
                    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                        // The parent was given 0 observable fields, so no field change ever marks
                        // this binding dirty.
                        return false;
                    }
                       @Override
                    public void executeBindings() {
                        long dirtyFlags = 0;
                        synchronized(this) {
                            // Copy, then clear under the lock; bits set after this point trigger
                            // their own later pass.
                            dirtyFlags = this.dirtyFlags;
                            this.dirtyFlags = 0;
                        }
                        // localize variables for thread safety
                                android.view.View.OnClickListener clickListener = this.clickListener;
                                        // Example: a listener set before the first frame leaves
                                        // the flags at 0x3, and one pass applies it to all four
                                        // views. Passing null leaves each view with no click
                                        // listener.
                                        if ((dirtyFlags & 0x3L) != 0) {
                this.homeTab.setOnClickListener(clickListener);
                this.categoryTab.setOnClickListener(clickListener);
                this.cartTab.setOnClickListener(clickListener);
            this.mineTab.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
