/*
 * Reads the status bar height in pixels from the system dimension, or 0 when absent.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;

public class ScreenUtils {

	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
