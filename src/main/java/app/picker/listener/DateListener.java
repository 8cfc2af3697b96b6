package app.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date the user confirmed in the time picker; v is the view the picker was shown for.
 */
public interface DateListener {

    void onDateSelected(Date date, View v);
}
