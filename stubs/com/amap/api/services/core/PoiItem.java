/* Stand-in for AMap's PoiItem (see AMapException): a named place with its address. */
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {

	private final String title;
	private final String snippet;
	private final LatLonPoint latLonPoint;
	private final String provinceName;
	private final String cityName;
	private final String adName;

	public PoiItem(Address address) {
		// Built from an android.location.Address, so the title is Geocoder's feature name, or the
		// first address line when that is null.
		this.title = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
		this.snippet = address.getAddressLine(0);
		this.latLonPoint = new LatLonPoint(address.getLatitude(), address.getLongitude());
		this.provinceName = address.getAdminArea();
		this.cityName = address.getLocality();
		this.adName = address.getSubLocality();
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getAdName() {
		return adName;
	}
}
