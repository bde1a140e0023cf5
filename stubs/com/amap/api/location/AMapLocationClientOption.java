/* Stand-in for AMap's AMapLocationClientOption (see AMapLocation): how often and how a fix is taken. */
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		Battery_Saving, Device_Sensors, Hight_Accuracy
	}

	private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
	private boolean needAddress = true;
	private boolean onceLocation;
	private long interval = 2000;

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		this.locationMode = mode;
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		this.onceLocation = onceLocation;
		return this;
	}

	/**
	 * setWifiActiveScan, setMockEnable and setLocationCacheEnable ignore their argument in this
	 * stub, while AMap's option keeps them; the location mode is kept but never read by this
	 * stub's client.
	 */
	public AMapLocationClientOption setWifiActiveScan(boolean scan) {
		return this;
	}

	public AMapLocationClientOption setMockEnable(boolean mockEnable) {
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
		return this;
	}

	public AMapLocationMode getLocationMode() {
		return locationMode;
	}

	public boolean isNeedAddress() {
		return needAddress;
	}

	public boolean isOnceLocation() {
		return onceLocation;
	}

	public long getInterval() {
		return interval;
	}
}
