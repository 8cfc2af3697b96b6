package com.alveren.sprout.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.VipCheckDiaBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The grown-up check before the VIP pages: an idiom from the server list is shown with one
 * character left out, and the right character has to be picked from up to four. The right pick
 * dismisses the dialog and calls the listener; a wrong one asks a new question.
 */
public class VipCheckDialog {

    public interface OnCheckPassedListener {
        void onCheckPassed();
    }

    public AlertDialog dialog;
    public VipCheckDiaBinding binding;
    public String[] idioms;
    public OnCheckPassedListener listener;
    public Random random = new Random();
    public String answer;

    public VipCheckDialog(Context context, String[] idioms, OnCheckPassedListener listener) {
        this.idioms = idioms;
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_check_dia, null, false);
        binding.optionOne.setOnClickListener(this::onOptionClick);
        binding.optionTwo.setOnClickListener(this::onOptionClick);
        binding.optionThree.setOnClickListener(this::onOptionClick);
        binding.optionFour.setOnClickListener(this::onOptionClick);
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Asks a new question: a random idiom with one random character replaced by "？", and the
     * options the left-out character plus characters of the other idioms, shuffled.
     */
    public void startCheck() {
        String idiom = idioms[random.nextInt(idioms.length)];
        int index = random.nextInt(idiom.length());
        answer = idiom.substring(index, index + 1);
        binding.questionText.setText(idiom.substring(0, index) + "？" + idiom.substring(index + 1));

        List<String> options = new ArrayList<>();
        options.add(answer);
        List<String> others = new ArrayList<>();
        for (String item : idioms) {
            for (int i = 0; i < item.length(); i++) {
                String c = item.substring(i, i + 1);
                if (!options.contains(c) && !others.contains(c)) {
                    others.add(c);
                }
            }
        }
        others.remove(answer);
        Collections.shuffle(others, random);
        for (int i = 0; i < others.size() && options.size() < 4; i++) {
            options.add(others.get(i));
        }
        Collections.shuffle(options, random);

        TextView[] views = {binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour};
        for (int i = 0; i < views.length; i++) {
            if (i < options.size()) {
                views[i].setText(options.get(i));
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    private void onOptionClick(View v) {
        if (answer.contentEquals(((TextView) v).getText())) {
            dialog.dismiss();
            listener.onCheckPassed();
        } else {
            startCheck();
        }
    }
}
