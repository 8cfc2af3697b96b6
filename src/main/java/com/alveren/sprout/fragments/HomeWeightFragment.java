/*
 * Hosts a HomeWeightPresenter for one type string passed in the arguments Bundle. The presenter is
 * built and given the type in onCreateView, and lazyLoad asks it to load. Event-bus messages reach
 * it on the main thread, but only once loaded is true.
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
import com.alveren.sprout.databinding.HomeWeightBinding;

import app.ui.HomeWeightPresenter;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeWeightFragment extends LazyBaseFragment {

    public HomeWeightBinding binding;
    public HomeWeightPresenter presenter;

    /**
     * The type is stored in the arguments Bundle so that it survives a system recreation of the
     * fragment.
     */
    public static LazyBaseFragment newInstance(String type) {
        HomeWeightFragment fragment = new HomeWeightFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_weight, container, false);
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        presenter = new HomeWeightPresenter(binding, this);
        presenter.init(type);

        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        // Messages that arrive while loaded is false are dropped rather than queued.
        if (loaded) {
            presenter.onEvent(message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Unlike the course tab, both calls span the
        // fragment's whole life, not just its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void lazyLoad() {
        // Relies on onCreateView having run first, since presenter is created there.
        presenter.loadWeights();
    }
}
