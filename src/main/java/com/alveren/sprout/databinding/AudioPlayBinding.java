/*
 * Keeps final references to thirteen views of the audio player layout, including a state view, a
 * seek bar, play and favorite image views and two lists, along with one slot for a click listener.
 * The constructor only records what a subclass hands up, so the fields stay fixed after
 * construction. How the listener reaches the views is left to the abstract setOnClickListener.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.sprout.view.TextSeekBar;

/**
 * Views of the audio player screen, plus the click listener of its buttons.
 */
public abstract class AudioPlayBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final ImageView imageLoop;

    @NonNull
    public final ImageView imageShuffle;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextSeekBar seekProgress;

    @NonNull
    public final ImageView buttonFavorite;

    @NonNull
    public final ImageView buttonPlay;

    @NonNull
    public final RecyclerView listComments;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView listPlaylist;

    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Parameters are positional and include five ImageView, two TextView and two RecyclerView
     * arguments; swapping two of one type still compiles but stores the wrong view in a field.
     */
    public AudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView,
            TextView textTime,
            MultiStateView stateView,
            ImageView imageLoop,
            ImageView imageShuffle,
            ImageView imageCover,
            TextView textTitle,
            TextSeekBar seekProgress,
            ImageView buttonFavorite,
            ImageView buttonPlay,
            RecyclerView listComments,
            LinearLayout layoutBottom,
            RecyclerView listPlaylist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.textTime = textTime;
        this.stateView = stateView;
        this.imageLoop = imageLoop;
        this.imageShuffle = imageShuffle;
        this.imageCover = imageCover;
        this.textTitle = textTitle;
        this.seekProgress = seekProgress;
        this.buttonFavorite = buttonFavorite;
        this.buttonPlay = buttonPlay;
        this.listComments = listComments;
        this.layoutBottom = layoutBottom;
        this.listPlaylist = listPlaylist;
    }

    /**
     * A null argument is permitted by the annotation.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
