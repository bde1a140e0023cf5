package com.eltalin.bdsh.api;

import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * The form fields that every request carries: the rider's token and the app's language.
 */
public class BaseRequestParams {

	private final RequestParams params = new RequestParams();

	public BaseRequestParams() {
		params.addBodyParameter("token", SharePreferenceMethodUtils.getShareAccessToken());
		params.addBodyParameter("lang", SharePreferenceMethodUtils.getShareSameLanguage());
	}

	public RequestParams getParams() {
		return params;
	}
}
