/*
 * Hosts the add_baby screen through AddBabyPresenter and replaces the default back handling.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AddBabyPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddBabyBinding;

public class BabyInfoActivity extends BaseActivity {

    public AddBabyBinding binding;

    public AddBabyPresenter presenter;

    @Override
    public void onBackPressed() {
        setResult(-1);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.add_baby);
        presenter = new AddBabyPresenter(this, binding);
        presenter.bind();
    }
}
