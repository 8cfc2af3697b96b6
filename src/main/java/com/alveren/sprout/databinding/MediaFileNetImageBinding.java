/*
 * Base binding for a layout with no exposed views or variables; its constructor only forwards the
 * three ViewDataBinding arguments.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MediaFileNetImageBinding extends ViewDataBinding {

    public MediaFileNetImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
