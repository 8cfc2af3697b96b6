/*
 * Declares the views of the all-categories layout as public final fields, filled once through the
 * constructor, plus one bindable click listener. Callers read the views straight from the binding.
 * Only the listener can change after construction, and the subclass's setOnClickListener marks it
 * dirty so it is pushed to the views on the next rebind.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the all-categories screen: filters, the category column and the goods list, plus the
 * click listener of the back button, the filters and the age choices.
 */
public abstract class AllCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageTitle;

    @NonNull
    public final TextView freeTitle;

    @NonNull
    public final TextView sortTitle;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final LinearLayout ageLayout;

    @NonNull
    public final TextView ageAllText;

    @NonNull
    public final ImageView ageAllSelected;

    @NonNull
    public final TextView age0To2Text;

    @NonNull
    public final ImageView age0To2Selected;

    @NonNull
    public final TextView age3To6Text;

    @NonNull
    public final ImageView age3To6Selected;

    @NonNull
    public final TextView age7PlusText;

    @NonNull
    public final ImageView age7PlusSelected;

    /**
     * Holds the listener last passed to setOnClickListener; assigning this field directly skips
     * the dirty flag, so the views would not receive the new value.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The sixteen view arguments are taken in this fixed order and must line up with the slot
     * casts in the subclass constructor; a swapped pair compiles but leaves fields pointing at the
     * wrong views.
     */
    public AllCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ageTitle,
            TextView freeTitle,
            TextView sortTitle,
            RecyclerView categoryRecyclerView,
            MultiStateView stateView,
            SmartRefreshLayout refreshLayout,
            RecyclerView goodsRecyclerView,
            LinearLayout ageLayout,
            TextView ageAllText,
            ImageView ageAllSelected,
            TextView age0To2Text,
            ImageView age0To2Selected,
            TextView age3To6Text,
            ImageView age3To6Selected,
            TextView age7PlusText,
            ImageView age7PlusSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTitle = ageTitle;
        this.freeTitle = freeTitle;
        this.sortTitle = sortTitle;
        this.categoryRecyclerView = categoryRecyclerView;
        this.stateView = stateView;
        this.refreshLayout = refreshLayout;
        this.goodsRecyclerView = goodsRecyclerView;
        this.ageLayout = ageLayout;
        this.ageAllText = ageAllText;
        this.ageAllSelected = ageAllSelected;
        this.age0To2Text = age0To2Text;
        this.age0To2Selected = age0To2Selected;
        this.age3To6Text = age3To6Text;
        this.age3To6Selected = age3To6Selected;
        this.age7PlusText = age7PlusText;
        this.age7PlusSelected = age7PlusSelected;
    }

    /**
     * Implemented by the subclass to store the listener, set its dirty bit and request a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
