/*
 * Stand-in for the Tencent IM SDK (a messaging service that cannot be had here): keeps the login
 * in this process and answers the callbacks at once.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

	public static final int TIM_STATUS_LOGINED = 1;
	public static final int TIM_STATUS_UNLOGINED = 3;
	private static final TIMManager INSTANCE = new TIMManager();
	private String loginUser;
	private String lastUser;
	private final Map<String, TIMConversation> conversations = new LinkedHashMap<String, TIMConversation>();

	public static TIMManager getInstance() {
		return INSTANCE;
	}

	public void login(String identifier, String userSig, TIMCallBack callBack) {
		if (identifier == null || identifier.length() == 0 || userSig == null || userSig.length() == 0) {
			callBack.onError(6017, "identifier or userSig is empty");
			return;
		}
		loginUser = identifier;
		lastUser = identifier;
		callBack.onSuccess();
	}

	/** Logs in again without a signature, only as the user who logged in last. */
	public void autoLogin(String identifier, TIMCallBack callBack) {
		if (identifier != null && identifier.equals(lastUser)) {
			loginUser = identifier;
			callBack.onSuccess();
		} else {
			callBack.onError(6026, "no saved login for " + identifier);
		}
	}

	public int getLoginStatus() {
		return loginUser == null ? TIM_STATUS_UNLOGINED : TIM_STATUS_LOGINED;
	}

	public String getLoginUser() {
		return loginUser;
	}

	/** The conversation with a peer, opened on first use. */
	public TIMConversation getConversation(TIMConversationType type, String peer) {
		TIMConversation conversation = conversations.get(peer);
		if (conversation == null) {
			conversation = new TIMConversation(type, peer);
			conversations.put(peer, conversation);
		}
		return conversation;
	}

	public List<TIMConversation> getConversationList() {
		return new ArrayList<TIMConversation>(conversations.values());
	}
}
