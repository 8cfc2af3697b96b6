/*
 * Holds every setting a picker reads as public mutable fields with defaults: text sizes and
 * colors, labels, offsets, listeners, a date range and initial selections. The only logic is in
 * the constructor, which chooses between two layouts from the picker library's resources. All
 * other fields are set by callers directly, and nothing here checks them.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import app.picker.listener.DateListener;
import app.picker.listener.ItemListener;
import app.picker.listener.LabelFormatter;
import app.picker.listener.SelectListener;
import app.picker.listener.TextFormatter;

import java.util.Calendar;

// Settings and defaults shared by the options picker and the time picker
public class PickerOptions {

    public ViewGroup contentView;
    public int layoutId;

    public Context context;
    // Text and titles
    public String titleText;
    public int textSize = 18;
    public int titleTextSize = 18;
    /**
     * Colors are packed ARGB ints written in decimal, so fully opaque values come out negative.
     */
    public int textColorOut = -5723992;
    public int textColorCenter = -14013910;
    public int dividerColor = -2763307;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    // Colors and background
    public int titleTextColor = -16777216;
    public int backgroundColor = -657931;
    public int contentBgColor = -1;

    public int submitTextColor = -16417281;
    public int cancelTextColor = -16417281;
    public int submitTextSize = 17;

    // Layout and display
    public boolean isAlphaGradient;
    public int lineColor = -1;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public boolean isCenterLabel = false;
    public boolean showDate = false;
    public boolean showMonth = false;
    public boolean showYear = false;
    /**
     * Six on or off flags; by default the first three are true and the last three false.
     */
    public boolean[] typeFlags = {true, true, true, false, false, false};
    public boolean isDialog = false;
    public boolean isDrawTextAlign = false;
    public int gravity = Gravity.CENTER;
    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hourOffset;
    public int minuteOffset;
    public int secondOffset;

    public View.OnClickListener cancelClickListener;

    public DateListener timeSelectListener;
    public ItemListener optionsSelectListener;

    /**
     * These Calendar fields start as null; nothing here fills them or checks that startDate comes
     * before endDate.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar currentDate;

    /**
     * The years, option indexes and their offsets all default to 0 when a caller leaves them
     * unset.
     */
    public int startYear;
    public int endYear;
    public int firstOption;
    public int secondOption;
    public int thirdOption;
    public int firstOptionOffset;
    public int secondOptionOffset;
    public int thirdOptionOffset;

    public float lineSpacingMultiplier = 1.6F;

    public Typeface typeface = Typeface.MONOSPACE;

    public String submitText;
    public String cancelText;

    public SelectListener itemSelectListener;
    public TextFormatter textFormatter;
    public LabelFormatter labelFormatter;

    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;

    public int itemsVisibleCount = 9;

    public boolean isCustomDivider = false;

    public boolean isCurved = false;

    /**
     * Looping is on by default, while every other single boolean field here starts as false.
     */
    public boolean isLoop = true;

    /**
     * layoutRes is compared to 1 rather than used as a resource id: 1 picks the options layout,
     * and any other value, such as 0 or 2, picks the time layout.
     */
    public PickerOptions(int layoutRes) {

        if (layoutRes == 1) {
            layoutId = R.layout.pickerview_options;
        } else {
            layoutId = R.layout.pickerview_time;
        }
    }

}
