package com.eltalin.bdsh.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

	/** Now, in milliseconds, as text. */
	public static String timeStamp() {
		return String.valueOf(System.currentTimeMillis());
	}

	public static String timeStamp2Date(Long millis) {
		return millis == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
	}

	/** Hours and minutes of a time in milliseconds. */
	public static String getDateTimeNoMouthDay(Long millis) {
		return millis == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
	}

	/** Month, day, hours and minutes of a time in milliseconds. */
	public static String timeStamp3Date(Long millis) {
		return millis == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
	}

	/** A duration in seconds as minutes and seconds, e.g. 900 → "15:00". */
	public static String ToTime(long seconds, Context context) {
		return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}
}
