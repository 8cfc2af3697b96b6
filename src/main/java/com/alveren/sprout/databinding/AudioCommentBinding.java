/*
 * Keeps final references to four views of the audio comment layout and one slot for a click
 * listener. The constructor only stores the views a subclass passes up, so each field is fixed
 * once construction ends. How the listener reaches the views is left to whatever implements
 * setOnClickListener.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the audio comment screen, plus the click listener of the back and send buttons.
 */
public abstract class AudioCommentBinding extends ViewDataBinding {
    @NonNull
    public final View statusView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText commentEdit;

    @Bindable
    public View.OnClickListener mOnClickListener;

    public AudioCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusView,
            MultiStateView stateView,
            RecyclerView recyclerView,
            EditText commentEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.commentEdit = commentEdit;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
