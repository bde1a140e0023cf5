package com.common.sys;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the build's settings from the manifest's application meta-data.
 */
public class SysMetaDataUtils {

	/**
	 * 2 selects the V2 screens, 3 the secondary ("ZB") flows; anything else the older screens.
	 */
	public static int getSysVersion(Context context) {
		ApplicationInfo info = getInfo(context);
		return info == null || info.metaData == null ? 0 : info.metaData.getInt("SYS_VERSION", 0);
	}

	public static String getMetaData(Context context, String key) {
		ApplicationInfo info = getInfo(context);
		return info == null || info.metaData == null ? null : info.metaData.getString(key);
	}

	private static ApplicationInfo getInfo(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
