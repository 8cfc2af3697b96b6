package com.alveren.sprout.view;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.PermissionPromptDiaBinding;

/**
 * The privacy and permission prompt of the launch screen. It cannot be cancelled: it stays until
 * the user agrees, which calls the listener (the caller dismisses it), or refuses, which closes the
 * activity.
 */
public class PermissionPromptDialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    public AlertDialog dialog;

    public PermissionPromptDialog(Activity activity, final OnAgreeListener listener) {
        PermissionPromptDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.permission_prompt_dia, null, false);
        binding.okButton.setOnClickListener(v -> listener.onAgree());
        binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        dialog = builder.create();
        // The transparent window lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
