package com.eltalin.bdsh.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money and distances.
 */
public class DoubleUtil {

	/** Rounds to one decimal place, half up. */
	public static double changeDouble1(double value) {
		return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double mul(double a, double b) {
		return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
	}

	/** a / b, rounded half up to the given decimal places. */
	public static double div(double a, double b, int scale) {
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
