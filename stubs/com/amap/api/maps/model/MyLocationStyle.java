/* Stand-in for AMap's MyLocationStyle (see LatLng): how the own position is drawn. */
package com.amap.api.maps.model;

public class MyLocationStyle {

	public MyLocationStyle strokeWidth(float width) {
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		return this;
	}

	public MyLocationStyle interval(long interval) {
		return this;
	}

	public MyLocationStyle myLocationType(int type) {
		return this;
	}

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		return this;
	}

	public MyLocationStyle showMyLocation(boolean show) {
		return this;
	}
}
