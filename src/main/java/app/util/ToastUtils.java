/*
 * Shows short toasts under many method names. Every overload ends in show(Context, String), and
 * the int overloads first turn the string resource id into text through the context, so the names
 * differ only in what the caller passes.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The many names are the ones the screens call; they all show the text (or the
 * string resource) the same way.
 */
public class ToastUtils {

    /**
     * Builds a LENGTH_SHORT toast and shows it at once; the toast is not kept, so it cannot be
     * cancelled from here.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the id through context.getString before showing, so an id that is not a string
     * resource throws Resources.NotFoundException instead of showing a toast.
     */
    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }

    public static void showResToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showErrorRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }
}
