/*
 * Posts a low-importance foreground notification first. If an access token is stored, it then asks
 * OrderActions.getDemandList for orders once. It plays the new-order sound through sysCommonV2
 * when the reply has status 1, a non-empty list and the new-order alarm setting on. Every path
 * ends in stopSelf, and START_NOT_STICKY keeps the system from recreating the service after its
 * process is killed.
 */
package com.eltalin.bdsh.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.common.sys.sysCommonV2;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Started when the screen comes on: in the foreground, it asks once for the new orders and plays
 * the new-order sound when there are any and the alarm is on, then stops.
 */
public class NewOrderService extends Service {

	/**
	 * Channel id used from API 26; creating a channel again with an existing id does not add a
	 * second one.
	 */
	private static final String CHANNEL_ID = "new_order";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		// Runs before the token check, so the notification is posted even on the early stop path.
		startForeground(1, builder.setSmallIcon(R.mipmap.ic_launcher_lhw).setContentTitle(getString(R.string.app_name)).build());
		// An empty stored access token stops the service without sending any request.
		if (SharePreferenceMethodUtils.getShareAccessToken().length() == 0) {
			stopSelf();
			return START_NOT_STICKY;
		}
		OrderActions.getDemandList(null, null, 0, "0", new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					DemandBean bean = new Gson().fromJson(responseInfo.result, DemandBean.class);
					// The checks run in order and each guards the next: a null bean, a null
					// status, a status other than 1, null or empty data, or the alarm switched off
					// each skip the sound.
					if (bean != null && bean.getStatus() != null && bean.getStatus() == 1 && bean.getData() != null && !bean.getData().isEmpty()
							&& SharePreferenceMethodUtils.getNewOrderAlarm()) {
						sysCommonV2.playSound();
					}
				} catch (JsonParseException e) {
				}
				// Also reached after a parse error, because the empty catch falls through to this
				// line.
				stopSelf();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				stopSelf();
			}
		});
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
