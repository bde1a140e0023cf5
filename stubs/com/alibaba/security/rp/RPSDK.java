/*
 * Stand-in for Alibaba's real-person verification SDK (an identity-verification service that
 * cannot be had here): a check that is started is never completed.
 */
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {

	public enum AUDIT {
		AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
	}

	public interface RPCompletedListener {
		void onAuditResult(AUDIT audit, String code);
	}

	public static void initialize(Context context) {
	}

	public static void start(String token, Context context, RPCompletedListener listener) {
		listener.onAuditResult(AUDIT.AUDIT_NOT, "-1");
	}
}
