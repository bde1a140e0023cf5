/*
 * Binds AMap PoiItem search results into place rows, title above snippet, through ListRowAdapter.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * The places near the map's centre: name and address.
 */
public class LocationAdapter extends ListRowAdapter<PoiItem> {

	public LocationAdapter(Context context, List<PoiItem> list) {
		super(context, list, R.layout.item_place);
	}

	/**
	 * Uses the same item_place layout as SelectAddressPopAdapter, so both place lists look alike.
	 */
	@Override
	protected void bind(View row, PoiItem item, int position) {
		((TextView) row.findViewById(R.id.tv_name)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.tv_address)).setText(item.getSnippet());
	}
}
