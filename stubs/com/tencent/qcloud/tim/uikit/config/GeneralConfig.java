/* Stand-in for TUIKit's GeneralConfig (see TUIKit). */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
