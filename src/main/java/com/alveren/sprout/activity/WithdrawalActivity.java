/*
 * Opens the withdrawal screen through a WithdrawalPage built from the binding and this activity,
 * and relays every activity result to that page.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.WithdrawalPage;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.WithdrawalBinding;

public class WithdrawalActivity extends BaseActivity {

  public WithdrawalBinding binding;
  public WithdrawalPage presenter;

  @Override public void onCreate( @Nullable Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.withdrawal );
    presenter = new WithdrawalPage( binding, this );
    presenter.init();
  }

  @Override public void onActivityResult( int requestCode, int resultCode,
      @Nullable Intent data ) {
    super.onActivityResult( requestCode, resultCode, data );
    // Forwarded after the base class handles it, with the same request code, result code and
    // possibly null data, so the page receives results of screens it starts.
    presenter.onActivityResult( requestCode, resultCode, data );
  }
}
