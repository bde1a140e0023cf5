package com.eltalin.bdsh.utils;

/**
 * The app's EventBus message: a key from CommonEventKey with an optional text, second text or
 * object.
 */
public class CommonEvent {

	private int key;
	private String value;
	private String otherValue;
	private Object obj;

	public CommonEvent(int key) {
		this.key = key;
	}

	public CommonEvent(int key, String value) {
		this.key = key;
		this.value = value;
	}

	public CommonEvent(int key, String value, String otherValue) {
		this.key = key;
		this.value = value;
		this.otherValue = otherValue;
	}

	public CommonEvent(int key, Object obj) {
		this.key = key;
		this.obj = obj;
	}

	public int getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public String getOtherValue() {
		return otherValue;
	}

	public Object getObj() {
		return obj;
	}
}
