package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.manager.SignCompanyListBean;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The delivery companies that an order can be grabbed for, with their allowance and the chosen one
 * ticked.
 */
public class CompanyListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<SignCompanyListBean.InfoBean.CompanyInfoListBean> list;

	public CompanyListAdapter(Context context, List<SignCompanyListBean.InfoBean.CompanyInfoListBean> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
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
			convertView = inflater.inflate(R.layout.item_company_list, parent, false);
		}
		SignCompanyListBean.InfoBean.CompanyInfoListBean item = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getCompanyName() != null ? item.getCompanyName() : item.getCompanyId());
		((TextView) convertView.findViewById(R.id.tv_price)).setText(item.getPeice() == null ? "" : SharePreferenceMethodUtils.getCurrencyUnit() + item.getPeice());
		((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked(item.isCheck());
		return convertView;
	}
}
