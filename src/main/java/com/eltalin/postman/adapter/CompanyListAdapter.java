/*
 * Binds each delivery-company row through ListRowAdapter: a name, the allowance price and a check
 * box that mirrors the item's check flag.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.View;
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
public class CompanyListAdapter extends ListRowAdapter<SignCompanyListBean.InfoBean.CompanyInfoListBean> {

	public CompanyListAdapter(Context context, List<SignCompanyListBean.InfoBean.CompanyInfoListBean> list) {
		super(context, list, R.layout.item_company_list);
	}

	/**
	 * The name falls back to the company id when absent; a null price leaves the field empty,
	 * otherwise the currency unit is put in front, so a unit "$" and a price of 3.5 show "$3.5".
	 * The box is set on every bind because rows are reused.
	 */
	@Override
	protected void bind(View row, SignCompanyListBean.InfoBean.CompanyInfoListBean item, int position) {
		((TextView) row.findViewById(R.id.tv_name)).setText(item.getCompanyName() != null ? item.getCompanyName() : String.valueOf(item.getCompanyId()));
		((TextView) row.findViewById(R.id.tv_price)).setText(item.getPeice() == null ? "" : SharePreferenceMethodUtils.getCurrencyUnit() + item.getPeice());
		((CheckBox) row.findViewById(R.id.cb_check)).setChecked(item.isCheck());
	}
}
