/*
 * Each setter writes one key and commits synchronously, so the value is stored when the call
 * returns; getters return the given default for absent keys.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over the app's one SharedPreferences file.
 */
public class SharePreferenceUtils {

	/**
	 * LocalManageUtil reads sameLanguage and systemCurrentLanguage from this same file.
	 */
	private static final String FILE_NAME = "o2o_postman";
	private final SharedPreferences preferences;

	public SharePreferenceUtils(Context context) {
		preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	/**
	 * Absent keys read as false.
	 */
	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
}
