/* Stand-in for the Tencent IM SDK's TIMConversationType (see TIMManager). */
package com.tencent.imsdk;

public enum TIMConversationType {
	C2C, Group, System
}
