/*
 * Writes messages under one fixed tag. log and debug both write at debug level; info and error
 * write at their own levels.
 */
package util;

import android.util.Log;

/**
 * Writes the app's log lines under one tag.
 */
public class Logger {

    private static final String TAG = "sprout";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
