/*
 * Loads the orders for one mall order status. newInstance stores the status in the arguments.
 * onCreateView inflates the layout, builds the presenter and hands it that status, and lazyLoad
 * starts the first load. While the view exists, the fragment listens on the default EventBus and
 * forwards every EventMessage to the presenter, which decides what each message means for the
 * list.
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
import com.alveren.sprout.databinding.MallOrderListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.MallListOrderPresenter;
import event.EventMessage;

/**
 * One status page of the mall orders; pay results are handed to its presenter.
 */
public class MallListOrderFragment extends LazyBaseFragment {

    /**
     * Both fields are assigned in onCreateView and are null before it runs.
     */
    public MallOrderListBinding binding;
    public MallListOrderPresenter presenter;

    /**
     * The status goes into the arguments bundle; onCreateView reads it back under the same key.
     */
    public static LazyBaseFragment newInstance(int status) {
        MallListOrderFragment fragment = new MallListOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_order_list, container, false);
        presenter = new MallListOrderPresenter(this, binding);
        // getArguments() is only non-null for a fragment made through newInstance, and getInt
        // falls back to 0 if the key were absent.
        presenter.setup(getArguments().getInt("status"));
        // This is paired with the unregister in onDestroyView, so a rebuilt view registers once
        // again; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadOrders(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread whatever thread posted the message, so the presenter may
     * touch views. No message code is checked here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onPayEvent(message);
    }
}
