/*
 * Shows the story orders. onCreateView builds StoryOrderPresenter on story_order, initialises its
 * views and subscribes to the default EventBus. lazyLoad refreshes the orders, and every
 * EventMessage goes to the presenter's onPayEvent on the main thread until onDestroyView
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
import com.alveren.sprout.databinding.StoryOrderBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.StoryOrderPresenter;
import event.EventMessage;

/**
 * Story (audio) orders; pay results are handed to its presenter.
 */
public class StoryOrderFragment extends LazyBaseFragment {

    public StoryOrderBinding binding;
    public StoryOrderPresenter presenter;

    public static LazyBaseFragment newInstance() {
        return new StoryOrderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.story_order, container, false);
        presenter = new StoryOrderPresenter(this, binding);
        presenter.initView();
        // Subscribing with the view and unsubscribing in onDestroyView keeps one registration per
        // view; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        presenter.refreshOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the UI thread whatever thread posted the message, so the presenter may update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onPayEvent(message);
    }
}
