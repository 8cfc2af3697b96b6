/*
 * Gives an adapter named access to the views of one downloaded course row, including a check icon
 * and the row layout, and declares the bindable click listener whose setter a subclass implements.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one downloaded course in the download list, plus the click listener of the row.
 */
public abstract class DownLoadCourseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView chapterText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hjText;

    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * A plain field: writing it directly calls nothing, so updates go through setOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public DownLoadCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkIcon,
            TextView chapterText,
            ImageView coverImage,
            TextView titleText,
            TextView hjText,
            RelativeLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.chapterText = chapterText;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.hjText = hjText;
        this.itemLayout = itemLayout;
    }

    /**
     * Accepts null; one listener is shared by whichever views the subclass wires to it, so the
     * listener tells clicks apart by the View it is handed.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
