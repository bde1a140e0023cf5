/* Stand-in for Blankj AndroidUtilCode's ToastUtils (see LogUtils): a short toast on the app's context. */
package com.blankj.utilcode.util;

import android.widget.Toast;

import com.eltalin.bdsh.application.MyApplication;

public final class ToastUtils {

	public static void showShort(CharSequence text) {
		Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(int resId) {
		showShort(MyApplication.getContext().getString(resId));
	}
}
