/*
 * Reads a category id and a category name from the Intent and passes both to
 * KnowledgePresenter.init, which builds the screen on the bound layout.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LittleKnowledgeBinding;

import app.ui.KnowledgePresenter;

public class LittleKnowledgeActivity extends BaseActivity {

    public LittleKnowledgeBinding binding;

    public KnowledgePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.little_knowledge);
        presenter = new KnowledgePresenter(this, binding);
        Intent intent = getIntent();
        // Either value is null when its extra is missing, and neither is checked before init.
        String categoryId = intent.getStringExtra("categoryId");
        String categoryName = intent.getStringExtra("categoryName");
        presenter.init(categoryId, categoryName);
    }
}
