/*
 * Opens the transfer-to-rider and report-abnormal screens for an order. Both helpers send the
 * order number and company id under the same two keys.
 */
package com.eltalin.postman.utils;

import android.content.Context;
import android.content.Intent;

import com.eltalin.postman.activity.AbnormalListActivity;
import com.eltalin.postman.activity.RiderListActivity;

/**
 * Opens the transfer-to-rider and report-abnormal screens of an order.
 */
public class MixInfoUtils {

	/**
	 * Public so that RiderListActivity and AbnormalListActivity can read the extras under exactly
	 * these names.
	 */
	public static final String EXTRA_ORDER_NO = "orderNo";
	public static final String EXTRA_COMPANY_ID = "companyId";

	public static void gotoRiderList(Context context, String orderNo, String companyId) {
		context.startActivity(new Intent(context, RiderListActivity.class).putExtra(EXTRA_ORDER_NO, orderNo).putExtra(EXTRA_COMPANY_ID, companyId));
	}

	public static void gotoAbnormalList(Context context, String orderNo, String companyId) {
		context.startActivity(new Intent(context, AbnormalListActivity.class).putExtra(EXTRA_ORDER_NO, orderNo).putExtra(EXTRA_COMPANY_ID, companyId));
	}
}
