/*
 * Stand-in for AMap's GeocodeSearch (AMap's servers cannot be had here): geocodes and reverse
 * geocodes through android.location.Geocoder (Geocoders) on a worker thread, answering on the main Looper.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Geocoders;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

	public static final String AMAP = "autonavi";
	public static final String GPS = "gps";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
		this.context = context;
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Address found = null;
				int code = AMapException.CODE_AMAP_SUCCESS;
				try {
					// Only the one nearest Address is asked for, and the query's point is all that
					// is read from it.
					List<Address> list = Geocoders.near(context, query.point.getLatitude(), query.point.getLongitude(), 1);
					found = list == null || list.isEmpty() ? null : list.get(0);
				} catch (Exception e) {
					code = AMapException.CODE_AMAP_FAILURE;
				}
				final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(found));
				final int rCode = code;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onRegeocodeSearched(result, rCode);
					}
				});
			}
		}).start();
	}

	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<PoiItem> items = new ArrayList<PoiItem>();
				int code = AMapException.CODE_AMAP_SUCCESS;
				try {
					// The query's city does not narrow the search, unlike AMap's GeocodeQuery; at
					// most 10 places are asked for.
					List<Address> list = Geocoders.byName(context, query.locationName, 10);
					if (list != null) {
						for (Address a : list) {
							items.add(new PoiItem(a));
						}
					}
				} catch (Exception e) {
					code = AMapException.CODE_AMAP_FAILURE;
				}
				final int rCode = code;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onGeocodeSearched(new GeocodeResult(items), rCode);
					}
				});
			}
		}).start();
	}
}
