/*
 * Holds final, non-null references to eight views of one item layout: five TextViews, an
 * ImageView, a LabelsView from an outside library and the LinearLayout root. The constructor hands
 * the binding component, root and field count to ViewDataBinding, then stores each view, and
 * nothing reassigns them.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;

public abstract class LittleKnowledgeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView fifthText;

    /**
     * Arguments must arrive in exactly this order, because callers pass casts from their own slot
     * array position by position.
     */
    public LittleKnowledgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, ImageView iconImage, TextView thirdText
        , LabelsView labelsView, TextView fourthText, LinearLayout rootLayout
        , TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconImage = iconImage;
        this.thirdText = thirdText;
        this.labelsView = labelsView;
        this.fourthText = fourthText;
        this.rootLayout = rootLayout;
        this.fifthText = fifthText;
    }

}
