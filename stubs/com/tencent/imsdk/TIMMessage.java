/* Stand-in for the Tencent IM SDK's TIMMessage (see TIMManager): a text in a conversation. */
package com.tencent.imsdk;

public class TIMMessage {

	private final TIMConversation conversation;
	private final String text;
	private final boolean self;

	public TIMMessage(TIMConversation conversation, String text, boolean self) {
		this.conversation = conversation;
		this.text = text;
		this.self = self;
	}

	public TIMConversation getConversation() {
		return conversation;
	}

	public String getText() {
		return text;
	}

	public boolean isSelf() {
		return self;
	}
}
