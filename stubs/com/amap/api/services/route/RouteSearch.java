/*
 * Stand-in for AMap's RouteSearch (AMap's servers cannot be had here): a riding route is the
 * straight-line (great-circle) distance between its two points, answered on the main Looper.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;

public class RouteSearch {

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);

		void onRideRouteSearched(RideRouteResult result, int rCode);
	}

	public static class FromAndTo {
		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class RideRouteQuery {
		final FromAndTo fromAndTo;

		public RideRouteQuery(FromAndTo fromAndTo) {
			this.fromAndTo = fromAndTo;
		}
	}

	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateRideRouteAsyn(RideRouteQuery query) {
		// Worked out at once on the caller's thread, giving one path and the success code every
		// time, while AMap asks its servers and can fail.
		float[] metres = new float[1];
		Location.distanceBetween(query.fromAndTo.from.getLatitude(), query.fromAndTo.from.getLongitude(),
				query.fromAndTo.to.getLatitude(), query.fromAndTo.to.getLongitude(), metres);
		final RideRouteResult result = new RideRouteResult(Collections.singletonList(new RidePath(metres[0])));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
			}
		});
	}
}
