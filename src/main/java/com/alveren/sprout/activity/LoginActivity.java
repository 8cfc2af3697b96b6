/*
 * Sets up the login screen through LoginPresenter and passes it a source code from the Intent,
 * which defaults to 1 when absent. Activity results are forwarded to the presenter, and its
 * countdown is cancelled in onDestroy so it does not outlive the screen.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LoginBinding;

import app.ui.LoginPresenter;

public class LoginActivity extends BaseActivity {

    public LoginBinding binding;

    public LoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.login);
        Intent intent = getIntent();
        //登录来源
        int source = intent.getIntExtra("SOURCE", 1);
        presenter = new LoginPresenter(this, binding);
        presenter.init(source);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled after super.onDestroy, so the countdown stops as the screen goes away.
        presenter.cancelCountdown();
    }
}
