/*
 * Holds final references to the five views of one comment row: an avatar image, three text views
 * and an icon. The constructor only stores what a subclass passes in, and no variable or listener
 * is declared here.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.CircleImageView;

/**
 * Views of one row of the audio comment list.
 */
public abstract class AudioCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView likeIcon;

    /**
     * Arguments are matched by position, and three parameters are TextView, so swapping two of
     * them still compiles but stores the wrong view in a field.
     */
    public AudioCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage,
            TextView contentText,
            TextView nameText,
            TextView timeText,
            ImageView likeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likeIcon = likeIcon;
    }
}
