/*
 * Binds SiteBean places into item_place rows through ListRowAdapter, the name above the adress
 * field.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalin.postman.bean.SiteBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The places found for the typed words: name and address.
 */
public class SelectAddressPopAdapter extends ListRowAdapter<SiteBean> {

	public SelectAddressPopAdapter(Context context, List<SiteBean> list) {
		super(context, list, R.layout.item_place);
	}

	/**
	 * Shares the row layout with LocationAdapter; only the source of the two texts differs.
	 */
	@Override
	protected void bind(View row, SiteBean item, int position) {
		((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
		((TextView) row.findViewById(R.id.tv_address)).setText(item.getAdress());
	}
}
