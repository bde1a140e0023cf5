/*
 * Posts a system notification for a TIMMessage, titled with the conversation peer and showing the
 * message text. Tapping it opens the chat with that peer. register must be called first: it
 * creates the channel on API 26 and up and sets the flag without which sendMsg returns at once.
 * unRegister only clears the flag.
 */
package com.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eltalin.postman.factory.ChatFactory;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMMessage;

/**
 * Shows a notification for an IM message from someone whose chat is not open; a tap opens that
 * chat. Only while registered.
 */
public class NotifyCationHelper {

	/**
	 * Channel used by every notification from this class; created in register on API 26 and up.
	 */
	private static final String CHANNEL_ID = "im_message";
	private final Context context;
	private final NotificationManager manager;
	/**
	 * Gates sendMsg; false until register is called.
	 */
	private boolean registered;

	public NotifyCationHelper(Context context) {
		this.context = context.getApplicationContext();
		this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void register() {
		// Notification channels exist only from API 26; older systems take the builder without
		// one.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		registered = true;
	}

	public void unRegister() {
		registered = false;
	}

	public void sendMsg(TIMMessage msg) {
		if (!registered) {
			return;
		}
		String peer = msg.getConversation().getPeer();
		Intent intent = ChatFactory.createActicityChatIntent(context, peer, peer);
		// Needed because the intent is started from a notification rather than from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Uses the peer's hash as request code so each peer keeps its own PendingIntent.
		// FLAG_UPDATE_CURRENT refreshes its extras on every message.
		PendingIntent pending = PendingIntent.getActivity(context, peer.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
		builder.setSmallIcon(R.mipmap.ic_launcher_lhw).setContentTitle(peer).setContentText(msg.getText())
				.setContentIntent(pending).setAutoCancel(true);
		// The same id per peer means a newer message from one peer replaces that peer's earlier
		// notification instead of adding another.
		manager.notify(peer.hashCode(), builder.build());
	}
}
