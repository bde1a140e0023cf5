/*
 * Takes one position fix with AMap and turns it into an address. A single instance is kept on the
 * application context. Each setAddressCallback call starts a new one-shot client. When the fix
 * arrives, the client is released, the coordinates go to onGetLocation, and the platform Geocoder
 * is then asked for one address. The callback ends with onGetAddress when an address is found and
 * with onGetAddressFaild in every other case; on a fix error, onGetAddressFaild is the only call.
 */
package com.eltalin.postman.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

/**
 * One position fix and its address.
 */
public class LocationUtils {

	public interface AddressCallback {
		void onGetAddress(Address address);

		void onGetAddressFaild();

		void onGetLocation(double latitude, double longitude);
	}

	private static LocationUtils instance;
	private final Context context;

	private LocationUtils(Context context) {
		// The application context is kept, not the caller's, so the singleton never holds an
		// activity.
		this.context = context.getApplicationContext();
	}

	public static LocationUtils getInstance(Context context) {
		if (instance == null) {
			instance = new LocationUtils(context);
		}
		return instance;
	}

	public void setAddressCallback(final AddressCallback callback) {
		// A new client is made for each call and destroyed in its own listener, so calls do not
		// share state.
		final AMapLocationClient client = new AMapLocationClient(context);
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setOnceLocation(true);
		// AMap's own address lookup is off; the address comes from Geocoder below instead.
		option.setNeedAddress(false);
		client.setLocationOption(option);
		client.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				// The client is stopped and destroyed before any callback runs, so it is released
				// on every path.
				client.stopLocation();
				client.onDestroy();
				// A non-zero error code means no usable fix, so no coordinates are reported.
				if (location.getErrorCode() != 0) {
					callback.onGetAddressFaild();
					return;
				}
				callback.onGetLocation(location.getLatitude(), location.getLongitude());
				try {
					// Only the first match is requested. Geocoder can throw, for example with no
					// backend or network, and that falls through to the failure callback.
					List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
					if (list != null && !list.isEmpty()) {
						callback.onGetAddress(list.get(0));
						return;
					}
				} catch (Exception e) {
					// no address for this fix
				}
				callback.onGetAddressFaild();
			}
		});
		client.startLocation();
	}
}
