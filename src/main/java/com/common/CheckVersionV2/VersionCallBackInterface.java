/*
 * Outcomes of CheckVersion.getNewVersion: reply usable, check failed, download accepted, download
 * declined.
 */
package com.common.CheckVersionV2;

public interface VersionCallBackInterface {
	void onSuccess();

	void onFail();

	void doSure();

	void doCancel();
}
