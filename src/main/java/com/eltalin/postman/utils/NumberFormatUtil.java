package com.eltalin.postman.utils;

import java.math.BigDecimal;

public class NumberFormatUtil {

	/**
	 * Two decimal places; with keepZero false, trailing zeros and a bare point are dropped.
	 */
	public static String getDoublePointNum(Double value, boolean keepZero) {
		if (value == null) {
			return "0";
		}
		BigDecimal number = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
		return keepZero ? number.toPlainString() : number.stripTrailingZeros().toPlainString();
	}
}
