package ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of screens with a text input at the bottom: the window shrinks above the soft
 * keyboard, so the input stays in sight.
 */
public class WindowHelper {

    public static void setup(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
