/* Stand-in for AMap's GeocodeResult (see GeocodeSearch): the places found for a name. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class GeocodeResult {

	private final List<PoiItem> addresses;

	GeocodeResult(List<PoiItem> addresses) {
		this.addresses = addresses;
	}

	public List<PoiItem> getGeocodeAddressList() {
		return addresses;
	}
}
