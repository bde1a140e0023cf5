/*
 * Robolectric tests of StartActivity's first-launch consent dialog. Each test builds the activity
 * through setup, which runs it to the resumed state, then taps a view in the dialog returned by
 * ShadowDialog.getLatestDialog. The tests check the stored preference flags and the next started
 * activity. Confirming stores both the privacy and the installed flag and opens LoginActivityV2.
 * Cancelling finishes without marking the app installed. Continuing opens the login screen without
 * accepting the policy. With no network, the policy link opens WebViewActivity with bundled text.
 * Robolectric resets preferences between tests, so each test starts as a fresh install.
 */
package com.eltalin.bdsh.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.activity.LoginActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * setup() runs create, start and resume, so the dialog exists as soon as this returns.
     */
    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        StartActivity start = launch();
        // Presses the confirm button of the dialog shown on launch; the test fails here if no
        // dialog was shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Runs the tasks posted by the confirm handler before the flags and started intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharePreferenceMethodUtils.getPrivacyPolicy());
        assertTrue(SharePreferenceMethodUtils.getIsInstalled());
        assertEquals(LoginActivityV2.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The start screen closes itself after handing off to the login screen.
        assertTrue(start.isFinishing());

        // A second launch in the same test sees the stored flags and opens the login screen with
        // no tap.
        StartActivity again = launch();
        assertEquals(LoginActivityV2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesAndContinueSkipsConsent() {
        StartActivity start = launch();
        // Cancel closes the screen without the consent being given.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(start.isFinishing());
        // Cancelling leaves the app marked as not installed, so the next launch shows the dialog
        // again.
        assertFalse(SharePreferenceMethodUtils.getIsInstalled());

        StartActivity next = launch();
        // Continue moves on to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertEquals(LoginActivityV2.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        // Continuing does not count as accepting the privacy policy.
        assertFalse(SharePreferenceMethodUtils.getPrivacyPolicy());
    }

    @Test
    public void offlinePolicyLinkShowsTheBundledText() {
        // The shadowed ConnectivityManager is set to report no active network before the activity
        // is built.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy).performClick();

        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Offline, the "url" extra holds the policy text itself rather than a web address. isNet
        // is 0, and the -1 default would show that the extra was missing.
        assertTrue(page.getStringExtra("url").contains("Privacy policy"));
        assertEquals(0, page.getIntExtra("isNet", -1));
    }
}
