/* Stand-in for JiGuang's JCollectionAuth (see JPushInterface): records the consent. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

	public static boolean auth;

	public static void setAuth(Context context, boolean enable) {
		auth = enable;
	}
}
