/*
 * Marks an order as picked up using the code the rider entered. The code goes to
 * OrderActions.setOrderPull. A status of 1 shows a success toast and then calls callback.success.
 * Any other status shows the server's error text, and a network failure shows a connection-error
 * toast; neither calls the callback.
 */
package com.eltalin.postman.utils;

import android.content.Context;

import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Marks an order as picked up by the code that the rider typed.
 */
public class OrderUtil {

	/**
	 * Called only after the server accepts the code.
	 */
	public interface UpdateStatusCallback {
		void success();
	}

	public static void pullOrderByCode(final Context context, String code, final UpdateStatusCallback callback) {
		OrderActions.setOrderPull(code, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				// Status 1 is the only success; any other value leaves the order unchanged and the
				// callback uncalled.
				if (bean.getStatus() == 1) {
					ToastUtil.showToast(context, R.string.Identify_successful);
					callback.success();
				} else {
					ToastUtil.showToast(context, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(context, R.string.Network_connection_error);
			}
		});
	}
}
