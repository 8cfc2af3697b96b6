/*
 * Opens the VIP history screen by inflating its layout through data binding and passing this
 * activity and the binding to a VipHistoryView, whose init performs the setup.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.VipHistoryView;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.VipHistoryBinding;

public class VipHistoryActivity extends BaseActivity {

  public VipHistoryBinding binding;
  public VipHistoryView presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.vip_history );
    presenter = new VipHistoryView( this, binding );
    presenter.init();
  }
}
