/*
 * Declares the avatar, time, content and name views of the audio comment list header, assigned
 * once by the constructor.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the header row of the audio comment list.
 */
public abstract class AudioCommentBaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText;

    /**
     * The four views are passed in a fixed order that the subclass fills from slots 1 to 4.
     */
    public AudioCommentBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage,
            TextView timeText,
            TextView contentText,
            TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.contentText = contentText;
        this.nameText = nameText;
    }
}
