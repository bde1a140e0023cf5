/*
 * Builds explicit intents for the order detail, photo errand detail, merged shop orders and about
 * screens. Each extra goes under the key constant the target screen defines, and the screen is
 * started from the given Context.
 */
package com.eltalin.postman.common;

import android.content.Context;
import android.content.Intent;

import com.eltalin.bdsh.bean.AboutAsBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.postman.activity.AboutActivity;
import com.eltalin.postman.activity.MergerShopOrderActivity;
import com.eltalin.postman.activity.OrderDetailActivityV2;
import com.eltalin.postman.activity.PhotoPaoTuiOrderDetailActivity;

import java.util.ArrayList;

/**
 * Opens the order and account screens with the extras they read.
 */
public class JumpActivityUtils {

	public static void gotoOrderDetail(Context context, String orderNo, String type) {
		Intent intent = new Intent(context, OrderDetailActivityV2.class);
		intent.putExtra(OrderDetailActivityV2.EXTRA_CODE.S_ORDER_NO, orderNo);
		intent.putExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE, type);
		context.startActivity(intent);
	}

	public static void gotoPhotoOrderDetail(Context context, String orderNo, String type) {
		Intent intent = new Intent(context, PhotoPaoTuiOrderDetailActivity.class);
		intent.putExtra(PhotoPaoTuiOrderDetailActivity.EXTRA_CODE.S_ORDER_NO, orderNo);
		context.startActivity(intent);
	}

	/**
	 * The order list travels as a parcelable list extra, so DemandBean.DataBean items must be
	 * Parcelable; the shop name comes from the first order, and a null or empty list gives an
	 * empty name.
	 */
	public static void gotoShopMergerOrderActivity(Context context, String posting, ArrayList<DemandBean.DataBean> orders) {
		Intent intent = new Intent(context, MergerShopOrderActivity.class);
		intent.putExtra(MergerShopOrderActivity.EXTRA_CODE.S_POSTING, posting);
		intent.putParcelableArrayListExtra(MergerShopOrderActivity.EXTRA_CODE.MERGER_ORDERS, orders);
		intent.putExtra(MergerShopOrderActivity.EXTRA_CODE.SHOP_NAME, orders == null || orders.isEmpty() ? "" : orders.get(0).getShopName());
		context.startActivity(intent);
	}

	/**
	 * The about entry is passed whole under AboutActivity.EXTRA_ABOUT, so putExtra needs it to be
	 * Parcelable or Serializable.
	 */
	public static void gotoAbout(Context context, AboutAsBean.DataBean about) {
		Intent intent = new Intent(context, AboutActivity.class);
		intent.putExtra(AboutActivity.EXTRA_ABOUT, about);
		context.startActivity(intent);
	}
}
