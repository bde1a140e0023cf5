/*
 * Checks the deposit rule for an Activity: it reads the stored setting, asks the server for the
 * rider's deposit, and shows a dialog whose confirm button opens DepositActivity.
 */
package com.eltalin.postman.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.bean.DepositBean;
import com.eltalin.bdsh.postman.activity.me.DepositActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * When the settings make a deposit compulsory and the rider has paid none, offers the deposit
 * screen.
 */
public class DepositUtils {

	public static void checkYajin(final Activity activity) {
		// Any setting other than 1 skips the request entirely.
		if (SharePreferenceMethodUtils.getPostManMustDeposit() != 1) {
			return;
		}
		MineActions.getDeposit(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				DepositBean bean = new Gson().fromJson(responseInfo.result, DepositBean.class);
				// The dialog appears only for status 1 with no info or a deposit of 0 or less, so
				// 0 shows it and 50 does not; a finishing activity gets none, since its window may
				// already be gone.
				if (bean.getStatus() == 1 && (bean.getInfo() == null || bean.getInfo().getDeposit() <= 0) && !activity.isFinishing()) {
					new AlertDialog.Builder(activity).setTitle(R.string.notifyTitle).setMessage(R.string.Please_pay_deposit)
							.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.startActivity(new Intent(activity, DepositActivity.class));
								}
							}).setNegativeButton(R.string.cancel, null).show();
				}
			}

			// A failed request shows nothing.
			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
}
