package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MySubscribeBinding;

import app.ui.MySubscribeListPresenter;

/**
 * Delegates all setup to MySubscribeListPresenter. It is built after setContentView so it receives
 * the bound layout.
 */
public class MySubscribeActivity extends BaseActivity {
    public MySubscribeBinding binding;
    public MySubscribeListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_subscribe);
        presenter = new MySubscribeListPresenter(binding,this);
        presenter.init();
    }
}
