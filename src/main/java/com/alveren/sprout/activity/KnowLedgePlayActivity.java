/*
 * Hosts a knowledge playback screen. The goods id and the value stored under the courseId extra go
 * to KnowledgePlayController.init. Every EventBus message delivered on the main thread is then
 * handed to the controller's onPlayerEvent until onDestroy unregisters.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.KnowLedgePlayBinding;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.KnowledgePlayController;

public class KnowLedgePlayActivity extends BaseActivity {

    public KnowLedgePlayBinding binding;

    public KnowledgePlayController presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.know_ledge_play);
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        // The value under the courseId key becomes the chapter argument of init.
        String chapterId = intent.getStringExtra("courseId");
        presenter = new KnowledgePlayController(this, binding);
        presenter.init(goodsId, chapterId);
        // Registered after init, so the controller exists before any message is forwarded.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        // Nothing is filtered here; the controller decides which messages it acts on.
        presenter.onPlayerEvent(message);
    }
}
