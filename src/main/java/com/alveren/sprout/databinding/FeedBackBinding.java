/*
 * Gives the feedback screen's controller named access to its inputs, picture list, word counter,
 * buttons and four type radio buttons, and declares the bindable click listener whose setter a
 * subclass implements.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the feedback screen: type choice, text, pictures and contact, plus the click listener of
 * the back and submit buttons.
 */
public abstract class FeedBackBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarView;

    /**
     * Holds the free text of the feedback; wordCountText is a separate field and nothing here
     * links the two, so the controller must update the count itself.
     */
    @NonNull
    public final EditText feedbackEdit;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final EditText contactEdit;

    @NonNull
    public final TextView wordCountText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageButton backButton;

    /**
     * The four type choices arrive in the order three, two, four, one, both in the constructor and
     * in these fields; all four share one type, so a call that swaps them still compiles and must
     * keep this same order.
     */
    @NonNull
    public final RadioButton typeThreeCheck;

    @NonNull
    public final RadioButton typeTwoCheck;

    @NonNull
    public final RadioButton typeFourCheck;

    @NonNull
    public final RadioButton typeOneCheck;

    /**
     * Accepts null; one listener serves every wired view, so it tells the back and submit buttons
     * apart by the View it is handed.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusBarView,
            EditText feedbackEdit,
            RecyclerView imageRecycler,
            EditText contactEdit,
            TextView wordCountText,
            Button submitButton,
            ImageButton backButton,
            RadioButton typeThreeCheck,
            RadioButton typeTwoCheck,
            RadioButton typeFourCheck,
            RadioButton typeOneCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.feedbackEdit = feedbackEdit;
        this.imageRecycler = imageRecycler;
        this.contactEdit = contactEdit;
        this.wordCountText = wordCountText;
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.typeThreeCheck = typeThreeCheck;
        this.typeTwoCheck = typeTwoCheck;
        this.typeFourCheck = typeFourCheck;
        this.typeOneCheck = typeOneCheck;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
