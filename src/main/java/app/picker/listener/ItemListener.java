package app.picker.listener;

import android.view.View;

/**
 * Told the three wheel positions the user confirmed in the options picker; v is the view the picker
 * was shown for.
 */
public interface ItemListener {

    void onItemSelected(int options1, int options2, int options3, View v);
}
