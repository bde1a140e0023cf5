/*
 * Drives the management tab of the logged-in main screen against the in-process backend that
 * LocalBackend starts before each test and stops after it, so every test gets a fresh server and a
 * fresh default EventBus. Two tests change the duty state and check that the server's rider
 * record, the stored preference and the state label agree. Another checks that the float-window
 * switch on the settings screen decides whether a background process leads to one more bound
 * service after the event with code 108 is posted. The last checks that the ranking link carries
 * the stored access token.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eltalin.bdsh.postman.activity.me.FloatWindowSettingActivity;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagementFragmentV2Test {

    @Before
    public void setUp() throws Exception {
        // start opens the server on a free port and points the app's host constants and stored URL
        // at it, so it must run before logIn.
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // stop also clears the default EventBus, so screens registered in this test get no events
        // from the next one.
        LocalBackend.stop();
    }

    @Test
    public void goingOffDutyIsKeptByTheServer() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mamagement).performClick();
        View root = main.getWindow().getDecorView();
        // shown only returns views that are currently shown, so a copy of the button on a hidden
        // page never satisfies this wait.
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.btn_online_offline).isEmpty());
        LocalBackend.screenshot(main, "08-management");
        LocalBackend.shown(root, R.id.btn_online_offline).get(0).performClick();
        // The wait needs both the server's isWork and the app's stored flag to reach 0 before the
        // state label is read.
        LocalBackend.waitFor(() -> LocalBackend.server.rider("13800000001").get("isWork").getAsInt() == 0
                && SharePreferenceMethodUtils.getPostManIsWork() == 0);
        assertEquals(main.getString(R.string.Off_duty), ((android.widget.TextView) LocalBackend.shown(root, R.id.tv_state).get(0)).getText().toString());
    }

    @Test
    public void riderHeldOffDutyByTheServerSeesOffDutyAndGoesOn() throws Exception {
        // The rider is seeded off duty before login, so the page loads with that state and one
        // click has to move the server's isWork from 0 to 1.
        LocalBackend.server.rider("13800000001").addProperty("isWork", 0);
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mamagement).performClick();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.tv_state).isEmpty()
                && main.getString(R.string.Off_duty).equals(((android.widget.TextView) LocalBackend.shown(root, R.id.tv_state).get(0)).getText().toString()));
        LocalBackend.shown(root, R.id.btn_online_offline).get(0).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.rider("13800000001").get("isWork").getAsInt() == 1);
    }

    @Test
    public void floatWindowSwitchDecidesTheBackgroundIcon() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        // The preference is stored as "1" and overlay drawing is allowed before the page opens.
        SharePreferenceMethodUtils.putPostManIsHaveFloatWindow("1");
        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.rb_mamagement).performClick();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.tv_management_music).isEmpty());
        LocalBackend.shown(root, R.id.tv_management_music).get(0).performClick();
        // The intent started by the music row is built into a real settings activity, whose switch
        // is toggled below.
        FloatWindowSettingActivity settings = Robolectric.buildActivity(FloatWindowSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The app's own process is reported with cached importance, so the app sees itself in the
        // background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(background));
        // Baseline count of bound service connections; each toggle is judged against it.
        int bound = shadowOf(main.getApplication()).getBoundServiceConnections().size();
        // After the first toggle, posting the event leaves the count unchanged.
        settings.findViewById(R.id.tb_alarm).performClick();
        EventBus.getDefault().post(new CommonEvent(108, "1"));
        assertEquals(bound, shadowOf(main.getApplication()).getBoundServiceConnections().size());

        // After the second toggle, the same event adds exactly one binding, so only the switch
        // state differs between the two checks.
        settings.findViewById(R.id.tb_alarm).performClick();
        EventBus.getDefault().post(new CommonEvent(108, "1"));
        assertEquals(bound + 1, shadowOf(main.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void rankingOpensWithTheRidersToken() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mamagement).performClick();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.tv_postman_ranking).isEmpty());
        LocalBackend.shown(root, R.id.tv_postman_ranking).get(0).performClick();
        Intent ranking = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ranking.getComponent().getClassName());
        // The trailing "&" means the token must be a whole parameter value followed by another
        // parameter, not just a prefix of a longer value.
        assertTrue(ranking.getStringExtra("url").contains("token=" + SharePreferenceMethodUtils.getShareAccessToken() + "&"));
    }
}
