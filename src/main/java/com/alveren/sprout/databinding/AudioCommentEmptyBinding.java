package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The placeholder row of an empty audio comment list.
 */
public abstract class AudioCommentEmptyBinding extends ViewDataBinding {

    public AudioCommentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
