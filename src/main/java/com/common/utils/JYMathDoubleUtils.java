package com.common.utils;

import java.math.BigDecimal;

public class JYMathDoubleUtils {

	/** The number in a text, 0 when there is none. */
	public static double str2Double(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException | NullPointerException e) {
			return 0;
		}
	}

	/** a / b, kept to ten decimal places. */
	public static double div(double a, double b) {
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
