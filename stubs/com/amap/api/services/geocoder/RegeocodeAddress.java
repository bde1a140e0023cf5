/* Stand-in for AMap's RegeocodeAddress (see GeocodeSearch). */
package com.amap.api.services.geocoder;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

	public static class AoiItem {
		private final String aoiName;

		AoiItem(String aoiName) {
			this.aoiName = aoiName;
		}

		public String getAoiName() {
			return aoiName;
		}
	}

	private final String formatAddress;
	private final String province;
	private final String city;
	private final String district;
	private final List<AoiItem> aois = new ArrayList<AoiItem>();

	RegeocodeAddress(Address a) {
		formatAddress = a == null ? "" : a.getAddressLine(0);
		province = a == null ? "" : a.getAdminArea();
		city = a == null ? "" : a.getLocality();
		district = a == null ? "" : a.getSubLocality();
		if (a != null && a.getFeatureName() != null) {
			aois.add(new AoiItem(a.getFeatureName()));
		}
	}

	public String getFormatAddress() {
		return formatAddress;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	/**
	 * Holds at most one item, the Geocoder feature name, unlike AMap, whose list can hold several
	 * areas of interest.
	 */
	public List<AoiItem> getAois() {
		return aois;
	}
}
