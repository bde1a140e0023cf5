/* Stand-in for AMap's RidePath (see RouteSearch): a riding path's length in metres. */
package com.amap.api.services.route;

public class RidePath {

	private final float distance;

	RidePath(float distance) {
		this.distance = distance;
	}

	public float getDistance() {
		return distance;
	}
}
