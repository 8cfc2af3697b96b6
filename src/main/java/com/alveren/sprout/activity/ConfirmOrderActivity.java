/*
 * Confirms an order for the goods named in the launching intent. It reads goodsId, a quantity and
 * an optional goodsNormLinkId, and starts ConfirmOrderPresenter with them. Activity results and
 * EventBus messages are both forwarded to the presenter, the latter to onPayEvent.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.ConfirmOrderPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ConfirmOrderBinding;

import util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class ConfirmOrderActivity extends BaseActivity {

    public ConfirmOrderBinding binding;

    public ConfirmOrderPresenter presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.confirm_order);
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        // Defaults to 0 when the caller supplies no "number" extra.
        int number = intent.getIntExtra("number", 0);
        Logger.log("goodsId = " + goodsId + "   number = " + number);
        // It is overwritten only when the extra exists, so a missing extra gives init this initial
        // value instead of null.
        String goodsNormLinkId = "";
        if (intent.hasExtra("goodsNormLinkId")) {
            goodsNormLinkId = intent.getStringExtra("goodsNormLinkId");
            Logger.log("goodsNormLinkId = " + goodsNormLinkId);
        }

        presenter = new ConfirmOrderPresenter(this, binding);
        presenter.init(goodsId, number, goodsNormLinkId);
        // Registration comes after init, so payment events reach a fully set-up presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onPayEvent(message);
    }
}
