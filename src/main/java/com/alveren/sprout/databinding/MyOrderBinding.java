/*
 * Exposes the order screen's category TextView, a status View and a ViewPager, plus one bindable
 * click listener. The views are assigned once by the constructor; the listener changes only
 * through setOnClickListener, which the subclass implements.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MyOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Read by the subclass in executeBindings; assign it through setOnClickListener so a rebind is
     * scheduled.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public MyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryText, View statusBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
