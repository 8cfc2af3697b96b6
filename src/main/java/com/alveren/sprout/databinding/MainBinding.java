/*
 * Exposes the main screen's views as final fields so callers reach them without lookups. It also
 * declares the setter through which concrete subclasses bind the tab listener. The constructor
 * only stores its arguments; each tab group arrives as indicator, icon, label and then its
 * container.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.NoScrollViewPager;

/**
 * Views of the main screen: the page pager and the four bottom tabs (home, story, picture book,
 * parent), each with its indicator, icon and label, plus the click listener the tabs share.
 */
public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomView;

    /**
     * First view of the tab1 group. Its container is homeTab, passed three arguments later.
     */
    @NonNull
    public final ImageView tab1Indicator;

    @NonNull
    public final ImageView tab1Icon;

    @NonNull
    public final TextView tab1Label;

    @NonNull
    public final RelativeLayout homeTab;

    @NonNull
    public final ImageView tab4Indicator;

    @NonNull
    public final ImageView tab4Icon;

    @NonNull
    public final TextView tab4Label;

    @NonNull
    public final RelativeLayout mineTab;

    @NonNull
    public final ImageView tab3Indicator;

    @NonNull
    public final ImageView tab3Icon;

    @NonNull
    public final TextView tab3Label;

    @NonNull
    public final RelativeLayout cartTab;

    @NonNull
    public final ImageView tab2Indicator;

    @NonNull
    public final ImageView tab2Icon;

    @NonNull
    public final TextView tab2Label;

    @NonNull
    public final RelativeLayout categoryTab;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Holds the current tab listener. Because it is bindable, a change to it can be announced
     * through notifyPropertyChanged.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Tab groups come in the order 1, 4, 3, 2, not 1 to 4. tab1 pairs with homeTab, tab4 with
     * mineTab, tab3 with cartTab and tab2 with categoryTab. Callers must keep this order, because
     * neighbours of the same type would swap without a compile error.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       RelativeLayout bottomView, ImageView tab1Indicator, ImageView tab1Icon,
                       TextView tab1Label, RelativeLayout homeTab, ImageView tab4Indicator,
                       ImageView tab4Icon, TextView tab4Label, RelativeLayout mineTab,
                       ImageView tab3Indicator, ImageView tab3Icon, TextView tab3Label,
                       RelativeLayout cartTab, ImageView tab2Indicator, ImageView tab2Icon,
                       TextView tab2Label, RelativeLayout categoryTab, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.tab1Indicator = tab1Indicator;
        this.tab1Icon = tab1Icon;
        this.tab1Label = tab1Label;
        this.homeTab = homeTab;
        this.tab4Indicator = tab4Indicator;
        this.tab4Icon = tab4Icon;
        this.tab4Label = tab4Label;
        this.mineTab = mineTab;
        this.tab3Indicator = tab3Indicator;
        this.tab3Icon = tab3Icon;
        this.tab3Label = tab3Label;
        this.cartTab = cartTab;
        this.tab2Indicator = tab2Indicator;
        this.tab2Icon = tab2Icon;
        this.tab2Label = tab2Label;
        this.categoryTab = categoryTab;
        this.viewPager = viewPager;
    }

    /**
     * Implementations decide how the one listener reaches the tab views; the annotation allows
     * null.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
