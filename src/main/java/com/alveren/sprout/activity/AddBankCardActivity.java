/*
 * Hosts a data-bound screen and leaves all of its set-up to an AddBankCardPage built from the
 * binding and this activity.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.AddBankCardPage;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddBankCardBinding;

public class AddBankCardActivity extends BaseActivity {

    public AddBankCardBinding binding;

    public AddBankCardPage presenter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the page object is built, because the page receives it
        // in its constructor.
        binding = DataBindingUtil.setContentView(this, R.layout.add_bank_card);
        presenter = new AddBankCardPage(binding,this);
        presenter.init();

    }
}
