package com.common.utils;

import java.util.List;

/**
 * Null and emptiness checks shared by the whole app.
 */
public class ValidateUtil {

	public static boolean isNull(String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isNotNull(String value) {
		return !isNull(value);
	}

	public static boolean isAbsList(List<?> list) {
		return list != null && list.size() > 0;
	}

	public static boolean isAbsInteger(Integer value) {
		return value != null;
	}

	public static boolean isAbsLong(Long value) {
		return value != null && value > 0;
	}

	/**
	 * An id is missing when it is null or not positive.
	 */
	public static boolean isNotID(Long id) {
		return id == null || id <= 0;
	}

	/**
	 * A position is missing when either coordinate is zero or out of range.
	 */
	public static boolean isNotLatLng(double lat, double lng) {
		return lat == 0 || lng == 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180;
	}
}
