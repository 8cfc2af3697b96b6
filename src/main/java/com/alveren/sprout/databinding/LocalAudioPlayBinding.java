/*
 * Declares references to sixteen views, among them a RecyclerView, a MultiStateView, a
 * TextSeekBar, a CircleImageView and six ImageButtons, plus one bindable click-listener field. The
 * view fields are final and set once in the constructor, in the order the arguments arrive. The
 * listener changes through setOnClickListener. LocalAudioPlayBindingImpl's version stores it in
 * mClickListener, marks the binding dirty and applies it to four buttons at the next rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.CircleImageView;
import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.view.TextSeekBar;

public abstract class LocalAudioPlayBinding extends ViewDataBinding {

    /**
     * Written through setOnClickListener and applied as is, so a null value removes the listeners
     * from the buttons at the next rebind.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final CircleImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final RecyclerView playlistView;

    @NonNull
    public final TextSeekBar seekBar;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The sixteen views must come in this order, because callers cast array slots positionally.
     * backgroundView is typed as a plain View.
     */
    public LocalAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, CircleImageView coverImage, TextView titleText
        , MultiStateView stateView, ImageView firstIcon, ImageView secondIcon
        , ImageButton firstButton, LinearLayout controlLayout, ImageButton secondButton
        , ImageButton thirdButton, RecyclerView playlistView, TextSeekBar seekBar, ImageButton fourthButton
        , ImageButton fifthButton, ImageButton sixthButton, RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.stateView = stateView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstButton = firstButton;
        this.controlLayout = controlLayout;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.playlistView = playlistView;
        this.seekBar = seekBar;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.topLayout = topLayout;
    }

    /**
     * Abstract, so the implementation can pair the field write with a flag update, a change
     * notification and a rebind request.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

}
