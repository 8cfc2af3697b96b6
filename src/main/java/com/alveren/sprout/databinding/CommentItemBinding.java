/*
 * Exposes five views of a comment row as final fields: one CircleImageView, three text views and
 * one image view. The subclass constructor passes them in once and they are never reassigned.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.CircleImageView;

/**
 * Views of one row of the knowledge comment list.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView iconView;

    /**
     * The text views arrive in the order timeView, nameView, contentView, and the subclass fills
     * them from slots 2, 3 and 4 in that same order.
     */
    public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarView,
            TextView timeView,
            TextView nameView,
            TextView contentView,
            ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.timeView = timeView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.iconView = iconView;
    }
}
