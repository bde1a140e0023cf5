package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * In-progress errand orders of a shop-errand rider: shop, customer, status and the one action the
 * status allows (arrive at the shop, pick up, deliver), and returning the order.
 */
public class ShopPaotuiIngOrderListAdapter extends BaseAdapter {

	public interface GrabOnClick {
		void onClick(String orderNo, int position);

		void onClick(String orderNo, int position, int isDaomen);

		void orderBackonClick(String orderNo, int position);
	}

	private final Context context;
	private final List<DemandBean.DataBean> list;
	private final GrabOnClick grabOnClick;

	public ShopPaotuiIngOrderListAdapter(Context context, List<DemandBean.DataBean> list, GrabOnClick grabOnClick) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_paotui_ing_order, parent, false);
		}
		final DemandBean.DataBean order = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_shopName)).setText(order.getShopName());
		((TextView) convertView.findViewById(R.id.tv_user_address)).setText(order.getAddress());
		((TextView) convertView.findViewById(R.id.tv_orderStatusName)).setText(order.getOrderStatusName());
		TextView grab = (TextView) convertView.findViewById(R.id.tv_grab);
		int status = order.getOrderStatus() == null ? 0 : order.getOrderStatus();
		grab.setText(status == 8 || status == 56 ? R.string.Arrived_at_store
				: status == 21 || status == 58 ? R.string.Confirm_pickup : R.string.Confirm_delivery);
		grab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				grabOnClick.onClick(order.getOrderNo(), position);
			}
		});
		convertView.findViewById(R.id.tv_order_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				grabOnClick.orderBackonClick(order.getOrderNo(), position);
			}
		});
		return convertView;
	}
}
