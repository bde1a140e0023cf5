package com.eltalin.bdsh.utils;

import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;

/**
 * Keeps which of the hosts (ApiConstants.base_host, then the backups) is in use, and moves to the
 * next one when the rider accepts the change.
 */
public class HttpExceptionUtil {

	public static boolean isAlreadyShowChangeUrlDialog = false;
	public static boolean isShowUrl = false;
	private static String[] hosts;
	private static int currentPos = 0;

	public static void initCurrentPos(String host) {
		hosts = new String[ApiConstants.base_host_backup.length + 1];
		hosts[0] = host;
		System.arraycopy(ApiConstants.base_host_backup, 0, hosts, 1, ApiConstants.base_host_backup.length);
		currentPos = 0;
	}

	public static void changeBaseUrl() {
		if (hosts == null) {
			initCurrentPos(ApiConstants.base_host);
		}
		currentPos = (currentPos + 1) % hosts.length;
		ApiCommonConstants.changeBaseHost(hosts[currentPos]);
	}
}
