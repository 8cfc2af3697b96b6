/*
 * Hosts the refund request screen and hands the order ids from the launching intent to
 * RefundPresenter.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.RefundPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ApplyRefundBinding;

public class ApplyRefundActivity extends BaseActivity {

    public ApplyRefundBinding binding;

    public RefundPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.apply_refund);
        Intent intent = getIntent();
        // Both ids are read as strings and are null when missing. bind receives them unchanged, in
        // the order orderId, then orderGoodsId.
        String orderId = intent.getStringExtra("orderId");
        String orderGoodsId =intent.getStringExtra("orderGoodsId");
        presenter = new RefundPresenter(this, binding);
        presenter.bind(orderId, orderGoodsId);

    }
}
