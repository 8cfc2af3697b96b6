/*
 * Stand-in for the PickerView library's picker base, which no registry serves: it inflates the
 * layout that the app's PickerOptions names (pickerview_options or pickerview_time, with the ids
 * read below) into a container, shows it at the bottom of the activity over a dimmed backdrop, or
 * in a Dialog when PickerOptions.isDialog is set, and wires the title bar (title, submit, cancel).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import app.picker.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    protected View clickView;
    private final FrameLayout rootView;
    private final ViewGroup contentContainer;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        LayoutInflater.from(context).inflate(options.layoutId, contentContainer);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
        } else {
            // A tap on the backdrop around the picker closes it.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }

        findViewById(R.id.rv_topbar).setBackgroundColor(options.backgroundColor);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        if (options.titleText != null) {
            title.setText(options.titleText);
        }
        title.setTextColor(options.titleTextColor);
        title.setTextSize(options.titleTextSize);
        TextView submit = (TextView) findViewById(R.id.btnSubmit);
        if (options.submitText != null) {
            submit.setText(options.submitText);
        }
        submit.setTextColor(options.submitTextColor);
        submit.setTextSize(options.submitTextSize);
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        TextView cancel = (TextView) findViewById(R.id.btnCancel);
        if (options.cancelText != null) {
            cancel.setText(options.cancelText);
        }
        cancel.setTextColor(options.cancelTextColor);
        cancel.setTextSize(options.submitTextSize);
        cancel.setOnClickListener(v -> {
            if (options.cancelClickListener != null) {
                options.cancelClickListener.onClick(v);
            }
            dismiss();
        });
    }

    /** Hands the chosen values to the listener; the picker closes after it. */
    protected abstract void onSubmit();

    protected View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The wheel with this id, styled from the options; label is drawn after its centre item. */
    protected WheelView wheel(int id, String label) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setTextSize(options.textSize);
        wheel.setTypeface(options.typeface);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setAlphaGradient(options.isAlphaGradient);
        wheel.setCyclic(options.isLoop);
        wheel.setLabel(label);
        return wheel;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    /** Shows the picker for v, which the listener gets back with the chosen values. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog the picker shows in, or null when it shows in the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The container the picker's layout sits in, inside a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
