/*
 * Turns a LANGUAGE_TYPE code into a Locale and returns a context whose resources use it; null and
 * the Chinese code both give simplified Chinese.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.eltalin.postman.data.LANGUAGE_TYPE;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given LANGUAGE_TYPE code.
 */
public class AppLanguageUtils {

	public static Context attachBaseContext(Context base, String language) {
		// Works on a copy, so the base context's own configuration object is left unchanged.
		Configuration config = new Configuration(base.getResources().getConfiguration());
		config.setLocale(getLocale(language));
		return base.createConfigurationContext(config);
	}

	public static Locale getLocale(String language) {
		if (language == null || LANGUAGE_TYPE.LANGUAGE_CN.equals(language)) {
			return Locale.SIMPLIFIED_CHINESE;
		}
		if (LANGUAGE_TYPE.LANGUAGE_LAO_TYPE.equals(language)) {
			return new Locale(LANGUAGE_TYPE.LANGUAGE_LO);
		}
		return new Locale(language);
	}
}
