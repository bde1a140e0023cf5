/* Stand-in for TUIKit's CustomFaceConfig (see TUIKit). */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
