/*
 * Binds the beans_list layout and lets BeansListPage initialise the screen.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.BeansListPage;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.BeansListBinding;

public class BeansListActivity extends BaseActivity {

    public BeansListBinding binding;

    public BeansListPage presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.beans_list);
        presenter = new BeansListPage(this, binding);
        presenter.init();
    }
}
