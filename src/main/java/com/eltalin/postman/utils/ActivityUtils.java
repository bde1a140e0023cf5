/*
 * Reports whether an activity can no longer take UI work.
 */
package com.eltalin.postman.utils;

import android.app.Activity;
import android.os.Build;

public class ActivityUtils {

	public static boolean isDestroy(Activity activity) {
		// isDestroyed exists only from API 17, so older devices rely on null and isFinishing.
		return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
	}
}
