/*
 * Stand-in for the PickerView library's time picker (no registry serves the library): wheels for
 * year, month, day, hour, minute and second (pickerview_time), shown as PickerOptions.typeFlags
 * say, starting at currentDate or now; the day wheel follows the month's length. Each change is
 * told to the SelectListener, and submit hands the date to the DateListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.picker.PickerOptions;

public class TimePickerView extends BasePickerView {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final WheelView second;
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        findViewById(R.id.timepicker).setBackgroundColor(options.contentBgColor);
        year = wheel(R.id.year, options.labelYear);
        month = wheel(R.id.month, options.labelMonth);
        day = wheel(R.id.day, options.labelDay);
        hour = wheel(R.id.hour, options.labelHour);
        minute = wheel(R.id.min, options.labelMinute);
        second = wheel(R.id.second, options.labelSecond);
        WheelView[] wheels = {year, month, day, hour, minute, second};

        // Only the years of startDate and endDate bound the wheels in this stub; the library also
        // trims the month and day wheels in the first and last year of that range.
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR)
                : options.startYear != 0 ? options.startYear : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR)
                : options.endYear != 0 ? options.endYear : 2100;
        year.setItems(range(startYear, endYear));
        month.setItems(range(1, 12));
        hour.setItems(range(0, 23));
        minute.setItems(range(0, 59));
        second.setItems(range(0, 59));

        Calendar current = options.currentDate != null ? options.currentDate : Calendar.getInstance();
        year.setCurrentItem(current.get(Calendar.YEAR) - startYear);
        month.setCurrentItem(current.get(Calendar.MONTH));
        day.setCurrentItem(current.get(Calendar.DAY_OF_MONTH) - 1);
        updateDays();
        hour.setCurrentItem(current.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(current.get(Calendar.MINUTE));
        second.setCurrentItem(current.get(Calendar.SECOND));

        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(options.typeFlags[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                updateDays();
                if (options.itemSelectListener != null) {
                    options.itemSelectListener.onSelectChanged(getTime());
                }
            });
        }
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** Refills the day wheel with the days of the chosen month, keeping the day where it fits. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int keep = Math.min(day.getCurrentItem(), days - 1);
        day.setItems(range(1, days));
        day.setCurrentItem(keep);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1,
                hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
        return calendar.getTime();
    }

    @Override
    protected void onSubmit() {
        options.timeSelectListener.onDateSelected(getTime(), clickView);
    }
}
