/*
 * Declares the views of the choose-refund-type screen as final fields set once by the constructor,
 * plus one bindable click listener that the subclass passes to the back button when it rebinds.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the choose-refund-type screen, plus the click listener of the back button.
 */
public abstract class ApplyRefundBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView listView;

    /**
     * Changed only through setOnClickListener so the dirty bit is set along with it.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Argument order must match the subclass's slot casts, 2 to 6; emptyView is typed as a plain
     * View, so any view type fits there.
     */
    public ApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyView,
            MultiStateView stateView,
            ImageView backImage,
            TextView titleText,
            RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.stateView = stateView;
        this.backImage = backImage;
        this.titleText = titleText;
        this.listView = listView;
    }

    /**
     * The subclass stores the listener, marks bit 0x1 dirty and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
