/*
 * Stand-in for AMap's PoiSearch (AMap's servers cannot be had here): places near a point through
 * android.location.Geocoder (Geocoders), by keyword or, with no keyword, around the bound's centre;
 * paged on a worker thread and answered on the main Looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Geocoders;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemSearched(PoiItem item, int rCode);
	}

	public static class Query {
		final String keyword;
		final String city;
		int pageSize = 20;
		int pageNum = 1;

		/**
		 * The type is ignored and the city kept but never searched, while AMap narrows a search by
		 * both.
		 */
		public Query(String keyword, String type, String city) {
			this.keyword = keyword == null ? "" : keyword;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	public static class SearchBound {
		final LatLonPoint centre;
		final int radius;

		/**
		 * isDistanceSort is ignored; places stay in Geocoder's order instead of AMap's sort by
		 * distance.
		 */
		public SearchBound(LatLonPoint centre, int radiusInMeters, boolean isDistanceSort) {
			this.centre = centre;
			this.radius = radiusInMeters;
		}
	}

	private final Context context;
	private final Query query;
	private final Handler main = new Handler(Looper.getMainLooper());
	private OnPoiSearchListener listener;
	private SearchBound bound;

	public PoiSearch(Context context, Query query) {
		this.context = context;
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void searchPOIAsyn() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<PoiItem> page = new ArrayList<PoiItem>();
				int code = AMapException.CODE_AMAP_SUCCESS;
				try {
					int wanted = query.pageSize * query.pageNum;
					List<Address> found = bound == null || query.keyword.length() > 0 ? Geocoders.byName(context, query.keyword, wanted)
							: Geocoders.near(context, bound.centre.getLatitude(), bound.centre.getLongitude(), wanted);
					List<Address> inBound = new ArrayList<Address>();
					for (Address a : found) {
						float[] metres = new float[1];
						if (bound != null) {
							Location.distanceBetween(bound.centre.getLatitude(), bound.centre.getLongitude(), a.getLatitude(), a.getLongitude(), metres);
						}
						if (metres[0] <= (bound == null ? 0 : bound.radius)) {
							inBound.add(a);
						}
					}
					for (int i = query.pageSize * (query.pageNum - 1); i < inBound.size() && i < wanted; i++) {
						page.add(new PoiItem(inBound.get(i)));
					}
				} catch (Exception e) {
					code = AMapException.CODE_AMAP_FAILURE;
				}
				final int rCode = code;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onPoiSearched(new PoiResult(query, page), rCode);
					}
				});
			}
		}).start();
	}
}
