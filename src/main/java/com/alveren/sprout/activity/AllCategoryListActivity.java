/*
 * Hosts the all-category list and passes the launching intent's "type" extra to the presenter's
 * init.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AllCategoryListPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AllCategoryListBinding;

public class AllCategoryListActivity extends BaseActivity {

    public AllCategoryListPresenter presenter;

    public AllCategoryListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.all_category_list);

        // This is null when the extra is missing; it is passed on unchanged.
        String type = getIntent().getStringExtra("type");
        presenter = new AllCategoryListPresenter(this, binding);
        presenter.init(type);
    }
}
