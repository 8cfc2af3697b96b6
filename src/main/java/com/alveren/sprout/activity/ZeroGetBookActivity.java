/*
 * Opens the screen laid out by zero_get_book and passes the "name" extra to a
 * ZeroGetBookController built from the binding and this activity; name is null when the extra is
 * absent.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.ZeroGetBookController;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.ZeroGetBookBinding;

public class ZeroGetBookActivity extends BaseActivity {

  public ZeroGetBookBinding binding;
  public ZeroGetBookController presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.zero_get_book );
    presenter = new ZeroGetBookController( binding, this );
    String name = getIntent().getStringExtra( "name" );
    presenter.bind( name );
  }
}
