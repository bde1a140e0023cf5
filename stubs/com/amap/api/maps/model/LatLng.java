/* Stand-in for AMap's map SDK (a renderer and AMap's servers, which cannot be had here): a point on the map. */
package com.amap.api.maps.model;

public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
