/*
 * Shows the search results for one goods type. newInstance stores the type and the keyword,
 * onCreateView builds SearchResultPage on search_res_fragment and hands it both, and lazyLoad
 * requests the goods.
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
import com.alveren.sprout.databinding.SearchResFragmentBinding;

import app.ui.SearchResultPage;

/**
 * Goods of one type that match the searched keyword.
 */
public class SearchResFragment extends LazyBaseFragment {

    public SearchResFragmentBinding binding;
    /**
     * Although its class is SearchResultPage, this field takes the type and keyword in init and
     * sends the request in requestGoods.
     */
    public SearchResultPage presenter;

    public static SearchResFragment newInstance(int type, String keyword) {
        SearchResFragment fragment = new SearchResFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_res_fragment, container, false);
        presenter = new SearchResultPage(binding, this);
        // getString returns null for a missing key, so the keyword reaches init exactly as given
        // to newInstance, null included.
        presenter.init(getArguments().getInt("type"), getArguments().getString("keyword"));
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.requestGoods();
    }
}
