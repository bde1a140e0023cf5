/*
 * Static request builders that post form bodies to the server for login, SMS-code requests,
 * password and payment-password changes, registration, account cancellation, tip lists, rich text,
 * a Tencent signature and icon configuration. Each method asks MyApplication for an HttpUtils,
 * starts from the common BaseRequestParams set, adds its own fields and sends a POST.
 * downloadSound is the one exception: it downloads a file from a URL instead. The methods share no
 * state, need no call order and return nothing; the outcome reaches the caller through the
 * RequestCallBack it passes in.
 */
package com.eltalin.bdsh.api;

import android.content.Context;

import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.postman.utils.SMSEncryptUtil;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

public class StartActions {
	/**
	 * The endpoint depends on SysMetaDataUtils.getSysVersion: version 3 gives devi 0 and type "2",
	 * so the post goes to SECONDARY_LOGIN_BYPASSWORD; any other version, e.g. 1 giving devi 2,
	 * keeps type "1" and SHOPER_LOGIN_BYPASSWORD.
	 */
	public static void getLogin(String un, String pw, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();

		// Every request here starts from the parameter set BaseRequestParams builds and then adds
		// its own body fields; send returns at once and the reply arrives through requestCallBack.
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", un);
		params.addBodyParameter("password", pw);

		String type = "1";
		int devi = 3 - SysMetaDataUtils.getSysVersion(MyApplication.getContext());
		if (devi == 0) {
			type = "2";
		}

		if (type.equals("1")) {
			http.send(HttpMethod.POST, ApiCommonConstants.SHOPER_LOGIN_BYPASSWORD, params, requestCallBack);
		} else {
			http.send(HttpMethod.POST, ApiCommonConstants.SECONDARY_LOGIN_BYPASSWORD, params, requestCallBack);
		}
	}

	/**
	 * 验证码登陆
	 */
	public static void getLoginWithSms(String un, String tc, RequestCallBack<String> requestCallBack) {
		// Logs in with the username and the SMS code the user typed, sent as telCode, and sends no
		// password.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", un);
		params.addBodyParameter("telCode", tc);
		http.send(HttpMethod.POST, ApiCommonConstants.SHOPER_LOGIN_BYTELCODE, params, requestCallBack);
	}

	/**
	 * 根据用户密码获取验证码
	 */
	public static void getUserPasswordGetTelcode(String username, String areaCode, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", username);
		// An areaCode that ValidateUtil.isNull rejects is replaced by "86", so callers may pass
		// null to get that default.
		params.addBodyParameter("areaCode", ValidateUtil.isNull(areaCode) ? "86" : areaCode);
		// The secretKey is built from the username by SMSEncryptUtil, so the username field and
		// the key must come from the same string.
		params.addBodyParameter("secretKey", SMSEncryptUtil.generateSecretKey(username));
		http.send(HttpMethod.POST, ApiCommonConstants.USER_PASSWORD_GETTELCODE, params, requestCallBack);
	}

	/**
	 * 获取短信登陆验证码
	 */
	public static void getSmsLoginTelcode(String username, String areaCode, RequestCallBack<String> requestCallBack) {
		// Builds the same body as getUserPasswordGetTelcode; only the endpoint differs.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("areaCode", ValidateUtil.isNull(areaCode) ? "86" : areaCode);
		params.addBodyParameter("secretKey", SMSEncryptUtil.generateSecretKey(username));
		http.send(HttpMethod.POST, ApiCommonConstants.USER_SMSLOGIN_GETTELCODE, params, requestCallBack);
	}

	/**
	 * 获取注册验证码
	 */
	public static void getRegisterGetTelcode(String username, String areaCode, RequestCallBack<String> requestCallBack) {
		// Builds the same body as the other code requests but posts to POSTMAN_REGISTER_BYTELCODE.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("areaCode", ValidateUtil.isNull(areaCode) ? "86" : areaCode);
		params.addBodyParameter("secretKey", SMSEncryptUtil.generateSecretKey(username));
		http.send(HttpMethod.POST, ApiCommonConstants.POSTMAN_REGISTER_BYTELCODE, params, requestCallBack);
	}

	/**
	 * 根据验证码修改密码
	 */
	public static void getUserRegisterByTelCode(String un, String pw, String tc, RequestCallBack<String> requestCallBack) {
		// The second argument is sent as telCode and the third as password, so callers pass the
		// SMS code before the new password whatever the parameter names say.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", un);
		params.addBodyParameter("telCode", pw);
		params.addBodyParameter("password", tc);
		http.send(HttpMethod.POST, ApiCommonConstants.USER_PASSWORD_MODIFY, params, requestCallBack);
	}

