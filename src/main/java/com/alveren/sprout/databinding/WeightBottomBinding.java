package com.alveren.sprout.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom hint row of the home list; it has no views to bind.
 */
public abstract class WeightBottomBinding extends ViewDataBinding {

    public WeightBottomBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
