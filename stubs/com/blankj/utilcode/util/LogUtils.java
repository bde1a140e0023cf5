/*
 * Stand-in for Blankj AndroidUtilCode's LogUtils: the served 1.30.7 is built on AndroidX, whose
 * resources and classes clash with the support library this app is built on.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

	public static void eTag(String tag, Object... contents) {
		StringBuilder text = new StringBuilder();
		for (Object content : contents) {
			text.append(content).append(' ');
		}
		Log.e(tag, text.toString());
	}
}
