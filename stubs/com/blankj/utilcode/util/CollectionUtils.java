/* Stand-in for Blankj AndroidUtilCode's CollectionUtils (see LogUtils). */
package com.blankj.utilcode.util;

import java.util.Collection;

public final class CollectionUtils {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
