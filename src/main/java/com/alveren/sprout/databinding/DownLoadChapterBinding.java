/*
 * Gives callers named access to the views of a course's downloaded chapters screen and declares
 * the bindable click listener; the setter is abstract, so a subclass decides which views receive
 * the listener and when.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the downloaded chapters of one course, plus the click listener of the back button.
 */
public abstract class DownLoadChapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageButton backButton;

    /**
     * A plain field, so a direct write calls nothing; change it through setOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public DownLoadChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverView,
            TextView titleView,
            MultiStateView stateView,
            RecyclerView listView,
            ImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
        this.stateView = stateView;
        this.listView = listView;
        this.backButton = backButton;
    }

    /**
     * Nullable, so callers may pass null to drop the listener from the binding.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
