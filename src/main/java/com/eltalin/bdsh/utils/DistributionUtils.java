package com.eltalin.bdsh.utils;

import android.location.Location;

import com.amap.api.navi.model.NaviLatLng;

/**
 * Distances between two points.
 */
public class DistributionUtils {

	/** The straight-line distance in kilometres. */
	public static float getDistance(NaviLatLng start, NaviLatLng end) {
		float[] metres = new float[1];
		Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), metres);
		return metres[0] / 1000f;
	}
}
