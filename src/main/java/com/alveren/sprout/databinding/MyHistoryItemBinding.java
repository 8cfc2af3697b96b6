/*
 * Gives typed access to the seven views of one history list item: a root LinearLayout, a cover
 * ImageView and five TextViews. The constructor fills every field once, and the class declares no
 * bindable variables, so it only holds view references for callers to fill in or read.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView lengthText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView vipLabel;

    /**
     * Each argument must be the matching view from the inflated item; the subclass supplies them
     * from fixed slots of its binding array, so the order of parameters here has to match that
     * mapping.
     */
    public MyHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, ImageView coverImage, TextView descriptionText, TextView lengthText, TextView nameText, TextView progressText, TextView vipLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.lengthText = lengthText;
        this.nameText = nameText;
        this.progressText = progressText;
        this.vipLabel = vipLabel;
    }
}
