/* Stand-in for TUIKit's IMEventListener (see TUIKit). */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {

	public void onNewMessages(List<TIMMessage> msgs) {
	}
}
