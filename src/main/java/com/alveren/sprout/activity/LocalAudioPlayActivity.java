/*
 * Plays a downloaded audio chapter. The course id and chapter id from the Intent go to
 * LocalAudioPlayPresenter.init. EventBus messages delivered on the main thread are forwarded to
 * the presenter's handleEvent until onDestroy unregisters.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LocalAudioPlayBinding;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.LocalAudioPlayPresenter;

public class LocalAudioPlayActivity extends BaseActivity {

    public LocalAudioPlayBinding binding;

    public LocalAudioPlayPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.local_audio_play);
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        String chapterId = intent.getStringExtra("chapterId");
        EventBus.getDefault().register(this);
        presenter = new LocalAudioPlayPresenter(this, binding);
        presenter.init(courseId, chapterId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops messages from being forwarded to the presenter after the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage eventMessage) {
        // Every message is forwarded as is; any filtering by code is left to the presenter.
        presenter.handleEvent(eventMessage);
    }
}
