/*
 * Opens the settings screen by inflating the setting layout through data binding and passing the
 * binding and this activity to a SettingPresenter, whose initView does the remaining setup.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.SettingPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.SettingBinding;

public class SettingActivity extends BaseActivity {

  public SettingBinding binding;
  public SettingPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.setting );
    presenter = new SettingPresenter( this, binding );
    presenter.initView();
  }
}
