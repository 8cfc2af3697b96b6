/*
 * Exposes a choice sheet's RecyclerView as a final field. The subclass constructor fills it once
 * from slot 1 of the mapped views, and it is never reassigned.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A choice sheet: a list of choice rows.
 */
public abstract class ChooseItemDiaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ChooseItemDiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
