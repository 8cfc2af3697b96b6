/*
 * Shows an order detail screen. The order id from the Intent goes to OrderDetailPresenter.init.
 * After that, every EventBus message delivered on the main thread is handed to the presenter's
 * onPayEvent until onDestroy unregisters.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MallOrderDetailBinding;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.OrderDetailPresenter;

public class MallOrderDetailActivity extends BaseActivity {

    public MallOrderDetailBinding binding;

    public OrderDetailPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mall_order_detail);
        String orderId = getIntent().getStringExtra("orderId");
        presenter = new OrderDetailPresenter(this, binding);
        presenter.init(orderId);
        // Registered after init, so the presenter exists before the first message is forwarded.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage message) {
        // Nothing is filtered here; the presenter decides which messages it acts on.
        presenter.onPayEvent(message);
    }
}
