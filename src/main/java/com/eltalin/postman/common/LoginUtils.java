/*
 * Starts the login, main and SMS-code login screens with plain intents that carry no extras.
 */
package com.eltalin.postman.common;

import android.content.Context;
import android.content.Intent;

import com.common.sys.SysMetaDataUtils;
import com.eltalin.bdsh.postman.start.LoginBaseActivity;
import com.eltalin.postman.activity.LoginActivityV2;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.SmsLoginActivity;

/**
 * Opens the login and main screens of this build (sys version 2: the V2 screens). Callers finish
 * themselves.
 */
public class LoginUtils {

	public static void gotoLogin(Context context) {
		// Only a sys version of 2 leaves a difference of 0 and picks LoginActivityV2; 1 or 3, for
		// example, fall back to LoginBaseActivity.
		Class<?> target = (2 - SysMetaDataUtils.getSysVersion(context)) == 0 ? LoginActivityV2.class : LoginBaseActivity.class;
		context.startActivity(new Intent(context, target));
	}

	public static void gotoMain(Context context) {
		context.startActivity(new Intent(context, MainActivityV2.class));
	}

	public static void gotoSmsCodeLogin(Context context) {
		context.startActivity(new Intent(context, SmsLoginActivity.class));
	}
}
