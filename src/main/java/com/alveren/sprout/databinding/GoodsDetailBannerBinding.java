/*
 * Gives a banner layout typed access to its single ViewPager, which is also the layout's root.
 */
package com.alveren.sprout.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsDetailBannerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager bannerPager;

    public GoodsDetailBannerBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.viewpager.widget.ViewPager bannerPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerPager = bannerPager;
    }
}
