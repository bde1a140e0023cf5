/*
 * Asks the server for the newest release and offers it when it beats the installed build. It sends
 * TYPE_ID through MineActions.getNewVersion and parses the JSON reply with Gson. It then compares
 * info.versionCode with the versionCode of the installed package. A network failure, a status
 * other than 1, or any parse or package lookup error ends in callBack.onFail. A usable reply calls
 * onSuccess; when the server's code is higher, an AlertDialog built on the held Context ends in
 * doSure or doCancel.
 */
package com.common.CheckVersionV2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.eltalin.bdsh.api.MineActions;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Asks the server for the newest version of this app (info: versionCode, url) and, when it is
 * newer than the installed one, offers the download.
 */
public class CheckVersion {

	/**
	 * Sent as-is as the first argument of every version request from this class.
	 */
	private static final String TYPE_ID = "4";
	private final Context context;

	public CheckVersion(Context context) {
		this.context = context;
	}

	public void getNewVersion(final VersionCallBackInterface callBack) {
		MineActions.getNewVersion(TYPE_ID, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
					// A reply without "status" throws here, and the catch below turns that into
					// onFail.
					if (result.get("status").getAsInt() != 1) {
						callBack.onFail();
						return;
					}
					JsonObject info = result.getAsJsonObject("info");
					// Called once the reply is known to be good, before and regardless of whether
					// an update is offered.
					callBack.onSuccess();
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					// Offers only a strictly higher code: server 12 against installed 11 shows the
					// dialog, while 11 against 11 shows nothing. A missing info or versionCode
					// also shows nothing.
					if (info != null && info.has("versionCode") && info.get("versionCode").getAsInt() > installed) {
						// Final so the button listener can capture it; a missing "url" throws and
						// is caught below.
						final String url = info.get("url").getAsString();
						new AlertDialog.Builder(context).setTitle(R.string.notifyTitle).setMessage(R.string.new_version_found)
								.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Hands the URL to whatever activity handles ACTION_VIEW
										// for it, before reporting doSure.
										context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
										callBack.doSure();
									}
								})
								.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										callBack.doCancel();
									}
								}).show();
					}
				} catch (RuntimeException | PackageManager.NameNotFoundException e) {
					callBack.onFail();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				callBack.onFail();
			}
		});
	}
}
