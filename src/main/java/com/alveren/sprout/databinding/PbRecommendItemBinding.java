/*
 * Base binding for a LinearLayout root holding an image and two text views, with no variables; the
 * subclass supplies all four views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PbRecommendItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * subtitle and title are both TextViews, so swapping them compiles but binds each field to the
     * other's view.
     */
    public PbRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
