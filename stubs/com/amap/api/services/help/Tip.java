/* Stand-in for AMap's Tip (see Inputtips): one suggested place. */
package com.amap.api.services.help;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

	private final String name;
	private final String district;
	private final String address;
	private final LatLonPoint point;

	/**
	 * A tip here is read from an android.location.Address, unlike AMap, whose tips come from its
	 * own servers.
	 */
	Tip(Address a) {
		name = a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
		district = a.getSubLocality() != null ? a.getSubLocality() : a.getLocality();
		address = a.getAddressLine(0);
		point = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
	}

	public String getName() {
		return name;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddress() {
		return address;
	}

	public LatLonPoint getPoint() {
		return point;
	}
}
