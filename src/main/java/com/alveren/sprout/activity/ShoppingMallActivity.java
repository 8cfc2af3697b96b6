/*
 * Opens the shopping mall screen by inflating its layout through data binding and handing the
 * binding and this activity to a ShoppingMallController, whose init sets it up; the binding is the
 * first argument.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.ShoppingMallController;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.ShoppingMallBinding;

public class ShoppingMallActivity extends BaseActivity {

  public ShoppingMallBinding binding;
  public ShoppingMallController presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.shopping_mall );
    presenter = new ShoppingMallController( binding, this );
    presenter.init();
  }
}
