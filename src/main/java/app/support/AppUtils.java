/*
 * Static helpers used across the app: a request token hashed from the stored login token, time and
 * a random number, Uri-to-path lookup through FilePathResolver with a FileProvider fallback, soft
 * keyboard control, colour and time formatting, a running-service check, the app version name and
 * simple drawable helpers.
 */
package app.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.SecureRandom;
import java.util.List;

import base.AppContext;
import util.Md5Util;

public class AppUtils {

	public static String generateToken() {
		// Reads the saved login token, which is "" when none is stored.
		String sign = PreferenceHelper.getStringPref(AppContext.getContext(), "token");
		// six-digit random number in [100000, 999999)
		StringBuffer sb = new StringBuffer(sign).append(System.currentTimeMillis()).append(new SecureRandom().nextInt(899999) + 100000);
		// Returns the MD5 of stored token, millisecond time and random number joined as text, so
		// repeated calls differ even with the same token.
		return Md5Util.md5(sb.toString());
	}
	
	public static String getFilePath(Uri uri) {
		String ret = FilePathResolver.resolvePath(AppContext.getContext(), uri);
		if (TextUtils.isEmpty(ret)) {
			// The FileProvider lookup runs only when the first resolver gives null or "".
			ret = FilePathResolver.getFileProviderPath(AppContext.getContext(), uri);
		}
		return ret;
	}


	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for no special hide behaviour.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Focuses the view and opens the soft keyboard for it.
	 */
	public static void showPopup(Context context, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * The push registration id stored by the push receiver.
	 */
	public static String getClientId(Context context) {
		return PreferenceHelper.getPushString(context, "jpush_push_id");
	}

	/**
	 * Black with the given opacity in percent.
	 */
	public static int toColor(int percent) {
		// Integer division: percent 50 gives 50 * 255 / 100 = 127 as alpha, percent 100 gives 255.
		return Color.argb(percent * 255 / 100, 0, 0, 0);
	}

	/**
	 * Seconds as minutes:seconds, both two digits.
	 */
	public static String formatTime(int seconds) {
		// Minutes are not wrapped into hours: 125 gives "02:05", 3700 gives "61:40".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static String formatDuration(int seconds) {
		return formatTime(seconds);
	}

	public static String formatLength(int seconds) {
		return formatTime(seconds);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo service : services) {
			// Needs the fully qualified class name; comparison is exact.
			if (className.equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Falls back to "" when the package info cannot be found.
			return "";
		}
	}

	public static GradientDrawable createRoundedDrawable(int color, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		// The radius is in pixels, as GradientDrawable expects.
		drawable.setCornerRadius(radius);
		return drawable;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Sized by the drawable's intrinsic size, which must be positive, since createBitmap
		// rejects zero or negative dimensions.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Bounds cover the whole bitmap so the drawable draws scaled to fill it.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
