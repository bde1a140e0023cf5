/* Stand-in for AMap's Marker (see LatLng): a marker on the map. */
package com.amap.api.maps.model;

public class Marker {

	private LatLng position;
	private final String title;
	private Object object;
	private float zIndex;

	public Marker(MarkerOptions options) {
		this.position = options.position;
		this.title = options.title;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	/**
	 * Does nothing in this stub; AMap's Marker moves to that screen point.
	 */
	public void setPositionByPixels(int x, int y) {
	}

	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
	}
}
