/*
 * Stand-in for AMap's AMap (see MapView): keeps the camera and the markers of a map, and calls
 * its listeners when they change.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	private final View view;
	private CameraPosition camera;
	private final List<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private OnCameraChangeListener cameraChangeListener;
	private boolean myLocationEnabled;

	AMap(View view, CameraPosition camera) {
		this.view = view;
		this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/**
	 * Gives every marker added since the last clear, on screen or not, as the live list; AMap's
	 * getMapScreenMarkers gives only the markers in view.
	 */
	public List<Marker> getMapScreenMarkers() {
		return markers;
	}

	public void clear() {
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target != null ? update.target : camera.target, update.zoom, 0f, 0f);
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(camera);
			cameraChangeListener.onCameraChangeFinish(camera);
		}
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Projection getProjection() {
		return new Projection(view, this);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		this.cameraChangeListener = listener;
	}

	public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
		view.post(new Runnable() {
			@Override
			public void run() {
				listener.onMapLoaded();
			}
		});
	}

	/**
	 * The style is ignored in this stub.
	 */
	public void setMyLocationStyle(MyLocationStyle style) {
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
	}
}
