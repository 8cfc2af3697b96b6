/*
 * Stores settings in three SharedPreferences files: the main file for typed key-value pairs and
 * the login user, a push file for push data, and an audio file for the last audio play type. Each
 * write uses commit, which saves synchronously before returning. The login user is kept as flat
 * keys plus an isLogin flag, which getLoginUser checks before rebuilding a UserInfo.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.response.AudioPlayType;
import app.response.UserInfo;
import app.response.UserInfoResponse;

import base.AppContext;

public class PreferenceHelper {
	/**
	 * Only this main file is cleared by clearPrefs, so push data and the audio play type survive
	 * it.
	 */
	private static final String NAME = "fei-alveren";
	private static final String PUSH_NAME = "fei_alveren_push";
	private static final String AUDIO_PLAY_TYPE = "alveren_audio_play_type";

	public static void clearPrefs(Context context) {
		// Removes every main-file key, including the login fields, isLogin and any cached ints
		// such as the status bar height.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
	
	public static boolean getBooleanPref(Context context, String key) {
		// Missing keys read as false.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}
	
	public static void putBooleanPref(Context context, String key, boolean value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public static int getIntPref(Context context, String key) {
		// Missing keys read as 0, so a stored 0 cannot be told apart from no value.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void putIntPref(Context context, String key, int value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static String getPushString(Context context, String key) {
		// Reads from the push file; a missing key reads as "".
		return context.getSharedPreferences(PUSH_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putPushString(Context context, String key, String value) {
		context.getSharedPreferences(PUSH_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getStringPref(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
	}
	
	public static void putStringPref(Context context, String key, String value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void saveLoginUser(UserInfoResponse.UserProfile user) {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// The flag and all user fields are written in a single commit.
		prefs.edit().putBoolean("isLogin", true)
				.putString("token", user.getToken())
				.putString("nickName", user.getNickName())
				.putString("phone", user.getPhone())
				.putString("image", user.getImage())
				.putString("memberId", user.getMemberId())
				.commit();
	}

	public static UserInfo getLoginUser() {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
		boolean isLogin = prefs.getBoolean("isLogin", false);
		if (!isLogin) {
			// null when no user was ever saved or after clearPrefs.
			return null;
		}
		UserInfo user = new UserInfo();
		// Fields missing from the file come back as "".
		user.setToken(prefs.getString("token", ""));
		user.setNickName(prefs.getString("nickName", ""));
		user.setPhone(prefs.getString("phone", ""));
		user.setImage(prefs.getString("image", ""));
		user.setMemberId(prefs.getString("memberId", ""));
		return user;
	}

	public static void saveAudioPlayType(AudioPlayType audioPlayType) {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(AUDIO_PLAY_TYPE, Context.MODE_PRIVATE);
		prefs.edit().putInt("type", audioPlayType.getType())
				.putString("mainId", audioPlayType.getMainId())
				.putString("subId", audioPlayType.getSubId())
				.commit();
	}

	public static AudioPlayType getAudioPlayType() {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(AUDIO_PLAY_TYPE, Context.MODE_PRIVATE);
		// A missing type reads as 1.
		int type = prefs.getInt("type", 1);
		String mainId = prefs.getString("mainId", "");
		String subId = prefs.getString("subId", "");
		// Returns null unless both ids are non-empty, whatever the stored type.
		if (TextUtils.isEmpty(mainId) || TextUtils.isEmpty(subId)) {
			return null;
		}
		AudioPlayType audioPlayType = new AudioPlayType(type, mainId, subId);
		return audioPlayType;
	}

}
