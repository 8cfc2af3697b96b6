/*
 * Keeps a Button, a TextSeekBar and a RecyclerView from the layout as final fields set by the
 * constructor; the class declares no bindable variables.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.view.TextSeekBar;

public abstract class TestBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextSeekBar textSeekBar;
    @NonNull
    public final RecyclerView recyclerView;

    public TestBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , TextSeekBar textSeekBar
            , RecyclerView recyclerView
            ) {
        // The three fields are assigned only after ViewDataBinding's constructor returns, so they
        // are null during it.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textSeekBar = textSeekBar;
        this.recyclerView = recyclerView;
    }


}
