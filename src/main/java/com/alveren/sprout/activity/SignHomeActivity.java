/*
 * Opens the sign home screen by inflating its layout through data binding and giving this activity
 * and the binding to a SignHomeView, whose init call sets the screen up.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.SignHomeView;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.SignHomeBinding;

public class SignHomeActivity extends BaseActivity {

  public SignHomeBinding binding;
  public SignHomeView presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.sign_home );
    presenter = new SignHomeView( this, binding );
    presenter.init();
  }
}
