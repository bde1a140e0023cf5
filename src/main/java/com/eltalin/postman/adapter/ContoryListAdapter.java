package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * Countries with their dialling codes.
 */
public class ContoryListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<CountryListBean> list;

	public ContoryListAdapter(Context context, List<CountryListBean> list) {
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
			convertView = inflater.inflate(R.layout.item_country, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
		((TextView) convertView.findViewById(R.id.tv_phone)).setText("+" + list.get(position).getPhone());
		return convertView;
	}
}
