package com.eltalin.bdsh.postman.bean;

import android.content.Context;

import com.eltalin.wuxiaoerps.R;

/**
 * The name of an order type: 1 takeaway, 2 errand, 3 purchase for the customer, 8 help with a
 * task, 15 ride.
 */
public class ConvertOrderTypeCodeToName {

	public static String convertCodeToName(Integer orderType, Context context) {
		if (orderType == null) {
			return "";
		}
		switch (orderType) {
			case 1:
				return context.getString(R.string.order_type_takeaway);
			case 2:
				return context.getString(R.string.order_type_errand);
			case 3:
				return context.getString(R.string.order_type_purchase);
			case 8:
				return context.getString(R.string.order_type_help);
			case 15:
				return context.getString(R.string.order_type_ride);
			default:
				return "";
		}
	}
}
