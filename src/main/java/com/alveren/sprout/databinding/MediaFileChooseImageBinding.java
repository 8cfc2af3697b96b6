/*
 * Abstract base that holds one non-null reference, a SquareLayout, assigned once in the
 * constructor, and forwards localFieldCount to ViewDataBinding.
 */
package com.alveren.sprout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.SquareLayout;

public abstract class MediaFileChooseImageBinding extends ViewDataBinding {
    @NonNull
    public final SquareLayout squareLayout;

    public MediaFileChooseImageBinding(Object _bindingComponent, View _root, int localFieldCount, SquareLayout squareLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.squareLayout = squareLayout;
    }
}
