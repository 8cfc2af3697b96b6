/*
 * Runs the audio player screen from the intent's goodsId and courseId, and forwards EventBus
 * messages to the controller's onPlayerEvent.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AudioPlayController;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AudioPlayBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class AudioPlayActivity extends BaseActivity {

    public AudioPlayBinding binding;

    public AudioPlayController presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.audio_play);
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        String courseId = intent.getStringExtra("courseId");
        // Registration happens before the controller is created. This is unlike the sibling
        // screens, which register last.
        EventBus.getDefault().register(this);
        presenter = new AudioPlayController(this, binding);
        presenter.init(goodsId, courseId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        presenter.onPlayerEvent(message);
    }
}
