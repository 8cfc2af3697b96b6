/*
 * Abstract base that exposes four non-null view references: a state container, a text field, a
 * list and a pager. Each is set once in the constructor, and localFieldCount is passed straight to
 * ViewDataBinding.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.view.MultiStateView;

public abstract class MallOrderBinding extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The implementation passes 0 for localFieldCount, as it observes no fields.
     */
    public MallOrderBinding(Object _bindingComponent, View _root, int localFieldCount, MultiStateView stateView, EditText searchInput, RecyclerView recyclerView, ViewPager viewPager) {
        super(_bindingComponent, _root, localFieldCount);
        this.stateView = stateView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
