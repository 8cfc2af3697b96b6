/*
 * Gives screen code typed, final references to every view of a one-category goods list, so no view
 * lookups are needed after binding. A subclass passes all the views through the constructor and
 * implements setOnClickListener. The public onClickListener field holds the value that method is
 * declared to store. Callers should go through the method rather than the field, since the
 * contract ties storing the listener to a rebind that reaches the clickable views.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Goods list of one category with a filter bar (age, free, newest) and an age panel. The three
 * filter options, the four age entries and the back button share one click listener.
 */
public abstract class SingleCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final View baseView;
    @NonNull
    public final TextView ageAllText;
    @NonNull
    public final TextView age0To2Text;
    @NonNull
    public final TextView ageFilterText;
    @NonNull
    public final TextView age7PlusText;
    @NonNull
    public final TextView age3To6Text;
    @NonNull
    public final LinearLayout firstOptionLayout;
    /**
     * firstEntryLayout to fourthEntryLayout are plain fields here, and nothing in this class ties
     * any of them to a particular age text or check image.
     */
    @NonNull
    public final RelativeLayout firstEntryLayout;
    @NonNull
    public final ImageView ageAllCheck;
    @NonNull
    public final LinearLayout filterPanel;
    @NonNull
    public final TextView freeText;
    @NonNull
    public final LinearLayout secondOptionLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final LinearLayout thirdOptionLayout;
    @NonNull
    public final RelativeLayout secondEntryLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView age7PlusCheck;
    @NonNull
    public final ImageView age3To6Check;
    @NonNull
    public final RelativeLayout fourthEntryLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout thirdEntryLayout;
    @NonNull
    public final ImageView age0To2Check;
    @NonNull
    public final LinearLayout goodsRootLayout;

    /**
     * Takes the binding component, the root and the count of observed local fields for
     * ViewDataBinding, then one view per field. The views arrive by position, and eight of them
     * are TextViews, so swapping two of the same type still compiles but points a field at the
     * wrong view.
     */
    public SingleCategoryListBinding(Object bindingComponent, View root, int localFieldCount
            , View baseView
            , TextView ageAllText
            , TextView age0To2Text
            , TextView ageFilterText
            , TextView age7PlusText
            , TextView age3To6Text
            , LinearLayout firstOptionLayout
            , RelativeLayout firstEntryLayout
            , ImageView ageAllCheck
            , LinearLayout filterPanel
            , TextView freeText
            , LinearLayout secondOptionLayout
            , RecyclerView recyclerView
            , MultiStateView multiStateView
            , TextView sortText
            , LinearLayout thirdOptionLayout
            , RelativeLayout secondEntryLayout
            , SmartRefreshLayout refreshLayout
            , ImageView age7PlusCheck
            , ImageView age3To6Check
            , RelativeLayout fourthEntryLayout
            , ImageButton backButton
            , TextView titleText
            , RelativeLayout thirdEntryLayout
            , ImageView age0To2Check
            , LinearLayout goodsRootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.baseView = baseView;
        this.ageAllText = ageAllText;
        this.age0To2Text = age0To2Text;
        this.ageFilterText = ageFilterText;
        this.age7PlusText = age7PlusText;
        this.age3To6Text = age3To6Text;
        this.firstOptionLayout = firstOptionLayout;
        this.firstEntryLayout = firstEntryLayout;
        this.ageAllCheck = ageAllCheck;
        this.filterPanel = filterPanel;
        this.freeText = freeText;
        this.secondOptionLayout = secondOptionLayout;
        this.recyclerView = recyclerView;
        this.multiStateView = multiStateView;
        this.sortText = sortText;
        this.thirdOptionLayout = thirdOptionLayout;
        this.secondEntryLayout = secondEntryLayout;
        this.refreshLayout = refreshLayout;
        this.age7PlusCheck = age7PlusCheck;
        this.age3To6Check = age3To6Check;
        this.fourthEntryLayout = fourthEntryLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.thirdEntryLayout = thirdEntryLayout;
        this.age0To2Check = age0To2Check;
        this.goodsRootLayout = goodsRootLayout;
    }

    /**
     * Implementations store the listener and schedule a rebind, so every clickable view picks it
     * up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Bindable
    public View.OnClickListener onClickListener;
}
