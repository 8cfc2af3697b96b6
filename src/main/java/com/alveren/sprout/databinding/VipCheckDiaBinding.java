/*
 * Holds the dialog's six views: a close image, the question text and four option texts. The
 * binding has no variables or listener, so click handling and texts are set up from code.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Grown-up check: an idiom with one character missing and four characters to pick from.
 */
public abstract class VipCheckDiaBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters are in alphabetical order, not option order, so optionFour
     * comes before optionOne. Match views by name when passing them.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView optionFour;
    @NonNull
    public final TextView optionOne;
    @NonNull
    public final TextView optionThree;
    @NonNull
    public final TextView optionTwo;
    @NonNull
    public final TextView questionText;

    public VipCheckDiaBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView closeButton
            , TextView optionFour
            , TextView optionOne
            , TextView optionThree
            , TextView optionTwo
            , TextView questionText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.optionFour = optionFour;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
        this.questionText = questionText;
    }
}
