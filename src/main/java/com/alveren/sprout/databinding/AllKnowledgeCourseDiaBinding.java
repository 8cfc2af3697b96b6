/*
 * Declares the chapter list view of the knowledge player dialog and its bindable click listener,
 * which the subclass pushes to the close button when it rebinds.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chapter list dialog of the knowledge player, plus the click listener of its close button.
 */
public abstract class AllKnowledgeCourseDiaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set only through setOnClickListener, which also marks the binding dirty; writing it directly
     * does not reach the button.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public AllKnowledgeCourseDiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
