/*
 * Stand-in for AMap's AMapLocationClient (see AMapLocation): reports the fixes of Android's
 * LocationManager (GPS, then network) to its listener; without a provider it reports the
 * permission error code.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import com.amap.api.services.core.Geocoders;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

	private final Context context;
	private final LocationManager locationManager;
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private boolean started;

	private final LocationListener androidListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			report(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public AMapLocationClient(Context context) {
		this.context = context.getApplicationContext();
		this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		started = true;
		try {
			Location last = null;
			for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
				if (locationManager.isProviderEnabled(provider)) {
					// The option's location mode is not read: each enabled provider is asked at
					// the option's interval, whereas AMap's client chooses its sources by that
					// mode.
					locationManager.requestLocationUpdates(provider, option.getInterval(), 0, androidListener, Looper.getMainLooper());
					if (last == null) {
						last = locationManager.getLastKnownLocation(provider);
					}
				}
			}
			if (last != null) {
				report(last);
			}
		} catch (SecurityException e) {
			fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
		}
	}

	public void stopLocation() {
		started = false;
		locationManager.removeUpdates(androidListener);
	}

	public void onDestroy() {
		stopLocation();
	}

	private void report(Location location) {
		if (!started || listener == null) {
			return;
		}
		AMapLocation fix = new AMapLocation(location);
		if (option.isNeedAddress()) {
			try {
				// The address comes from Geocoder on the thread that delivers the fix, where
				// AMap's client fills it from its own servers.
				List<Address> list = Geocoders.near(context, location.getLatitude(), location.getLongitude(), 1);
				if (list != null && !list.isEmpty()) {
					Address a = list.get(0);
					fix.setAddress(a.getAddressLine(0), a.getAdminArea(), a.getLocality(), a.getSubLocality());
				}
			} catch (Exception e) {
				// the fix is reported without its address
			}
		}
		if (option.isOnceLocation()) {
			stopLocation();
		}
		listener.onLocationChanged(fix);
	}

	private void fail(int code, String info) {
		if (listener != null) {
			listener.onLocationChanged(new AMapLocation("amap", code, info));
		}
	}
}
