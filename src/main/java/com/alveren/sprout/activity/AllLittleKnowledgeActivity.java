/*
 * Binds the little_knowledge layout and lets AllKnowledgePresenter set up the view.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AllKnowledgePresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LittleKnowledgeBinding;

public class AllLittleKnowledgeActivity extends BaseActivity{
    public AllKnowledgePresenter presenter;
    public LittleKnowledgeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.little_knowledge);
        presenter = new AllKnowledgePresenter(this, binding);
        // Runs after setContentView, so the presenter works on an inflated binding.
        presenter.initView();
    }
}
