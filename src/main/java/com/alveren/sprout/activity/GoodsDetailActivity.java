/*
 * Opens a goods detail screen: reads a goods id and an is_zero flag from the Intent and passes
 * both to GoodsDetailPresenter, which does the loading and display.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.GoodsDetailBinding;

import app.ui.GoodsDetailPresenter;

public class GoodsDetailActivity extends BaseActivity {

    public GoodsDetailBinding binding;

    public GoodsDetailPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.goods_detail);
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");

        // Defaults to false when the extra is absent.
        boolean isZero = intent.getBooleanExtra("is_zero", false);
        presenter = new GoodsDetailPresenter(binding, this, isZero);
        presenter.init(goodsId);
    }
}
