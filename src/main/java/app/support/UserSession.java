/*
 * Keeps the login user in the in-memory cache in front of preferences: getUser loads from
 * preferences only on a cache miss, and logout clears both stores.
 */
package app.support;

import app.response.UserInfo;

import base.AppContext;
import base.MemoryCache;

public class UserSession {

	public static void logout() {
		PreferenceHelper.clearPrefs(AppContext.getContext());
		MemoryCache.getInstance().remove("user");
	}
	
	public static UserInfo getUser() {
		// A null from the cache triggers a reload from preferences.
		UserInfo userInfo = (UserInfo) MemoryCache.getInstance().get("user");
		if (userInfo == null) {
			userInfo = PreferenceHelper.getLoginUser();
			if (userInfo != null) {
				MemoryCache.getInstance().put("user", userInfo);
			}
		}
		return userInfo;
	}

	public static void refreshUser() {
		// When preferences hold no login user, the old cache entry is left in place.
		UserInfo userInfo = PreferenceHelper.getLoginUser();
		if (userInfo != null) {
			MemoryCache.getInstance().put("user", userInfo);
		}
	}

	public static boolean isLoggedIn() {
		// Reads the stored flag directly and does not consult the memory cache.
		return PreferenceHelper.getBooleanPref(AppContext.getContext(), "isLogin");
	}

}
