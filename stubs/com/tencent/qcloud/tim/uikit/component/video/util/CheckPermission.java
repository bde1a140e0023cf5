/* Stand-in for TUIKit's CheckPermission (see TUIKit): whether every requested permission was granted. */
package com.tencent.qcloud.tim.uikit.component.video.util;

import android.content.pm.PackageManager;

public class CheckPermission {

	public static boolean verifyPermissions(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
