/*
 * Binds the my_order layout and hands this activity and the binding to MyOrderView, whose init()
 * performs the remaining setup. The presenter is constructed after setContentView so that it
 * receives the inflated views.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyOrderBinding;

import app.ui.MyOrderView;

public class MyOrderActivity extends BaseActivity {
    public MyOrderBinding binding;
    public MyOrderView presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_order);
        presenter = new MyOrderView(this,binding);
        presenter.init();
    }
}
