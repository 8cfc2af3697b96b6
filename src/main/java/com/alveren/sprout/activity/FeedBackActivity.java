/*
 * Shows the feedback screen and hands all setup to FeedBackPresenter, which receives the activity
 * and the binding when it is constructed. onActivityResult forwards every result unchanged, so
 * screens that the presenter starts for a result report back to it.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.FeedBackBinding;

import app.ui.FeedBackPresenter;

public class FeedBackActivity extends BaseActivity {

    public FeedBackBinding binding;

    public FeedBackPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feed_back);
        presenter = new FeedBackPresenter(this, binding);
        presenter.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
