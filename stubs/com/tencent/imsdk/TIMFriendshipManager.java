/* Stand-in for the Tencent IM SDK's TIMFriendshipManager (see TIMManager): keeps the own profile. */
package com.tencent.imsdk;

import java.util.HashMap;

/**
 * Profile edits stay in memory here; the real SDK saves them server-side.
 */
public class TIMFriendshipManager {

	private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
	private final HashMap<String, Object> selfProfile = new HashMap<String, Object>();

	public static TIMFriendshipManager getInstance() {
		return INSTANCE;
	}

	public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
		if (TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED) {
			callBack.onError(6014, "not logged in");
			return;
		}
		selfProfile.putAll(profile);
		callBack.onSuccess();
	}

	public HashMap<String, Object> getSelfProfile() {
		return selfProfile;
	}
}
