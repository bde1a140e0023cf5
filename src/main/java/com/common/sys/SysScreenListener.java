/*
 * Delivers screen-on, screen-off and user-present broadcasts to one ScreenStateListener. begin
 * replaces any earlier receiver with a new one registered on the application context. The static
 * fields hold that single receiver so the static unregisterListener can remove it from anywhere.
 */
package com.common.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on or off and the user unlocking it.
 */
public class SysScreenListener {

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();

		void onUserPresent();
	}

	/**
	 * Static so that at most one receiver exists across all instances and unregisterListener needs
	 * no instance.
	 */
	private static Context registeredContext;
	private static BroadcastReceiver receiver;
	private final Context context;

	public SysScreenListener(Context context) {
		// The application context outlives activities, so the registered receiver does not keep
		// one alive.
		this.context = context.getApplicationContext();
	}

	public void begin(final ScreenStateListener listener) {
		// Drops the previous receiver first, so calling begin twice never delivers events twice.
		unregisterListener();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
					listener.onScreenOn();
				} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
					listener.onScreenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
					listener.onUserPresent();
				}
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(receiver, filter);
		registeredContext = context;
	}

	public static void unregisterListener() {
		if (receiver != null) {
			try {
				// Throws IllegalArgumentException when the receiver is not registered there; that
				// case is ignored.
				registeredContext.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// its context has gone already
			}
			// Cleared so a second unregister call does nothing.
			receiver = null;
		}
	}
}
