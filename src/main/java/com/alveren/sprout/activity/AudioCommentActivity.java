/*
 * Binds the audio_comment layout, starts AudioCommentPresenter with the goods and course ids from
 * the intent, and then applies WindowHelper.setup.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import presenter.AudioCommentPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AudioCommentBinding;

import ui.WindowHelper;

public class AudioCommentActivity extends BaseActivity {

    public AudioCommentBinding binding;

    public AudioCommentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.audio_comment);
        presenter = new AudioCommentPresenter(this, binding);
        Intent intent = getIntent();
        // Either id is null when its extra is missing; neither is checked before init.
        String goodsId = intent.getStringExtra("goodsId");
        String courseId = intent.getStringExtra("courseId");
        presenter.init(goodsId, courseId);
        // Runs last, after the presenter has been initialised.
        WindowHelper.setup(this);
    }
}
