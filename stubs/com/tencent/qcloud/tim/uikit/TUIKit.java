/*
 * Stand-in for Tencent's TUIKit (the UI kit of a messaging service that cannot be had here):
 * keeps its configuration and event listeners, and hands new messages to them.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

	private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
	private static final List<IMEventListener> LISTENERS = new ArrayList<IMEventListener>();
	private static int sdkAppId;

	public static TUIKitConfigs getConfigs() {
		return CONFIGS;
	}

	public static void init(Context context, int appId, TUIKitConfigs configs) {
		sdkAppId = appId;
	}

	public static void addIMEventListener(IMEventListener listener) {
		if (!LISTENERS.contains(listener)) {
			LISTENERS.add(listener);
		}
	}

	public static void removeIMEventListener(IMEventListener listener) {
		LISTENERS.remove(listener);
	}

	/** Delivers messages that arrived for this user to their conversations and every listener. */
	public static void receive(List<TIMMessage> msgs) {
		for (TIMMessage msg : msgs) {
			msg.getConversation().getMessages().add(msg);
		}
		for (IMEventListener listener : new ArrayList<IMEventListener>(LISTENERS)) {
			listener.onNewMessages(msgs);
		}
	}
}
