package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.postman.bean.SiteBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The places found for the typed words: name and address.
 */
public class SelectAddressPopAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<SiteBean> list;

	public SelectAddressPopAdapter(Context context, List<SiteBean> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
			convertView = inflater.inflate(R.layout.item_place, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
		((TextView) convertView.findViewById(R.id.tv_address)).setText(list.get(position).getAdress());
		return convertView;
	}
}
