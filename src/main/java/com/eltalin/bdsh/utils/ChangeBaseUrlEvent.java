package com.eltalin.bdsh.utils;

/**
 * EventBus message asking the foreground screen to offer a host change (key 102).
 */
public class ChangeBaseUrlEvent {

	private int key;

	public ChangeBaseUrlEvent(int key) {
		this.key = key;
	}

	public int getKey() {
		return key;
	}
}
