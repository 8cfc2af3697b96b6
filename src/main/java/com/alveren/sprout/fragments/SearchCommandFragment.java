/*
 * Shows the recommended goods of one type. newInstance stores the type, onCreateView builds
 * SearchGoodsPresenter on goods_list_fragment and sets it up with that type, and lazyLoad fetches
 * the first page.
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
import com.alveren.sprout.databinding.GoodsListFragmentBinding;

import app.ui.SearchGoodsPresenter;

/**
 * Goods of one type recommended on the search page, below the hot words and the history.
 */
public class SearchCommandFragment extends LazyBaseFragment {

    public GoodsListFragmentBinding binding;
    public SearchGoodsPresenter presenter;

    public static SearchCommandFragment newInstance(int type) {
        SearchCommandFragment fragment = new SearchCommandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.goods_list_fragment, container, false);
        presenter = new SearchGoodsPresenter(binding, this);
        // The type comes from the arguments set in newInstance, which Android keeps when it
        // rebuilds the fragment; getInt falls back to 0 if the key is missing.
        presenter.setup(getArguments().getInt("type"));
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadFirstPage();
    }
}
