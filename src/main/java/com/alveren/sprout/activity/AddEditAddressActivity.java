/*
 * Hosts the add_edit_address layout and hands an optional Address taken from the launching intent
 * to AddressEditPage.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.response.Address;
import app.ui.AddressEditPage;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddEditAddressBinding;

public class AddEditAddressActivity extends BaseActivity{
    public AddEditAddressBinding binding;
    public AddressEditPage presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.add_edit_address);

        // Stays null when the intent has no "address" extra, and in that case null is what
        // bindAddress receives.
        Address address = null;
        Intent intent = getIntent();
        if (intent.hasExtra("address")) {
            // The extra is read as a Serializable and cast, so the sender must put an Address
            // object under this key.
            address = (Address) intent.getSerializableExtra("address");
        }
        presenter = new AddressEditPage(binding, this);
        presenter.bindAddress(address);
    }
}
