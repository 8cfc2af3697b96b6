/*
 * Wraps an AlertDialog built once from choose_age_dia. The layout's single click handler routes
 * taps by view id to choose, which dismisses the dialog and passes the age to the listener. show
 * can be called again on the same instance.
 */
package com.alveren.sprout.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ChooseAgeDiaBinding;

/**
 * Lets the user pick the child's age group: 1 for 0-2, 2 for 3-6, 3 for 7 and up (the values
 * stored as CHILD_AGE). A pick dismisses the dialog and then calls the listener.
 */
public class ChooseAgeDialog {

    public interface OnAgeChosenListener {
        void onAgeChosen(int age);
    }

    public AlertDialog dialog;

    public ChooseAgeDialog(Activity activity, final OnAgeChosenListener listener) {
        ChooseAgeDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.choose_age_dia, null, false);
        // One handler covers every click wired in the layout; onClick tells them apart by id.
        binding.setOnClickListener(v -> onClick(listener, v));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        dialog = builder.create();
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Any id other than the three age options is ignored, and the dialog stays open.
     */
    private void onClick(OnAgeChosenListener listener, View v) {
        int id = v.getId();
        if (id == R.id.age_one) {
            choose(listener, 1);
        } else if (id == R.id.age_two) {
            choose(listener, 2);
        } else if (id == R.id.age_three) {
            choose(listener, 3);
        }
    }

    private void choose(OnAgeChosenListener listener, int age) {
        // Dismissal comes first, so the dialog is already gone when the listener runs.
        dialog.dismiss();
        listener.onAgeChosen(age);
    }

    public void show() {
        dialog.show();
    }
}
