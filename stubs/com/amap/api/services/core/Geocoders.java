/*
 * Part of the AMap search stand-in (AMap's servers cannot be had here): the one
 * android.location.Geocoder through which the searches of this stand-in go.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Geocoders {

	private static Context owner;
	private static Geocoder geocoder;

	public static synchronized Geocoder get(Context context) {
		if (geocoder == null || owner != context.getApplicationContext()) {
			owner = context.getApplicationContext();
			geocoder = new Geocoder(owner);
		}
		return geocoder;
	}

	public static List<Address> near(Context context, double lat, double lng, int max) throws IOException {
		List<Address> found = get(context).getFromLocation(lat, lng, max);
		return found == null ? new ArrayList<Address>() : found;
	}

	/** Places for a name; on API 33 and later through the asynchronous call, awaited here. */
	public static List<Address> byName(Context context, String name, int max) throws IOException {
		if (Build.VERSION.SDK_INT < 33) {
			List<Address> found = get(context).getFromLocationName(name, max);
			return found == null ? new ArrayList<Address>() : found;
		}
		final List<Address> found = new ArrayList<Address>();
		final CountDownLatch done = new CountDownLatch(1);
		get(context).getFromLocationName(name, max, new Geocoder.GeocodeListener() {
			@Override
			public void onGeocode(List<Address> addresses) {
				found.addAll(addresses);
				done.countDown();
			}

			@Override
			public void onError(String errorMessage) {
				done.countDown();
			}
		});
		try {
			done.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		return found;
	}
}
