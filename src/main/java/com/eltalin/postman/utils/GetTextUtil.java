/*
 * Reads string resources and TextView text as plain strings.
 */
package com.eltalin.postman.utils;

import android.content.Context;
import android.widget.TextView;

import com.eltalin.bdsh.application.MyApplication;

public class GetTextUtil {

	public static String getResText(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * Uses the application context, so it works without an activity, in that context's
	 * configuration.
	 */
	public static String getResText(int resId) {
		return getResText(MyApplication.getContext(), resId);
	}

	public static String getTextViewText(TextView textView) {
		// Leading and trailing spaces are removed, so "  abc " gives "abc".
		return textView.getText().toString().trim();
	}
}
