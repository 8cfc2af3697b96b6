/*
 * Routes one click listener to eighteen views of a twenty-slot layout. mapBindings fills the slot
 * array, with slot 19 located by R.id.StatusView and the other slots filled from the layout's
 * binding tags. The constructor casts each slot, clears the tags and calls invalidateAll.
 * setVariable or setOnClickListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock and, when bit 0x1 or 0x2 is set, assigns the
 * listener to slots 1 through 18, never to the root or the status view.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.R;

public class ParentBindingImpl extends ParentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the StatusView id to slot 19, one past the tagged slots 0 to 18; the second
        // constructor passes that slot on as statusBarView.
        sViewsWithIds.put(R.id.StatusView, 19);
    }

    /**
     * Slot 0, the root; its tag is cleared but it never gets the listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These fields hold slots 1 and 5 to 18; slots 2 to 4 are held by the superclass fields
     * instead.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;

    public ParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must be the highest slot index plus one, because slot 19 is read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order matters: 2 becomes myHeadImageView, 19 statusBarView, 3 userNameTextView and 4
     * userPhoneTextView; a slot holding the wrong view type fails its cast.
     */
    public ParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView18 = (android.widget.TextView) bindings[18];
        // statusBarView is not in this list; it is the slot found by id rather than by tag.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.myHeadImageView.setTag(null);
        this.userNameTextView.setTag(null);
        this.userPhoneTextView.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView11.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView13.setTag(null);
        this.mboundView14.setTag(null);
        this.mboundView15.setTag(null);
        this.mboundView16.setTag(null);
        this.mboundView17.setTag(null);
        this.mboundView18.setTag(null);
        // Tags the root with this binding, then invalidateAll sets 0x2 so the first
        // executeBindings applies the listener even if none was ever set, in which case null is
        // applied.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted and null passes; a value that is not a View.OnClickListener throws
        // ClassCastException from the cast, and any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // Written outside the lock; executeBindings reads this field after taking the flags, not a
        // copy saved with them.
        this.mClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id setVariable matches, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever triggers a rebind here.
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

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so all eighteen views get the
        // listener, possibly null. After only setOnClickListener the flags are 0x1, and 0x1 & 0x3
        // = 1 gives the same result. Passing null removes the listener from these views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.myHeadImageView.setOnClickListener(onClickListener);
            this.userNameTextView.setOnClickListener(onClickListener);
            this.userPhoneTextView.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.mboundView7.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
            this.mboundView9.setOnClickListener(onClickListener);
            this.mboundView10.setOnClickListener(onClickListener);
            this.mboundView11.setOnClickListener(onClickListener);
            this.mboundView12.setOnClickListener(onClickListener);
            this.mboundView13.setOnClickListener(onClickListener);
            this.mboundView14.setOnClickListener(onClickListener);
            this.mboundView15.setOnClickListener(onClickListener);
            this.mboundView16.setOnClickListener(onClickListener);
            this.mboundView17.setOnClickListener(onClickListener);
            this.mboundView18.setOnClickListener(onClickListener);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces it with 0x2; bit 0x1 marks a
     * new listener and 0x2 a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
