/*
 * Ties a CoursePlayer to this activity's lifecycle. onCreate loads it with the "goodsId" and
 * "courseId" intent extras, and a later intent goes to handleIntent. Pausing the activity pauses
 * playback, restarting it resumes, and destroying it releases the player.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.PbPlayBinding;

import app.ui.CoursePlayer;

public class PBPlayActivity extends BaseActivity {
    public PbPlayBinding binding;
    public CoursePlayer presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pb_play);
        presenter = new CoursePlayer(this, binding);

        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        String id = intent.getStringExtra("courseId");
        presenter.load(goodsId, id);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pausePlayback();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.releasePlayer();
    }
}
