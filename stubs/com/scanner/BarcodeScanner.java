/*
 * Stand-in for a camera barcode scanner (a device that cannot be had here): the code that the
 * camera would read is handed in with deliver() and passed to the screen that is scanning.
 */
package com.scanner;

public class BarcodeScanner {

	public interface OnScanListener {
		void onScanned(String text);
	}

	private static OnScanListener listener;

	public static void start(OnScanListener onScanListener) {
		listener = onScanListener;
	}

	public static void stop() {
		listener = null;
	}

	/** What the camera read; goes to the scanning screen, if any. */
	public static boolean deliver(String text) {
		if (listener == null) {
			return false;
		}
		listener.onScanned(text);
		return true;
	}
}
