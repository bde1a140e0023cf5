/*
 * Small view and settings helpers: the currency sign comes from the shared settings, and
 * getItemView inflates a layout with no parent.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalin.postman.utils.SharePreferenceMethodUtils;

public class SysUtils {

	/** The currency sign that the settings give. */
	public static String getMoneyFlag(Context context) {
		return SharePreferenceMethodUtils.getCurrencyUnit();
	}

	public static View getItemView(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
