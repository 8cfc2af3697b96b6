/*
 * Shows the subscription list on the shared my_list layout. onCreateView builds
 * MySubscribePresenter and initialises its views, and lazyLoad fetches the first page. refresh and
 * hasContent forward edit-mode toggling and reading to the presenter. It takes no arguments.
 */
package com.alveren.sprout.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyListBinding;

import app.ui.MySubscribePresenter;

/**
 * Subscription page of the bookshelf.
 */
public class MySubscribeFragment extends LazyBaseFragment {

    /**
     * This is the same binding class as MyBookShelfFragment; the presenter decides what the list
     * holds.
     */
    public MyListBinding binding;
    public MySubscribePresenter presenter;

    public static MySubscribeFragment newInstance() {
        return new MySubscribeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_list, container, false);
        presenter = new MySubscribePresenter(binding, this);
        presenter.initView();
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadFirstPage();
    }

    /**
     * Switches the edit mode on or off.
     */
    public void refresh() {
        presenter.toggleEditMode();
    }

    /**
     * True while the page is in edit mode.
     */
    public boolean hasContent() {
        return presenter.isEditMode();
    }
}
