package app.support;

import android.net.Uri;
import android.text.TextUtils;

import java.security.SecureRandom;

import base.AppContext;
import tools.Md5Util;

public class AppUtils {

	/**
	 * MD5 of the stored token, the current epoch milliseconds and a random six-digit number. With
	 * no stored token, only the time and the number are hashed.
	 */
	public static String generateToken() {
		String sign = PreferenceHelper.getStringPref(AppContext.getContext(), "token");
		// six-digit random number in [100000, 999999)
		StringBuffer sb = new StringBuffer(sign).append(System.currentTimeMillis()).append(new SecureRandom().nextInt(899999) + 100000);
		return Md5Util.md5(sb.toString());
	}
	
	public static String getFilePath(Uri uri) {
		String ret = FilePathResolver.resolvePath(AppContext.getContext(), uri);
		// The FileProvider lookup is tried only when the data-column query gives null or empty.
		if (TextUtils.isEmpty(ret)) {
			ret = FilePathResolver.getFileProviderPath(AppContext.getContext(), uri);
		}
		return ret;
	}

}
