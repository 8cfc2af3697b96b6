package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MySubscribeBinding;

import app.ui.MySubscribePresenter2;

/**
 * Delegates all setup to MySubscribePresenter2. It is built after setContentView so it receives
 * the bound layout.
 */
public class MySubscribeActivity extends BaseActivity {
    public MySubscribeBinding binding;
    public MySubscribePresenter2 presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_subscribe);
        presenter = new MySubscribePresenter2(binding,this);
        presenter.init();
    }
}
