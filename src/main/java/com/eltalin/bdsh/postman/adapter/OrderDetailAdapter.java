/*
 * Fills each row of layout item_order_goods from one GoodsBean of an order, with the price
 * prefixed by the stored currency unit.
 */
package com.eltalin.bdsh.postman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.postman.adapter.ListRowAdapter;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The goods of an order: name with its specs, count and price.
 */
public class OrderDetailAdapter extends ListRowAdapter<OrderDetailBean.InfoBean.GoodsBean> {

	public OrderDetailAdapter(Context context, List<OrderDetailBean.InfoBean.GoodsBean> list) {
		super(context, list, R.layout.item_order_goods);
	}

	@Override
	protected void bind(View row, OrderDetailBean.InfoBean.GoodsBean item, int position) {
		// Specs are added in brackets only when present. For example, name "Tea" with specs
		// "Large" and count 2 shows "Tea (Large)" and "x2"; null or empty specs show just "Tea".
		String specs = item.getSpecs() == null || item.getSpecs().length() == 0 ? "" : " (" + item.getSpecs() + ")";
		((TextView) row.findViewById(R.id.tv_goods_name)).setText(item.getName() + specs);
		((TextView) row.findViewById(R.id.tv_goods_count)).setText("x" + item.getTotalCount());
		((TextView) row.findViewById(R.id.tv_goods_price)).setText(SharePreferenceMethodUtils.getCurrencyUnit() + item.getGoodsPrice());
	}
}
