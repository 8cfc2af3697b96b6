/*
 * Holds the description page's views. The subclass finds them and passes them to this constructor,
 * which keeps them in final fields.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * The description page of the audio goods detail: a list inside a MultiStateView.
 */
public abstract class AgdDesBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerView;

    public AgdDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MultiStateView multiStateView,
            RecyclerView recyclerView) {
        // AgdDesBindingImpl passes 0 observable fields and the MultiStateView that is the layout
        // root.
        super(_bindingComponent, _root, _localFieldCount);
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
    }
}
