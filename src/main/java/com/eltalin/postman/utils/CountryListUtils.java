/*
 * Supplies the bundled country list as name and dialling-code pairs, with codes written without a
 * plus sign. Each call builds a new list, so callers such as CountryListUtilsV2 can reorder it
 * without side effects. Positions matter: CountryListUtilsV2 moves an entry by its index in this
 * order.
 */
package com.eltalin.postman.utils;

import android.content.Context;

import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled countries and dialling codes, used when the server sends none.
 */
public class CountryListUtils {

	public static List<CountryListBean> getCountryList(Context context) {
		List<CountryListBean> list = new ArrayList<CountryListBean>();
		// Only China's name comes from string resources and follows the app language; the other
		// names are fixed English text.
		list.add(new CountryListBean(context.getString(R.string.China), "86"));
		list.add(new CountryListBean("Hong Kong", "852"));
		list.add(new CountryListBean("Macao", "853"));
		list.add(new CountryListBean("Taiwan", "886"));
		list.add(new CountryListBean("Cambodia", "855"));
		list.add(new CountryListBean("Laos", "856"));
		list.add(new CountryListBean("Thailand", "66"));
		list.add(new CountryListBean("Malaysia", "60"));
		list.add(new CountryListBean("Myanmar", "95"));
		list.add(new CountryListBean("Japan", "81"));
		list.add(new CountryListBean("Germany", "49"));
		list.add(new CountryListBean("Italy", "39"));
		list.add(new CountryListBean("United Kingdom", "44"));
		list.add(new CountryListBean("United States", "1"));
		return list;
	}
}
