/* Stand-in for AMap's search SDK (AMap's servers cannot be had here): its result codes. */
package com.amap.api.services.core;

public class AMapException extends Exception {

	public static final int CODE_AMAP_SUCCESS = 1000;
	public static final int CODE_AMAP_FAILURE = 1900;

	public AMapException(String message) {
		super(message);
	}
}
