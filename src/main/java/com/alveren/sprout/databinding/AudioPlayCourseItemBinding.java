/*
 * Keeps final references to the four views of one course cell: a container, an image and two text
 * views, with no variables or listeners. The constructor only stores what a subclass passes in.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one course cell of the audio player course list.
 */
public abstract class AudioPlayCourseItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * layoutItem comes first, and the subclass passes the root view in that position.
     */
    public AudioPlayCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutItem,
            ImageView imageCover,
            TextView textSubtitle,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.imageCover = imageCover;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }
}
