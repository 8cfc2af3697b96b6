/*
 * Reads a refund id from the Intent and passes it to ExpressInputPresenter, which runs the
 * express-input screen on the bound layout.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.InputExpressBinding;

import app.ui.ExpressInputPresenter;

public class InputExpressActivity extends BaseActivity {

    public InputExpressBinding binding;

    public ExpressInputPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.input_express);
        // Null when the extra is missing; it is passed on to init without a check.
        String refundId = getIntent().getStringExtra("refundId");
        presenter = new ExpressInputPresenter(this, binding);
        presenter.init(refundId);
    }
}
