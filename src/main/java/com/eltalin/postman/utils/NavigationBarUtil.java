package com.eltalin.postman.utils;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBarUtil {

	/** The height of the navigation bar, or 0 when the device shows none. */
	public static int getNavigationBarHeightIfRoom(Context context) {
		Resources res = context.getResources();
		int show = res.getIdentifier("config_showNavigationBar", "bool", "android");
		if (show == 0 || !res.getBoolean(show)) {
			return 0;
		}
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
