/*
 * Shows a payment-success screen for the "orderId" passed in the intent, with a status-bar spacer
 * at the top. Back and continue-buying both just close the screen. The detail button opens the
 * order-detail screen through an action-string intent carrying the same orderId, then closes this
 * one, so backing out of the detail screen skips this one.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.PaySuccessBinding;

import app.support.StatusBarHelper;

public class PaySuccessActivity extends BaseActivity {


    public PaySuccessBinding binding;
    public String orderId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_success);
        orderId = getIntent().getStringExtra("orderId");
        binding.setOnClickListener(this::handleClick);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // binding.divider is the view that receives the status bar height.
        ViewGroup.LayoutParams data = binding.divider.getLayoutParams();
        data.height = statusBarHeight;
        binding.divider.setLayoutParams(data);
    }

    private void handleClick(View v) {
        int vid = v.getId();
        // Both ids end the screen the same way, with the stay/activity_out transition.
        if (vid == R.id.back || vid == R.id.continue_buy) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.activity_out);
        } else if (vid == R.id.check_detail) {
            Intent intent = new Intent("com.alveren.sprout.MALL_ORDER_DETAIL");
            intent.putExtra("orderId",orderId);
            startActivity(intent);
            // Finishing right after startActivity removes this screen from the back stack, and the
            // transition that follows uses the entering animation.
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.stay);
        }
    }


}
