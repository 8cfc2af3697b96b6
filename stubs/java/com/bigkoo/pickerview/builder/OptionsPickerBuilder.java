/*
 * Stand-in for the PickerView library's options picker builder (no registry serves the library):
 * fills the app's PickerOptions, then builds the OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.picker.PickerOptions;
import app.picker.listener.ItemListener;

public class OptionsPickerBuilder {

    private final PickerOptions options = new PickerOptions(1);

    public OptionsPickerBuilder(Context context, ItemListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.backgroundColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitTextColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.cancelTextColor = color;
        return this;
    }

    /** Size of the wheels' text, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSize = size;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(options);
    }
}
