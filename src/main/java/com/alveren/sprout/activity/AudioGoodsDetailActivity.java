/*
 * Shows audio goods details for the intent's "id". When the activity receives a new intent it
 * switches the presenter to the new id instead of rebuilding the screen. EventBus messages go to
 * the presenter's onPayEvent.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AudioGoodsDetailPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AudioGoodsDetailBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class AudioGoodsDetailActivity extends BaseActivity {

    public AudioGoodsDetailBinding binding;

    public AudioGoodsDetailPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.audio_goods_detail);
        presenter = new AudioGoodsDetailPresenter(this, binding);
        String id = getIntent().getStringExtra("id");
        presenter.initWithGoodsId(id);
        // The bus registration comes after the presenter is created, so handlerMessage never sees
        // a null presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = intent.getStringExtra("id");
        presenter.switchGoods(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onPayEvent(message);
    }
}
