package app.picker.listener;

import java.util.Date;

/**
 * Told the time picker's date each time a wheel stops on a new value, before it is confirmed.
 */
public interface SelectListener {

    void onSelectChanged(Date date);
}
