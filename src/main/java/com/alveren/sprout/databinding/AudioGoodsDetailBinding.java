/*
 * Keeps final references to fifteen views of the audio goods detail layout, among them a comment
 * list, an image pager, a buy text view and a comment edit field, along with one slot for a click
 * listener. The constructor only stores the views a subclass passes up, in a fixed parameter
 * order, so the fields never change after construction. How the listener reaches the views is left
 * to setOnClickListener, which is abstract here.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the audio goods detail screen: header, tabs, pages and the buy and comment bars, plus
 * the click listener of its buttons.
 */
public abstract class AudioGoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final RecyclerView listComments;

    @NonNull
    public final ViewPager pagerImages;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutCoupon;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final TextView buttonBuy;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final EditText editComment;

    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Fifteen positional parameters include five LinearLayout, three ImageView and three TextView
     * arguments; swapping two of the same type still compiles but attaches the wrong view to a
     * field.
     */
    public AudioGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView,
            ImageView buttonShare,
            ImageView imageCover,
            ImageView imageAvatar,
            TextView textPrice,
            TextView textCount,
            RecyclerView listComments,
            ViewPager pagerImages,
            LinearLayout layoutPrice,
            LinearLayout layoutCoupon,
            LinearLayout layoutBottom,
            TextView buttonBuy,
            LinearLayout layoutFooter,
            LinearLayout layoutShare,
            EditText editComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.buttonShare = buttonShare;
        this.imageCover = imageCover;
        this.imageAvatar = imageAvatar;
        this.textPrice = textPrice;
        this.textCount = textCount;
        this.listComments = listComments;
        this.pagerImages = pagerImages;
        this.layoutPrice = layoutPrice;
        this.layoutCoupon = layoutCoupon;
        this.layoutBottom = layoutBottom;
        this.buttonBuy = buttonBuy;
        this.layoutFooter = layoutFooter;
        this.layoutShare = layoutShare;
        this.editComment = editComment;
    }

    /**
     * A null argument is permitted by the annotation.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
