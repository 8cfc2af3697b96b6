/*
 * Declares the view references of a playback screen, plus one click listener shared by the
 * clickable views. Among the views are two lists, a multi-state container, a seek bar and a row of
 * image buttons. The fields are final and set once in the constructor, so any change to which view
 * fills a field is made in the subclass that builds the argument list. Listener handling is left
 * to the subclass's setOnClickListener.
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

public abstract class KnowLedgePlayBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CircleImageView coverImage;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RecyclerView noteList;

  /**
   * This and the other custom views come from other packages. The subclass casts its array entries
   * to these exact types, so a layout using a different class fails at construction with a
   * ClassCastException.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextSeekBar progressSeekBar;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton speedButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * Holds whichever listener was last passed to setOnClickListener, including null. The subclass
   * reads it when it rebinds.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Takes twenty-three view arguments in a fixed order. The subclass passes them by position, so
   * reordering this list needs the matching change in its super call.
   */
  public KnowLedgePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TextView titleText, ImageButton backButton, RecyclerView chapterList,
      TextView subtitleText, LinearLayout infoLayout, CircleImageView coverImage,
      ImageButton shareButton, TextView durationText, RecyclerView noteList,
      MultiStateView stateView, ImageView playIcon, ImageView coverIcon,
      ImageButton favoriteButton, LinearLayout controlLayout, ImageButton previousButton,
      ImageButton nextButton, LinearLayout progressLayout, TextSeekBar progressSeekBar,
      ImageButton playButton, ImageButton speedButton, ImageButton menuButton,
      RelativeLayout playerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.chapterList = chapterList;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.shareButton = shareButton;
    this.durationText = durationText;
    this.noteList = noteList;
    this.stateView = stateView;
    this.playIcon = playIcon;
    this.coverIcon = coverIcon;
    this.favoriteButton = favoriteButton;
    this.controlLayout = controlLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.progressLayout = progressLayout;
    this.progressSeekBar = progressSeekBar;
    this.playButton = playButton;
    this.speedButton = speedButton;
    this.menuButton = menuButton;
    this.playerLayout = playerLayout;
  }

  /**
   * The implementation stores the listener, marks it changed and requests a rebind. The views only
   * change when the rebind runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
