/*
 * Stand-in for AMap's Inputtips (AMap's servers cannot be had here): the places that
 * android.location.Geocoder finds for the typed words, answered on the main Looper.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Geocoders;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tipList, int rCode);
	}

	private final Context context;
	private final InputtipsQuery query;
	private final Handler main = new Handler(Looper.getMainLooper());
	private InputtipsListener listener;

	public Inputtips(Context context, InputtipsQuery query) {
		this.context = context;
		this.query = query;
	}

	public void setInputtipsListener(InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtipsAsyn() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<Tip> tips = new ArrayList<Tip>();
				int code = AMapException.CODE_AMAP_SUCCESS;
				try {
					// Only the keyword is searched, capped at 10 places; the query's city is
					// ignored, while AMap's Inputtips uses it to narrow the tips.
					List<Address> found = Geocoders.byName(context, query.keyword, 10);
					if (found != null) {
						for (Address a : found) {
							tips.add(new Tip(a));
						}
					}
				} catch (Exception e) {
					code = AMapException.CODE_AMAP_FAILURE;
				}
				final int rCode = code;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onGetInputtips(tips, rCode);
					}
				});
			}
		}).start();
	}
}
