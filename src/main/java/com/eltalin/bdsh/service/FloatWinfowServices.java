/*
 * Adds a launcher-icon ImageView as an overlay window when the service is created and removes it
 * when the service is destroyed, so the icon shows exactly as long as the service lives. Tapping
 * the icon starts MainActivityV2 in a new task, or brings a running instance to the front. Binding
 * returns a MyBinder whose getService hands back this service instance.
 */
package com.eltalin.bdsh.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.wuxiaoerps.R;

/**
 * While bound (the app is in the background), floats the app's icon over other apps; a tap
 * brings the app back.
 */
public class FloatWinfowServices extends Service {

	public class MyBinder extends Binder {
		public FloatWinfowServices getService() {
			return FloatWinfowServices.this;
		}
	}

	private WindowManager windowManager;
	private View floatView;

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		ImageView icon = new ImageView(this);
		icon.setImageResource(R.mipmap.ic_launcher_lhw);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A service has no task of its own, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT moves a running MainActivityV2 forward
				// instead of stacking another one.
				startActivity(new Intent(FloatWinfowServices.this, MainActivityV2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			}
		});
		// The overlay type depends on the Android version: TYPE_APPLICATION_OVERLAY from API 26,
		// and TYPE_PHONE before it. FLAG_NOT_FOCUSABLE keeps key input with whatever app is
		// underneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		// Pins the icon to the screen's end edge, centred vertically.
		params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		floatView = icon;
		windowManager.addView(floatView, params);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new MyBinder();
	}

	@Override
	public void onDestroy() {
		// Removes the same view added in onCreate; without this the icon would stay on screen
		// after the service is gone.
		windowManager.removeView(floatView);
		super.onDestroy();
	}
}
