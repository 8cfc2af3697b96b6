/*
 * Declares references to twenty-two views plus a bindable click-listener field. The views include
 * a ViewPager, a SeekBar, a MultiStateView, three Buttons, eleven ImageButtons and two TextViews.
 * The views are final and fixed in the constructor. The listener changes only through the abstract
 * setOnClickListener. LocalPbPlayBindingImpl's version records a dirty bit and requests a rebind
 * that passes the listener to eleven of these views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.view.MultiStateView;

public abstract class LocalPbPlayBinding extends ViewDataBinding {

    /**
     * Holds the last listener passed in. The same object is shared by every clickable view, so it
     * has to tell the views apart itself, for example by view id.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final RelativeLayout controlBar;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final Button firstTextButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final Button secondTextButton;

    @NonNull
    public final Button thirdTextButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView totalTimeText;

    @NonNull
    public final ImageButton modeButton;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageButton listButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ImageButton moreButton;

    /**
     * Twenty-two views in a fixed order. Callers cast slots positionally, so inserting a parameter
     * shifts every later one.
     */
    public LocalPbPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton prevButton, ImageButton nextButton, RelativeLayout controlBar
        , ImageButton playButton, Button firstTextButton, ImageView coverImage
        , ImageButton favoriteButton, MultiStateView stateView, Button secondTextButton
        , Button thirdTextButton, ImageButton shareButton, LinearLayout bottomLayout
        , LinearLayout sideLayout, SeekBar progressBar, TextView currentTimeText, TextView totalTimeText
        , ImageButton modeButton, RelativeLayout headerLayout, ImageButton listButton
        , View divider, ViewPager pager, ImageButton moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.controlBar = controlBar;
        this.playButton = playButton;
        this.firstTextButton = firstTextButton;
        this.coverImage = coverImage;
        this.favoriteButton = favoriteButton;
        this.stateView = stateView;
        this.secondTextButton = secondTextButton;
        this.thirdTextButton = thirdTextButton;
        this.shareButton = shareButton;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.progressBar = progressBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.modeButton = modeButton;
        this.headerLayout = headerLayout;
        this.listButton = listButton;
        this.divider = divider;
        this.pager = pager;
        this.moreButton = moreButton;
    }

    /**
     * Left abstract because the implementation both stores the listener and marks the binding for
     * rebinding. Writing mClickListener directly would not reach the views.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

}
