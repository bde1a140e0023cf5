/*
 * Stand-in for AMap's MapView (a map renderer backed by AMap's servers, which cannot be had
 * here): a plain view whose AMap keeps the camera and the markers; it draws one dot a marker
 * around the camera's centre.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.Marker;

public class MapView extends View {

	private final AMap map;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		this(context, (AMapOptions) null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new AMap(this, null);
		setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
	}

	public MapView(Context context, AMapOptions options) {
		super(context);
		map = new AMap(this, options != null ? options.camera : null);
		setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
		for (Marker marker : map.getMapScreenMarkers()) {
			if (marker.getPosition() != null) {
				Point p = map.getProjection().toScreenLocation(marker.getPosition());
				canvas.drawCircle(p.x, p.y, 12, paint);
			}
		}
	}
}
