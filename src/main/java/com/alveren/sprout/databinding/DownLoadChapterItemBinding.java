/*
 * Declares the views of one downloadable chapter row: an icon, two text views, play, download and
 * delete buttons, and the row layout. It also holds a bindable click-listener slot. A subclass
 * passes the inflated views into the constructor and implements setOnClickListener to store the
 * listener and push it onto the views.
 */
package com.alveren.sprout.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DownLoadChapterItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton deleteButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton downloadButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton playButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView sizeText;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout itemLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass
     * views by position: statusText first and itemLayout last.
     */
    public DownLoadChapterItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.TextView statusText
            , android.widget.ImageView icon
            , android.widget.ImageButton playButton
            , android.widget.ImageButton downloadButton
            , android.widget.TextView sizeText
            , android.widget.ImageButton deleteButton
            , android.widget.RelativeLayout itemLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.deleteButton = deleteButton;
        this.downloadButton = downloadButton;
        this.playButton = playButton;
        this.sizeText = sizeText;
        this.itemLayout = itemLayout;
        this.statusText = statusText;
    }

    /**
     * Implementations store the listener in mOnClickListener and schedule a rebind; they do not
     * apply it to views immediately.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
