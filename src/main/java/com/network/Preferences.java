package com.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The CRM's base URL and the values kept in the app's SharedPreferences.
 */
public class Preferences {
	public static final String URL = "http://crm.example/";

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static int getSavedVersionCode(Context context) {
		return prefs(context).getInt("versionCode", 0);
	}

	public static void saveVersionCode(Context context, int versionCode) {
		prefs(context).edit().putInt("versionCode", versionCode).commit();
	}

	public static boolean isFirstRun(Context context) {
		return prefs(context).getBoolean("firstRun", true);
	}

	public static void setFirstRun(Context context, boolean firstRun) {
		prefs(context).edit().putBoolean("firstRun", firstRun).commit();
	}

	public static String getUsername(Context context) {
		return prefs(context).getString("username", null);
	}

	public static void saveUsername(Context context, String username) {
		put(context, "username", username);
	}

	public static String getPassword(Context context) {
		return prefs(context).getString("password", null);
	}

	public static void savePassword(Context context, String password) {
		put(context, "password", password);
	}

	public static String getImei(Context context) {
		return prefs(context).getString("imei", null);
	}

	public static void saveImei(Context context, String imei) {
		put(context, "imei", imei);
	}
}
