/*
 * Holds a single shared stack of activities. addActivity pushes an activity once, and
 * finishActivity removes a given one and finishes it.
 */
package com.eltalin.bdsh.application;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppManager {

	private static final AppManager INSTANCE = new AppManager();
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManager getAppManager() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		// Skips an activity already on the stack, so each appears at most once.
		if (!activityStack.contains(activity)) {
			activityStack.add(activity);
		}
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Removed before finishing so the stack never holds a finished activity passed through
			// here.
			activityStack.remove(activity);
			activity.finish();
		}
	}
}
