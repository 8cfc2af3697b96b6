/*
 * Finds twenty-two views of the goods detail layout, gives fifteen to the base class and keeps
 * seven as mboundView fields, then hands one click listener to eight of them. Two dirty bits drive
 * updates: setOnClickListener sets 0x1 and invalidateAll sets 0x2, and each is followed by
 * requestRebind, which schedules executeBindings. executeBindings takes and clears the bits under
 * the instance lock. If either bit was set, it assigns the current listener to every clickable
 * view in one pass.
 */
package com.alveren.sprout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.sprout.R;

public class AudioGoodsDetailBindingImpl extends AudioGoodsDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 21 are found by view id; slots 0 to 8 are absent here, so mapBindings fills
        // them from the binding tags in the layout.
        sViewsWithIds.put(R.id.StatusView, 9);
        sViewsWithIds.put(R.id.course_image, 10);
        sViewsWithIds.put(R.id.type_image, 11);
        sViewsWithIds.put(R.id.goods_name, 12);
        sViewsWithIds.put(R.id.vip_flag_view, 13);
        sViewsWithIds.put(R.id.tab_recycler_view, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.buy_view, 16);
        sViewsWithIds.put(R.id.buy_card_view, 17);
        sViewsWithIds.put(R.id.bottom_view, 18);
        sViewsWithIds.put(R.id.bottom_toolbar, 19);
        sViewsWithIds.put(R.id.comment_view, 20);
        sViewsWithIds.put(R.id.comment_edit_text, 21);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;
    public long mDirtyFlags = -1L;

    public AudioGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 22 gives the array slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public AudioGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the base class in its parameter order, not slot order: slot 2 becomes
        // buttonShare and slot 7 becomes buttonBuy. Both are tag-found views that also receive the
        // listener.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[14]
                , (ViewPager) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (EditText) bindings[21]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // buttonShare comes from tag-found slot 2, so its tag is cleared like those of the
        // mboundView fields; buttonBuy at slot 7 gets the same step below.
        this.buttonShare.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.buttonBuy.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings assigns a null listener to all eight
        // views unless setOnClickListener runs first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 2 is the only variable, and it is also the id announced by notifyPropertyChanged in
        // setOnClickListener; other ids return false and change nothing.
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
        // Sets the bit under the same lock that executeBindings uses to take the flags, so a
        // change is never cleared without being seen.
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
        // Read after the flags are cleared, so a concurrent set is either seen here or leaves its
        // bit for the next pass.
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both bits: flags of 0x1 after a set, or 0x2 after invalidateAll, both pass,
        // while 0 means nothing changed and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
            this.buttonShare.setOnClickListener(onClickListener);
            this.mboundView3.setOnClickListener(onClickListener);
            this.mboundView4.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.buttonBuy.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
