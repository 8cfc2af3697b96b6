/*
 * Shows a list for a single category: reads three string extras, logs them and passes them to a
 * CategoryListPresenter built on the inflated binding.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.CategoryListPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.SingleCategoryListBinding;

import util.Logger;

public class SingleCategoryListActivity extends BaseActivity {
  public SingleCategoryListBinding binding;
  public CategoryListPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.single_category_list );
    Intent intent = getIntent();
    // Each extra is null if the launching intent omits it, and all three are forwarded to bind
    // unchecked.
    String type = intent.getStringExtra( "type" );
    String categoryId = intent.getStringExtra( "categoryId" );
    String name = intent.getStringExtra( "name" );
    Logger.info( "type = " + type + " categoryId = " + categoryId + "    categoryName = " + name );
    presenter = new CategoryListPresenter( this, binding );
    presenter.bind( type, categoryId, name );
  }
}
