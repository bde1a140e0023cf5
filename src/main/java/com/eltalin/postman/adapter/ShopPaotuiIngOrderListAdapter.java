/*
 * Binds each in-progress shop-errand order into a row with shop, address and status texts and two
 * buttons. Button taps go to the GrabOnClick passed to the constructor, with the order number and
 * row position.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * In-progress errand orders of a shop-errand rider: shop, customer, status and the one action the
 * status allows (arrive at the shop, pick up, deliver), and returning the order.
 */
public class ShopPaotuiIngOrderListAdapter extends ListRowAdapter<DemandBean.DataBean> {

	/**
	 * Callbacks the owning screen implements to act on a tapped order.
	 */
	public interface GrabOnClick {
		void onClick(String orderNo, int position);

		void onClick(String orderNo, int position, int isDaomen);

		void orderBackonClick(String orderNo, int position);
	}

	private final GrabOnClick grabOnClick;

	public ShopPaotuiIngOrderListAdapter(Context context, List<DemandBean.DataBean> list, GrabOnClick grabOnClick) {
		super(context, list, R.layout.item_shop_paotui_ing_order);
		this.grabOnClick = grabOnClick;
	}

	@Override
	protected void bind(View row, final DemandBean.DataBean order, final int position) {
		((TextView) row.findViewById(R.id.tv_shopName)).setText(order.getShopName());
		((TextView) row.findViewById(R.id.tv_user_address)).setText(order.getAddress());
		((TextView) row.findViewById(R.id.tv_orderStatusName)).setText(order.getOrderStatusName());
		TextView grab = (TextView) row.findViewById(R.id.tv_grab);
		// A missing status counts as 0 and so gets the last label. By status: 8 or 56 give
		// Arrived_at_store, 21 or 58 give Confirm_pickup, and any other value gives
		// Confirm_delivery.
		int status = order.getOrderStatus() == null ? 0 : order.getOrderStatus();
		grab.setText(status == 8 || status == 56 ? R.string.Arrived_at_store
				: status == 21 || status == 58 ? R.string.Confirm_pickup : R.string.Confirm_delivery);
		// The tap makes the same call whatever the label; the receiver decides which step to take.
		// Listeners are set again on each bind, so a reused row reports its current order.
		grab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				grabOnClick.onClick(order.getOrderNo(), position);
			}
		});
		row.findViewById(R.id.tv_order_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				grabOnClick.orderBackonClick(order.getOrderNo(), position);
			}
		});
	}
}
