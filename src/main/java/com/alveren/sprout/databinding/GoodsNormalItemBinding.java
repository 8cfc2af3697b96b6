/*
 * Gives an adapter named access to the LabelsView of one goods row; there is no bindable variable,
 * so the caller sets the labels on the view.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;

public abstract class GoodsNormalItemBinding extends ViewDataBinding {

    @NonNull
    public final LabelsView labelsView;

    public GoodsNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelsView labelsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsView = labelsView;
    }
}
