/*
 * onCreateView creates MinePageController, lays it out and fills the profile straight away, so
 * lazyLoad has nothing left to do. The EventBus handler refills the profile for codes 829 and 830
 * and ignores every other code. The subscription follows the fragment's own life, from onCreate to
 * onDestroy, rather than the view's.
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
import com.alveren.sprout.databinding.ParentBinding;

import app.ui.MinePageController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

/**
 * The "mine" page of the main screen: hosts MinePageController on the parent layout and shows the
 * profile again when the user logs in (829) or out (830).
 */
public class ParentFragment extends LazyBaseFragment {

    public ParentBinding binding;
    public MinePageController controller;

    public static LazyBaseFragment newInstance() {
        return new ParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.parent, container, false);
        controller = new MinePageController(this, binding);
        controller.setupLayout();
        controller.refreshProfile();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        // Only these two codes cause a refresh; any other message is dropped.
        if (message.code == 829 || message.code == 830) {
            controller.refreshProfile();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription outlives a view that
        // is destroyed and rebuilt while the fragment stays.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void lazyLoad() {
    }
}
