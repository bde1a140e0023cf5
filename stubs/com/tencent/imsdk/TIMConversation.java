/* Stand-in for the Tencent IM SDK's TIMConversation (see TIMManager): a chat with one peer and its messages. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

	private final TIMConversationType type;
	private final String peer;
	private final List<TIMMessage> messages = new ArrayList<TIMMessage>();

	public TIMConversation(TIMConversationType type, String peer) {
		this.type = type;
		this.peer = peer;
	}

	public TIMConversationType getType() {
		return type;
	}

	public String getPeer() {
		return peer;
	}

	public List<TIMMessage> getMessages() {
		return messages;
	}

	/** Sends a text from the logged-in user; it is kept in this conversation. */
	public void sendMessage(String text, TIMCallBack callBack) {
		if (TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED) {
			callBack.onError(6014, "not logged in");
			return;
		}
		messages.add(new TIMMessage(this, text, true));
		callBack.onSuccess();
	}
}
