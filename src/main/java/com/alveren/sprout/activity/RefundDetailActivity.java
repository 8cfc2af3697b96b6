/*
 * Binds the refund_detail layout, reads the "orderId", "orderGoodsId" and "refundId" intent
 * extras, and passes them to RefundDetailView.init(). Each activity result is then forwarded to
 * that presenter.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.RefundDetailBinding;

import app.ui.RefundDetailView;

public class RefundDetailActivity extends BaseActivity {
    public RefundDetailBinding binding;
    public RefundDetailView presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.refund_detail);
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        String orderGoodsId = intent.getStringExtra("orderGoodsId");
        String refundId = intent.getStringExtra("refundId");
        // Any missing extra arrives as null and is passed to init() unchanged.
        presenter = new RefundDetailView(this, binding);
        presenter.init(orderId, orderGoodsId, refundId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first and then the presenter keeps the base behaviour while letting the
        // presenter act on the request and result codes.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
