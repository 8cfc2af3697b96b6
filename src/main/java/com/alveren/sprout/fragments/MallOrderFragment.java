/*
 * Hosts the mall order screen. onCreateView inflates mall_order, builds MallOrderPresenter on it
 * and lets it set up its views, and lazyLoad asks the presenter for the orders. Unlike the
 * per-status pages, it takes no arguments and subscribes to no events.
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
import com.alveren.sprout.databinding.MallOrderBinding;

import app.ui.MallOrderPresenter;

/**
 * Mall orders: the status tabs, each over a MallListOrderFragment page.
 */
public class MallOrderFragment extends LazyBaseFragment {

    public MallOrderBinding binding;
    public MallOrderPresenter presenter;

    public static LazyBaseFragment newInstance() {
        return new MallOrderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_order, container, false);
        presenter = new MallOrderPresenter(this, binding);
        // Views are prepared here, while loading waits for lazyLoad.
        presenter.setupViews();
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadOrders(true);
    }
}
