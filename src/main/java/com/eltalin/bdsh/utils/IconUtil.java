/*
 * Fetches the server's icon list for a type through StartActions, parses it with Gson and passes
 * the entries or a failure to an IconCallBack. getNameText picks a tab's display name by the
 * stored language, and the badge methods return fixed drawables whatever language is given.
 */
package com.eltalin.bdsh.utils;

import android.content.Context;

import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.bean.IconBean;
import com.eltalin.postman.data.LANGUAGE_TYPE;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * The server's tab icons, and the order badges.
 */
public class IconUtil {

	public interface IconCallBack {
		void onSuccess(List<IconBean.DataBean> dataBeanList);

		void onFiled(boolean success);
	}

	public static void getIconList(Context context, int iconType, final IconCallBack callBack) {
		StartActions.getIcon(context, String.valueOf(iconType), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					IconBean bean = new Gson().fromJson(responseInfo.result, IconBean.class);
					// Only status 1 counts as success; a null bean, a missing status or any other
					// status ends in onFiled(false).
					if (bean != null && bean.getStatus() != null && bean.getStatus() == 1) {
						callBack.onSuccess(bean.getData());
						return;
					}
				} catch (RuntimeException e) {
					// an unreadable answer counts as a failure
				}
				// Reached when the status is not 1 or when a RuntimeException was caught above.
				callBack.onFiled(false);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure reports the same false as a bad answer.
				callBack.onFiled(false);
			}
		});
	}

	/** The tab's name in the chosen language (nameLang), else its plain name. */
	public static String getNameText(IconBean.DataBean item) {
		String lang = SharePreferenceMethodUtils.getShareSameLanguage();
		// The localized name is used only outside Chinese and when nameLang is non-empty;
		// LanguageUtils then picks the current language's entry, falling back to cn.
		if (!LANGUAGE_TYPE.LANGUAGE_CN.equals(lang) && item.getNameLang() != null && item.getNameLang().length() > 0) {
			return LanguageUtils.getGsonString(item.getNameLang(), null);
		}
		return item.getName();
	}

	public static int getReserveOrderIcon(String language) {
		return R.drawable.icon_order_reserve;
	}

	public static int getDrawbackOrderIcon(String language) {
		return R.drawable.icon_order_drawback;
	}
}
