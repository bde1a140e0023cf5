/*
 * Checks SysSettingUtils.isOverVersion against the API version stored in preferences, using three
 * pairs of versions.
 */
package com.eltalin.postman.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltalin.postman.utils.SharePreferenceMethodUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SysSettingUtilsTest {

    @Test
    public void versionGateComparesSegmentByValue() {
        SharePreferenceMethodUtils.putSysApiVersion("4.3.99");
        // 4.3.99 against 4.4.55: the second segment 3 is below 4, so the stored version is not
        // over.
        assertFalse(SysSettingUtils.isOverVersion(RuntimeEnvironment.getApplication(), "4.4.55"));
        SharePreferenceMethodUtils.putSysApiVersion("4.5.90");
        // 4.5.90 against 4.5.88: the first two segments tie and 90 > 88, so the result is true.
        assertTrue(SysSettingUtils.isOverVersion(RuntimeEnvironment.getApplication(), "4.5.88"));
        // An equal version does not count as over, so the comparison is strict.
        assertFalse(SysSettingUtils.isOverVersion(RuntimeEnvironment.getApplication(), "4.5.90"));
    }
}
