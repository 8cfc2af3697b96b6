/*
 * Holds the three views of a banner layout as final fields, each filled once by the constructor: a
 * RelativeLayout root, a ViewPager and a ViewPagerIndicator.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alveren.sprout.view.ViewPagerIndicator;

/**
 * Home banner: a pager of images with a dot indicator.
 */
public abstract class WeightBannerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewPagerIndicator viewPagerIndicator;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding before it assigns
     * the views, which callers supply already cast to these types.
     */
    public WeightBannerBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , ViewPager viewPager
            , ViewPagerIndicator viewPagerIndicator
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }
}
