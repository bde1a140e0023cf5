/* Stand-in for Blankj AndroidUtilCode's AppUtils (see LogUtils). */
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.content.Context;

import com.eltalin.bdsh.application.MyApplication;

import java.util.List;

public final class AppUtils {

	public static boolean isAppForeground() {
		Context context = MyApplication.getContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.processName.equals(context.getPackageName())) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
