/*
 * Shows goods for one category and type, with the loading and display done by GoodsListPresenter.
 * The two values travel in the fragment's arguments Bundle. The presenter is built and set up in
 * onCreateView, and lazyLoad asks it for the first page.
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

import app.ui.GoodsListPresenter;

public class GoodsListFragment extends LazyBaseFragment {

    public GoodsListFragmentBinding binding;
    public GoodsListPresenter presenter;

    /**
     * Storing the values with setArguments keeps both of them across a system recreation of the
     * fragment.
     */
    public static LazyBaseFragment newInstance(String categoryId, String type) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.goods_list_fragment, container, false);
        Bundle bundle = getArguments();
        String categoryId = bundle.getString("categoryId");
        String type = bundle.getString("type");
        presenter = new GoodsListPresenter(binding, this);
        presenter.setup(categoryId, type);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        // Relies on onCreateView having run first, since presenter is created there.
        presenter.loadFirstPage();
    }
}
