/*
 * Adds a status-bar-high strip to the top of an activity's decor view so a colour or drawable
 * shows through a translucent status bar. setTranslucentStatus asks the window to draw under the
 * bar. setStatusBarTintEnabled shows or hides the strip, and setStatusBarTintResource sets its
 * background.
 */
package com.eltalin.bdsh.application;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Paints a view behind a translucent status bar.
 */
public class SystemBarTintManager {

	private final View statusBarTintView;
	private final Activity activity;

	public SystemBarTintManager(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		statusBarTintView = new View(activity);
		// Looks up the framework's status_bar_height dimension by name, since it is not a public
		// resource id.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// A missing dimension gives a zero-height strip, which then paints nothing.
		int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		statusBarTintView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		// Hidden until setStatusBarTintEnabled(true).
		statusBarTintView.setVisibility(View.GONE);
		decor.addView(statusBarTintView);
	}

	public static void setTranslucentStatus(Activity activity) {
		// FLAG_TRANSLUCENT_STATUS exists from API 19; below that this does nothing.
		if (Build.VERSION.SDK_INT >= 19) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintResource(int res) {
		statusBarTintView.setBackgroundResource(res);
	}
}
