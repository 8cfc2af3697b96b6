/*
 * Hosts the search page: inflates the search layout through data binding and hands the binding
 * plus an integer "type" from the intent to a SearchPageController, whose initView sets up the
 * views.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.SearchPageController;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.SearchBinding;

public class SearchActivity extends BaseActivity {

  public SearchBinding binding;
  public SearchPageController presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView( this, R.layout.search );
    // Falls back to 1 when the launching intent carries no "type" extra.
    int type = getIntent().getIntExtra( "type", 1 );
    presenter = new SearchPageController( this, binding );
    presenter.initView( type );
  }
}
