/*
 * Shows the history of one goods type. newInstance puts the type in the arguments, onCreateView
 * builds MyHistoryPresenter on the inflated layout and sets it up with that type, and lazyLoad
 * asks the presenter to load the history.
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
import com.alveren.sprout.databinding.MyHistoryFragmentBinding;

import app.ui.MyHistoryPresenter;

/**
 * History page for one goods type.
 */
public class MyHistoryFragment extends LazyBaseFragment {

    public MyHistoryFragmentBinding binding;
    public MyHistoryPresenter presenter;

    public static MyHistoryFragment newInstance(int type) {
        MyHistoryFragment fragment = new MyHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_history_fragment, container, false);
        presenter = new MyHistoryPresenter(binding, this);
        // The arguments set in newInstance are kept by Android when it rebuilds the fragment, so
        // the type survives recreation; getInt gives 0 if the key is missing.
        presenter.setup(getArguments().getInt("type"));
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadHistory();
    }
}
