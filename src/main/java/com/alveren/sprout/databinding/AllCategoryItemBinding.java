/*
 * Holds the views of one category entry: a LinearLayout container, the name text and two divider
 * views. The constructor stores them as the subclass hands them over.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one category in the category column.
 */
public abstract class AllCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View bottomDivider;

    public AllCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout,
            View topDivider,
            TextView nameView,
            View bottomDivider) {
        // The subclass decides the observable field count passed on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.topDivider = topDivider;
        this.nameView = nameView;
        this.bottomDivider = bottomDivider;
    }
}
