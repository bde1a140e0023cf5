/* Stand-in for AMap's Projection (see MapView): map points to screen pixels around the view's centre. */
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.LatLng;

public class Projection {

	private final View view;
	private final AMap map;

	Projection(View view, AMap map) {
		this.view = view;
		this.map = map;
	}

	/**
	 * A flat approximation around the camera centre, not AMap's Mercator projection; tilt and
	 * bearing are not applied.
	 */
	public Point toScreenLocation(LatLng latLng) {
		LatLng centre = map.getCameraPosition().target;
		double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, map.getCameraPosition().zoom);
		double dx = (latLng.longitude - centre.longitude) * 111320 * Math.cos(Math.toRadians(centre.latitude)) / metresPerPixel;
		double dy = (centre.latitude - latLng.latitude) * 110540 / metresPerPixel;
		return new Point(view.getWidth() / 2 + (int) dx, view.getHeight() / 2 + (int) dy);
	}
}
