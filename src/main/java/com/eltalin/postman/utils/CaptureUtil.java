/*
 * Starts the QR-scan CaptureActivity and passes the caller's type string as its S_TYPE extra.
 */
package com.eltalin.postman.utils;

import android.app.Activity;
import android.content.Intent;

import com.common.qrScanV2.CaptureActivity;

public class CaptureUtil {

	public static void gotoCapture(Activity activity, String type) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra(CaptureActivity.EXTRA_CODE.S_TYPE, type);
		activity.startActivity(intent);
	}
}
