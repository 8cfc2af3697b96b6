/*
 * Opens the screen laid out by hz_ys by inflating it through data binding and handing this
 * activity and the binding to a SurveyPresenter, whose initView sets it up.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.SurveyPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.HzYsBinding;

public class YSHZActivity extends BaseActivity {

  public HzYsBinding binding;
  public SurveyPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.hz_ys );
    presenter = new SurveyPresenter( this, binding );
    presenter.initView();
  }
}
