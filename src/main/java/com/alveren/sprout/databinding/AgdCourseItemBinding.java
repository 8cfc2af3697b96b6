/*
 * Holds the views of a course row and one bindable click listener. The constructor stores the nine
 * views handed in by the subclass. Setting the listener is left to the subclass so that it can
 * mark the binding dirty and request a rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one course row of the audio goods detail, plus the click listener of its icon and buttons.
 */
public abstract class AgdCourseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @Bindable
    public View.OnClickListener mOnClickListener;

    public AgdCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            TextView titleView,
            TextView subtitleView,
            TextView detailView,
            LinearLayout actionLayout,
            ImageButton firstImageButton,
            ImageButton secondImageButton,
            Button firstButton,
            Button secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionLayout = actionLayout;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * AgdCourseItemBindingImpl applies the listener to imageView, both image buttons and
     * secondButton on the next rebind, not at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
