/*
 * Hands the destination to whatever app handles geo: URIs.
 */
package com.eltalin.postman.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.wuxiaoerps.R;

/**
 * Hands a route to the destination to the system's map app.
 */
public class NavUtils {

	public static void gotoNav(Context context, double startLat, double startLng, double endLat, double endLng) {
		// Only the destination enters the URI; for example, 11.5 and 104.9 give
		// "geo:11.5,104.9?q=11.5,104.9".
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + endLat + "," + endLng + "?q=" + endLat + "," + endLng));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.showToast(context, R.string.no_map_app);
		}
	}
}
