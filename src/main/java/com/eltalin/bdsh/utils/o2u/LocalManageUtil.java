/*
 * Two paths apply the stored language: setLocal wraps a context through AppLanguageUtils, and
 * setApplicationLanguage updates the application resources' configuration.
 * saveSystemCurrentLanguage stores the device's first system language code under
 * systemCurrentLanguage.
 */
package com.eltalin.bdsh.utils.o2u;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.eltalin.bdsh.utils.AppLanguageUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;

import java.util.Locale;

/**
 * Applies the language that the rider chose (SharePreferenceMethodUtils sameLanguage, a code of
 * LANGUAGE_TYPE) to the app's resources.
 */
public class LocalManageUtil {

	private static final String SYSTEM_LANGUAGE = "systemCurrentLanguage";

	public static Context setLocal(Context context) {
		// Reads the key from the app's preferences file directly; when it is absent the code is
		// cn, which AppLanguageUtils maps to simplified Chinese.
		return AppLanguageUtils.attachBaseContext(context, new SharePreferenceUtils(context).getString("sameLanguage", "cn"));
	}

	public static void setApplicationLanguage(Context context) {
		Resources resources = context.getApplicationContext().getResources();
		Configuration config = resources.getConfiguration();
		config.setLocale(AppLanguageUtils.getLocale(SharePreferenceMethodUtils.getShareSameLanguage()));
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	public static void saveSystemCurrentLanguage(Context context) {
		// Resources.getSystem gives the device setting rather than the app's; API 24 and up take
		// the first entry of the locale list.
		Locale locale = Build.VERSION.SDK_INT >= 24 ? Resources.getSystem().getConfiguration().getLocales().get(0)
				: Resources.getSystem().getConfiguration().locale;
		new SharePreferenceUtils(context).putString(SYSTEM_LANGUAGE, locale.getLanguage());
	}

	/**
	 * Re-applies the stored language to the application resources.
	 */
	public static void onConfigurationChanged(Context context) {
		setApplicationLanguage(context);
	}
}
