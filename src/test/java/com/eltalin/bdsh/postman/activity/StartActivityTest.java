package com.eltalin.bdsh.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.eltalin.postman.activity.LoginActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertNotNull(pop);
        pop.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharePreferenceMethodUtils.getPrivacyPolicy());
        assertTrue(SharePreferenceMethodUtils.getIsInstalled());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivityV2.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivityV2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
