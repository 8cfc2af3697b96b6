/*
 * Shows the picture-book orders. onCreateView builds PictureBookOrderPresenter on the inflated
 * layout, initialises its views and subscribes to the default EventBus. lazyLoad loads the orders,
 * and each EventMessage goes to the presenter's onPayResult on the main thread until onDestroyView
 * unsubscribes.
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
import com.alveren.sprout.databinding.PictureBookOrderBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.PictureBookOrderPresenter;
import event.EventMessage;

/**
 * Picture-book orders; pay results are handed to its presenter.
 */
public class PictureBookOrderFragment extends LazyBaseFragment {

    public PictureBookOrderBinding binding;
    public PictureBookOrderPresenter presenter;

    public static LazyBaseFragment newInstance() {
        return new PictureBookOrderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.picture_book_order, container, false);
        presenter = new PictureBookOrderPresenter(this, binding);
        presenter.initView();
        // Paired with the unregister in onDestroyView, so a rebuilt view registers again without
        // EventBus's duplicate-registration exception.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.loadOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        // No code check is made here; any filtering is the presenter's.
        presenter.onPayResult(message);
    }
}
