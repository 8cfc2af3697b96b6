/*
 * Base binding for a screen with sixteen public views plus one bindable click listener. The views
 * include six image buttons, a seek bar, a RecyclerView, a MultiStateView and a NoScrollViewPager.
 * The subclass resolves the views from its slot array and passes them in the parameter order
 * shown, which is alphabetical by field name rather than by slot. Subclasses must implement
 * setOnClickListener to store the listener and schedule its application.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.alveren.common.view.NoScrollViewPager;

public abstract class PbPlayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageButton modeButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final LinearLayout playlistLayout;

    @NonNull
    public final RecyclerView playlistView;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final ImageButton shuffleButton;

    @NonNull
    public final RelativeLayout startLayout;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Stored by the subclass setter and read when that subclass applies the listener to its nine
     * clickable views.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Several parameters share a type (six ImageButtons, four LinearLayouts), so a swapped
     * argument still compiles and binds the wrong view to a field.
     */
    public PbPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, ImageButton closeButton, LinearLayout controlLayout, ImageButton menuButton, ImageButton modeButton, ImageButton nextButton, LinearLayout playlistLayout, RecyclerView playlistView, ImageButton previousButton, LinearLayout progressLayout, SeekBar progressSeekBar, ImageButton shuffleButton, RelativeLayout startLayout, MultiStateView stateView, TextView timeText, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.controlLayout = controlLayout;
        this.menuButton = menuButton;
        this.modeButton = modeButton;
        this.nextButton = nextButton;
        this.playlistLayout = playlistLayout;
        this.playlistView = playlistView;
        this.previousButton = previousButton;
        this.progressLayout = progressLayout;
        this.progressSeekBar = progressSeekBar;
        this.shuffleButton = shuffleButton;
        this.startLayout = startLayout;
        this.stateView = stateView;
        this.timeText = timeText;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
