package com.eltalin.postman.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * Refunded orders: number, shop, customer address, time, distance and the refund reason.
 */
public class RefundOrderListAdapter extends BaseAdapter {

	public interface GrabOnClick {
		void onClick(String orderNo);
	}

	private final Context context;
	private final List<DemandBean.DataBean> list;
	private final GrabOnClick grabOnClick;

	public RefundOrderListAdapter(Context context, List<DemandBean.DataBean> list, GrabOnClick grabOnClick) {
		this.context = context;
		this.list = list;
		this.grabOnClick = grabOnClick;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_order, parent, false);
		}
		DemandBean.DataBean order = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_orderno)).setText(order.getOrderNo());
		((TextView) convertView.findViewById(R.id.tv_shopName)).setText(order.getShopName());
		((TextView) convertView.findViewById(R.id.tv_user_address)).setText(order.getAddress());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(DateTimeUtils.timeStamp2Date(order.getCreateTime()));
		((TextView) convertView.findViewById(R.id.tv_distance)).setText(order.getLength() + "km");
		((TextView) convertView.findViewById(R.id.tv_note)).setText(order.getRefundReason());
		return convertView;
	}
}
