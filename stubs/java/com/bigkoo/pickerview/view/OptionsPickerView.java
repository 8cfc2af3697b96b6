/*
 * Stand-in for the PickerView library's options picker (no registry serves the library): up to
 * three linked wheels (options1..3 in pickerview_options); choosing in the first refills the second
 * and third from the lists setPicker got, and submit hands the three positions to the ItemListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.List;

import app.picker.PickerOptions;

public class OptionsPickerView extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        findViewById(R.id.optionspicker).setBackgroundColor(options.contentBgColor);
        wheel1 = wheel(R.id.options1, options.firstLabel);
        wheel2 = wheel(R.id.options2, options.secondLabel);
        wheel3 = wheel(R.id.options3, options.thirdLabel);
        wheel1.setOnItemSelectedListener(index -> link(index, 0, 0));
        wheel2.setOnItemSelectedListener(index -> link(wheel1.getCurrentItem(), index, 0));
    }

    /**
     * options2Items.get(i) lists the second wheel's items for the first wheel's position i, and
     * options3Items.get(i).get(j) the third wheel's for positions i and j. Either may be null, which
     * hides its wheel.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
            List<? extends List<? extends List<?>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(options.firstOption);
        link(options.firstOption, options.secondOption, options.thirdOption);
    }

    private void link(int first, int second, int third) {
        if (items2 != null) {
            wheel2.setItems(items2.get(first));
            wheel2.setCurrentItem(second);
        }
        if (items3 != null) {
            wheel3.setItems(items3.get(first).get(second));
            wheel3.setCurrentItem(third);
        }
    }

    @Override
    protected void onSubmit() {
        options.optionsSelectListener.onItemSelected(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                wheel3.getCurrentItem(), clickView);
    }
}
