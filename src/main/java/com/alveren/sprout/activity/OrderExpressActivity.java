/*
 * Binds the order_express layout, reads the "orderId" string extra from the launching intent and
 * passes it to OrderExpressPage.init(), which does the rest of the work.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.OrderExpressBinding;

import app.ui.OrderExpressPage;

public class OrderExpressActivity extends BaseActivity {


    public OrderExpressBinding binding;
    public OrderExpressPage presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.order_express);
        // getStringExtra returns null when the intent lacks this extra, and that null goes to
        // init() unchanged.
        String orderId = getIntent().getStringExtra("orderId");
        presenter = new OrderExpressPage(this, binding);
        presenter.init(orderId);
    }
}
