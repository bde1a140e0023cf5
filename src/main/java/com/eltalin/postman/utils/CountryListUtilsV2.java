package com.eltalin.postman.utils;

import android.content.Context;

import com.eltalin.postman.bean.CountryListBean;

import java.util.List;

/**
 * The bundled countries with the default one (an index into them) first.
 */
public class CountryListUtilsV2 {

	public static List<CountryListBean> getCountryList(Context context, Integer defaultAreaCode) {
		List<CountryListBean> list = CountryListUtils.getCountryList(context);
		if (defaultAreaCode != null && defaultAreaCode > 0 && defaultAreaCode < list.size()) {
			list.add(0, list.remove((int) defaultAreaCode));
		}
		return list;
	}
}
