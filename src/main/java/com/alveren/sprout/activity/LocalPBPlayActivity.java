/*
 * Plays a downloaded picture book through PictureBookPlayer. initialize receives the course and
 * chapter ids at creation. readIntent receives any later Intent delivered to this running
 * activity, and release is called when the activity is destroyed.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LocalPbPlayBinding;

import app.ui.PictureBookPlayer;

public class LocalPBPlayActivity extends BaseActivity {

    public LocalPbPlayBinding binding;

    public PictureBookPlayer presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.local_pb_play);
        presenter = new PictureBookPlayer(this, binding);
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        String chapterId = intent.getStringExtra("chapterId");
        presenter.initialize(courseId, chapterId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player together with the activity.
        presenter.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent reaching this existing instance goes to the player rather than recreating
        // the screen.
        presenter.readIntent(intent);
    }
}
