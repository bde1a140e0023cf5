/*
 * Process-wide crash hook. init installs the singleton as the default uncaught exception handler
 * and remembers the one it replaced. Each crash is logged and then passed on to that earlier
 * handler.
 */
package com.eltalin.bdsh.application;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public class BCCrashHandler implements Thread.UncaughtExceptionHandler {

	private static final BCCrashHandler INSTANCE = new BCCrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static BCCrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		// Without this guard a second init would store this handler as its own predecessor and
		// loop forever on a crash.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("BCCrashHandler", "uncaught exception in " + thread.getName(), ex);
		// If no handler was set before init, the exception is only logged and nothing else handles
		// it.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
