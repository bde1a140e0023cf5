/*
 * Decides after login whether the rider may go on. Two stored settings each turn on a check
 * against the login info. A failed check clears the stored access token and returns false.
 */
package com.eltalin.postman.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;

/**
 * The login gates of the settings: a rider who must be verified and is not, or must pass the
 * face check and has not, does not reach the main screen.
 */
public class PostmanVerifyUtils {

	/**
	 * State values the checks compare against; both settings flags are compared with 1.
	 */
	private static final int VERIFY_DONE = 1;
	private static final int VERIFY_ING = 2;
	private static final int CERT_ING = 0;
	private static final int CERT_DONE = 1;

	public static boolean checkVerify(Context context, LoginBean.InfoBean info, Activity activity) {
		if (SharePreferenceMethodUtils.getPostManMustVerify() == VERIFY_DONE) {
			Integer isVerify = info != null && info.postman != null ? info.postman.isVerify : null;
			if (isVerify == null || isVerify != VERIFY_DONE) {
				// The token is read before it is cleared, so the verification page URL below still
				// carries it.
				String token = SharePreferenceMethodUtils.getShareAccessToken();
				SharePreferenceMethodUtils.putShareAccessToken("");
				// An in-progress state of 2 only shows a toast; any other unverified state, null
				// included, opens the web verification page.
				if (isVerify != null && isVerify == VERIFY_ING) {
					ToastUtil.showToast(context, "实名认证中，请耐心等待");
					return false;
				}
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", ApiConstants.base_host + "h5/postmanVerify/index.html?token=" + token + "&u=" + ApiConstants.base_host);
				intent.putExtra("title", "认证");
				intent.putExtra("isNet", 1);
				intent.putExtra("isShowBack", 1);
				intent.putExtra("needLocation", 0);
				activity.startActivity(intent);
				return false;
			}
		}
		if (SharePreferenceMethodUtils.getPostManMustVerifyFace() == CERT_DONE) {
			Integer isCert = info != null ? info.isCert : null;
			// A face state of 0 shows the in-progress text; null or any other value shows the
			// failure text.
			if (isCert == null || isCert != CERT_DONE) {
				SharePreferenceMethodUtils.putShareAccessToken("");
				ToastUtil.showToast(context, isCert != null && isCert == CERT_ING ? "实名认证中，请耐心等待" : "认证不通过");
				return false;
			}
		}
		return true;
	}
}
