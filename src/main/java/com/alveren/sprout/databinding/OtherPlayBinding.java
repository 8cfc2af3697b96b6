/*
 * Base binding with no named views and no variables; it only hands its three arguments to
 * ViewDataBinding.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OtherPlayBinding extends ViewDataBinding {

    public OtherPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
