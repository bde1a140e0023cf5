/*
 * Passes the text straight to ToastUtil's short toast.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;

public class ToastUtils {

	public static void showToast(Context context, String text) {
		ToastUtil.showToast(context, text);
	}
}