	/**
	 * 重置支付密码
	 */
	public static void getPayPasswordByTelCode(String un, String pw, String payPassword, RequestCallBack<String> requestCallBack) {
		// Here pw carries the SMS code as telCode, and payPassword carries the new payment
		// password.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", un);
		params.addBodyParameter("telCode", pw);
		params.addBodyParameter("payPassword", payPassword);
		http.send(HttpMethod.POST, ApiCommonConstants.USER_PAY_MODIFY_GETTELCODE, params, requestCallBack);
	}

	/**
	 * 获取支付密码验证码
	 */
	public static void getPayPasswordGetTelcode(String username, String areaCode, RequestCallBack<String> requestCallBack) {
		// Sends the username and the defaulted areaCode but adds no secretKey, unlike the other
		// code requests in this class.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("areaCode", ValidateUtil.isNull(areaCode) ? "86" : areaCode);
		http.send(HttpMethod.POST, ApiCommonConstants.USER_PAY_PASSWORD_GETTELCODE, params, requestCallBack);
	}

	/**
	 * 获取注销验证码
	 */
	public static void getLogoutGetTelCode(String username, String areaCode, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// Removes every "+" before the username is sent and before the secret key is built from
		// it, e.g. "+12345" becomes "12345" in both; a null username throws NullPointerException
		// here.
		username = username.replace("+", "");
		params.addBodyParameter("username", username);
		params.addBodyParameter("areaCode", ValidateUtil.isNull(areaCode) ? "86" : areaCode);
		params.addBodyParameter("secretKey", SMSEncryptUtil.generateSecretKey(username));
		http.send(HttpMethod.POST, ApiCommonConstants.HOME_USER_CANCEL_GETTELCODE, params, requestCallBack);
	}

	/**
	 * 账号注销
	 */
	public static void Logout(String username, String code, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// The same "+" stripping as in getLogoutGetTelCode, so the cancellation names the account
		// in the same form the code was requested for.
		username = username.replace("+", "");
		params.addBodyParameter("username", username);
		params.addBodyParameter("telCode", code);
		http.send(HttpMethod.POST, ApiCommonConstants.HOME_USER_ACCOUNT_CANCEL, params, requestCallBack);
	}

	/**
	 * 验证码注册
	 */
	public static void registerByCode(String username, String code, String password, RequestCallBack<String> requestCallBack) {
		// Registers in a single call that carries the SMS code and the chosen password together.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("telCode", code);
		params.addBodyParameter("password", password);
		http.send(HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_REGISTER_BYTELCODE, params, requestCallBack);
	}

	/**
	 * 获取提醒信息列表
	 */
	public static void getTipList(String tipType, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// The same tipType field as getAbnormalList, but posted to TIP_INFO_LIST.
		params.addBodyParameter("tipType", tipType);
		http.send(HttpMethod.POST, ApiCommonConstants.TIP_INFO_LIST, params, requestCallBack);
	}

	/**
	 * 获取异常提醒信息列表
	 */
	public static void getAbnormalList(String tipType, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("tipType", tipType);
		http.send(HttpMethod.POST, ApiCommonConstants.ACTION_TIP_INFO_LIST, params, requestCallBack);
	}

	/**
	 * 下载音频文件
	 */
	public static void downloadSound(String downUrl, String targetPath, RequestCallBack<File> requestCallBack) {
		// Adds no base parameters; the client downloads downUrl into targetPath and the callback
		// receives the resulting File.
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		http.download(downUrl, targetPath, requestCallBack);
	}

	/**
	 * 获取富文本
	 */
	public static void getRichText(String mark, String customer, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// customer is sent as sysCustomer and mark as type.
		params.addBodyParameter("sysCustomer", customer);
		params.addBodyParameter("type", mark);
		http.send(HttpMethod.POST, ApiCommonConstants.RICH_TEXT_LIST, params, requestCallBack);
	}

	/**
	 * 获取腾讯签名
	 */
	public static void getTencentSign(String prefix, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("sysCustomer", MyApplication.getInstance().getResources().getString(R.string.sysCustomer));
		// The username is prefix plus sysCustomer with "o2o-" replaced by "_", e.g. prefix "im"
		// with sysCustomer "o2o-shop" gives "im_shop".
		params.addBodyParameter("username", prefix + MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-", "_"));
		http.send(HttpMethod.POST, ApiCommonConstants.SIGN_GET_V2, params, requestCallBack);
	}

	/**
	 * 获取ICON配置
	 */
	public static void getIcon(Context context, String iconType, RequestCallBack<String> requestCallBack) {
		final HttpUtils http = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// When iconType is empty the field is left out entirely rather than sent blank.
		if (ValidateUtil.isNotNull(iconType)) {
			params.addBodyParameter("iconType", iconType);
		}
		// sysAppKey comes from the passed context's resources and not from MyApplication.
		params.addBodyParameter("sysAppKey", context.getString(R.string.sysCustomer));
		http.send(HttpMethod.POST, ApiCommonConstants.GET_ICON, params, requestCallBack);
	}
}
