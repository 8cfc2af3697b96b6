/*
 * Shows one type of bookshelf list. newInstance stores the type, onCreateView builds
 * MyBookshelfPresenter on the my_list layout and gives it the type, and lazyLoad fetches the first
 * page. The host switches and reads edit mode through refresh and hasContent, which only forward
 * to the presenter.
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

import app.ui.MyBookshelfPresenter;

/**
 * Bookshelf page for one collection type.
 */
public class MyBookShelfFragment extends LazyBaseFragment {

    /**
     * The my_list binding is shared with MySubscribeFragment; only the presenter differs.
     */
    public MyListBinding binding;
    public MyBookshelfPresenter presenter;

    public static MyBookShelfFragment newInstance(int type) {
        MyBookShelfFragment fragment = new MyBookShelfFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_list, container, false);
        presenter = new MyBookshelfPresenter(binding, this);
        // This needs the arguments from newInstance. A fragment made with the bare constructor has
        // none, so getArguments() returns null.
        presenter.initList(getArguments().getInt("type"));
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
