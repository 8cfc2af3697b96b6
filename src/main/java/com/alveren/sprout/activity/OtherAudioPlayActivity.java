/*
 * Only inflates and binds the other_play layout; it sets no listeners, reads no intent extras and
 * keeps no state besides the binding.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.OtherPlayBinding;

public class OtherAudioPlayActivity extends BaseActivity {
    public OtherPlayBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.other_play);
    }
}
