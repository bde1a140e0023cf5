package com.eltalin.bdsh.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The goods of an order: name with its specs, count and price.
 */
public class OrderDetailAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<OrderDetailBean.InfoBean.GoodsBean> goods;

	public OrderDetailAdapter(Context context, List<OrderDetailBean.InfoBean.GoodsBean> goods) {
		this.inflater = LayoutInflater.from(context);
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_goods, parent, false);
		}
		OrderDetailBean.InfoBean.GoodsBean item = goods.get(position);
		String specs = item.getSpecs() == null || item.getSpecs().length() == 0 ? "" : " (" + item.getSpecs() + ")";
		((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getName() + specs);
		((TextView) convertView.findViewById(R.id.tv_goods_count)).setText("x" + item.getTotalCount());
		((TextView) convertView.findViewById(R.id.tv_goods_price)).setText(SharePreferenceMethodUtils.getCurrencyUnit() + item.getGoodsPrice());
		return convertView;
	}
}
