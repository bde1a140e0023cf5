/*
 * Tells the multi-region build apart by the manifest meta-data APP_CODE.
 */
package com.eltalin.postman.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltalin.bdsh.postman.start.RegisterActivity;

/**
 * The multi-region ("super") build is marked by the manifest meta-data APP_CODE.
 */
public class VerificationUtils {

	public static boolean isSuperApp(Context context) {
		try {
			android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A missing meta-data bundle, or a missing APP_CODE key (read as 0), both give false.
			return meta != null && meta.getInt("APP_CODE", 0) == RegisterActivity.S_APP_CODE.S_APP_SUPER;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
