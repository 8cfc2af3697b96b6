/*
 * Hosts the address list screen. Each EventMessage posted on the default EventBus while the
 * activity exists is passed to the presenter.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AddressListPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddressListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class AddressListActivity extends BaseActivity {

    public AddressListBinding binding;

    public AddressListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.address_list);
        presenter = new AddressListPresenter(this, binding);
        // The presenter is created before the bus registration, so handleMessage always finds it
        // set.
        presenter.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the presenter can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage message) {
        presenter.onEvent(message);
    }
}
