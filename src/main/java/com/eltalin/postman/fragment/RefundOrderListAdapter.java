/*
 * Fills the rows of a refunded-order list. ListRowAdapter inflates item_refund_order for a row and
 * calls bind with that row's order. bind copies six order fields into text views: createTime is
 * formatted by DateTimeUtils.timeStamp2Date, and the distance gets a "km" suffix, so a length of 3
 * reads "3km".
 */
package com.eltalin.postman.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.postman.adapter.ListRowAdapter;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * Refunded orders: number, shop, customer address, time, distance and the refund reason.
 */
public class RefundOrderListAdapter extends ListRowAdapter<DemandBean.DataBean> {

	/**
	 * Receives the order number of the row it is called for.
	 */
	public interface GrabOnClick {
		void onClick(String orderNo);
	}

	private final GrabOnClick grabOnClick;


	public RefundOrderListAdapter(Context context, List<DemandBean.DataBean> list, GrabOnClick grabOnClick) {
		// The row layout id goes to the base class, which inflates it for each row.
		super(context, list, R.layout.item_refund_order);
		this.grabOnClick = grabOnClick;
	}

	/**
	 * Called once for each row shown, with the order at that position.
	 */
	@Override
	protected void bind(View row, DemandBean.DataBean item, int position) {
		((TextView) row.findViewById(R.id.tv_orderno)).setText(item.getOrderNo());
		((TextView) row.findViewById(R.id.tv_shopName)).setText(item.getShopName());
		((TextView) row.findViewById(R.id.tv_user_address)).setText(item.getAddress());
		((TextView) row.findViewById(R.id.tv_time)).setText(DateTimeUtils.timeStamp2Date(item.getCreateTime()));
		((TextView) row.findViewById(R.id.tv_distance)).setText(item.getLength() + "km");
		((TextView) row.findViewById(R.id.tv_note)).setText(item.getRefundReason());
	}
}
