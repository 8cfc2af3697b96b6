/*
 * Hosts the bank card list and passes each EventMessage from the default EventBus to the page's
 * onBankCardAdded.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.BankCardListPage;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.BankListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class BankCardListActivity extends BaseActivity {

    public BankListBinding binding;

    public BankCardListPage presenter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bank_list);
        presenter = new BankCardListPage(binding, this);
        presenter.init();
        // Registration follows init, so the page is ready before any event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onBankCardAdded(message);
    }
}
