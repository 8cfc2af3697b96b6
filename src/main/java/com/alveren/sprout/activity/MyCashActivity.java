/*
 * Binds the my_cash layout and hands the binding and this activity to BalancePresenter, whose
 * init() does the remaining setup. The presenter is built after setContentView so that it receives
 * the inflated views.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyCashBinding;

import app.ui.BalancePresenter;

public class MyCashActivity extends BaseActivity {
    public MyCashBinding binding;
    public BalancePresenter presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_cash);
        presenter = new BalancePresenter(binding,this);
        presenter.init();
    }
}
