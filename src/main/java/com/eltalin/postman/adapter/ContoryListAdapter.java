/*
 * Binds country rows through ListRowAdapter, showing the name and the dialling code.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * Countries with their dialling codes.
 */
public class ContoryListAdapter extends ListRowAdapter<CountryListBean> {

	public ContoryListAdapter(Context context, List<CountryListBean> list) {
		super(context, list, R.layout.item_country);
	}

	/**
	 * The code gets a leading plus sign, so a phone of "86" shows "+86".
	 */
	@Override
	protected void bind(View row, CountryListBean item, int position) {
		((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
		((TextView) row.findViewById(R.id.tv_phone)).setText("+" + item.getPhone());
	}
}
