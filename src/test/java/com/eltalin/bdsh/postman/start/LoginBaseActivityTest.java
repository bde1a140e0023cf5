/*
 * Robolectric tests that sign in through LoginBaseActivity against the local test backend and then
 * follow the MainActivityV2 it opens. They cover grabbing and pulling orders, switching servers by
 * area code, tab count badges and grabbing a scanned order. Each test builds the login screen from
 * LocalBackend.startAndAccept's intent and signs in with the shared logIn helper. The intent that
 * helper returns is used to build the home screen. Later steps poll the UI or the backend's orders
 * with LocalBackend.waitFor instead of asserting at once, because each click leads to a server
 * call.
 */
package com.eltalin.bdsh.postman.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.qrScanV2.CaptureActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.google.gson.JsonObject;
import com.scanner.BarcodeScanner;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginBaseActivityTest {

    @Before
    public void setUp() throws Exception {
        // SYS_VERSION is written into the package metadata before LocalBackend.start, so every
        // test in the class runs with the value 3.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData.putInt("SYS_VERSION", 3);
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void secondaryBuildLogsInOnTheLegacyScreenGrabsAndFinishes() throws Exception {
        Intent login = LocalBackend.startAndAccept();
        // The assert checks that the start-up flow hands over to LoginBaseActivity before a screen
        // is built from its intent.
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        LoginBaseActivity screen = Robolectric.buildActivity(LoginBaseActivity.class, login).setup().get();
        Intent main = logIn(screen);
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());

        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class, main).setup().get();
        View root = home.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe Road 10") != null);
        // MainActivityV2's view ids come from com.eltalin.wuxiaoerps.R, while the login screen's
        // ids come from com.eltalin.bdsh.postman.R. The grab counts as done once order
        // 202612170001 has a postmanUsername on the server.
        LocalBackend.rowWith(root, "Tianhe Road 10").findViewById(com.eltalin.wuxiaoerps.R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170001").has("postmanUsername"));

        ((ViewPager) home.findViewById(com.eltalin.wuxiaoerps.R.id.vp_content1)).setCurrentItem(2);
        // The row is only awaited after the pager moves to page 2. The tv_pull click counts as
        // done when order 202612170004 reaches status 9.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Linhe Road 22") != null);
        LocalBackend.rowWith(root, "Linhe Road 22").findViewById(com.eltalin.wuxiaoerps.R.id.tv_pull).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 9);
    }

    @Test
    public void areaCodeSwitchesTheServer() throws Exception {
        // APP_CODE is set only in this test, before the login screen is built, to
        // RegisterActivity.S_APP_CODE.S_APP_SUPER.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData.putInt("APP_CODE", RegisterActivity.S_APP_CODE.S_APP_SUPER);
        String area = "http://localhost:" + LocalBackend.server.port() + "/";
        // The tip maps area code 020 (descs) to the local server's base URL (name). Its extra1
        // JSON carries openShop "1". The asserts after 020 is typed expect the URL as base host
        // and "1" as app tag.
        JsonObject tip = new JsonObject();
        tip.addProperty("descs", "020");
        tip.addProperty("name", area);
        tip.addProperty("extra1", "{\"app\":{\"openShop\":\"1\"}}");
        LocalBackend.server.state("tips").getAsJsonArray("-11").add(tip);
        LoginBaseActivity screen = Robolectric.buildActivity(LoginBaseActivity.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) screen.findViewById(R.id.edit_area)).setText("999");
        LocalBackend.waitFor(() -> "抱歉，查无此区域码!".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edit_area)).setText("020");
        assertEquals(area, SharePreferenceMethodUtils.getBaseHost());
        assertEquals("1", SharePreferenceMethodUtils.getAppTag());
        assertEquals(MainActivityV2.class.getName(), logIn(screen).getComponent().getClassName());
    }

    @Test
    public void secondaryShopGroupCountsSitOverTheirOwnTabs() throws Exception {
        SharePreferenceMethodUtils.putIsShopGroup("1");
        LoginBaseActivity screen = Robolectric.buildActivity(LoginBaseActivity.class, LocalBackend.startAndAccept()).setup().get();
        View root = Robolectric.buildActivity(MainActivityV2.class, logIn(screen)).setup().get().getWindow().getDecorView();
        List<View> badges = new ArrayList<>();
        // The list is cleared on every poll so repeated walks don't pile up duplicates. The wait
        // ends when exactly four badges exist and the first is visible.
        LocalBackend.waitFor(() -> {
            badges.clear();
            collectBadges(root, badges);
            return badges.size() == 4 && badges.get(0).getVisibility() == View.VISIBLE;
        });
        // Expected result: the first tab's badge reads 2 and the fourth tab's badge stays GONE.
        assertEquals("2", ((TextView) badges.get(0)).getText().toString());
        assertEquals(View.GONE, badges.get(3).getVisibility());
    }

    @Test
    public void scannedOrderIsGrabbed() throws Exception {
        LoginBaseActivity screen = Robolectric.buildActivity(LoginBaseActivity.class, LocalBackend.startAndAccept()).setup().get();
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class, logIn(screen)).setup().get();
        View root = home.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, com.eltalin.wuxiaoerps.R.id.tv_code).isEmpty());
        LocalBackend.shown(root, com.eltalin.wuxiaoerps.R.id.tv_code).get(0).performClick();
        // The scan screen is built from the intent the tv_code click started.
        // BarcodeScanner.deliver then feeds it order number 202612170002, and the test waits for
        // that order to gain a postmanUsername.
        Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        BarcodeScanner.deliver("202612170002");
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170002").has("postmanUsername"));
    }

    /** Logs the first seeded rider in on the legacy screen; returns the screen it opens. */
    private static Intent logIn(LoginBaseActivity screen) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("rider123");
        screen.findViewById(R.id.btn_login).performClick();
        return LocalBackend.nextStarted(screen);
    }

    /**
     * Walks the view tree depth first. For each BadgePagerTitleView it collects the child at index
     * 1, reads it as the count badge, and does not descend further into that title. Other
     * ViewGroups are searched child by child, and plain Views are skipped. The list follows child
     * order, so index 0 is the first tab's badge.
     */
    private static void collectBadges(View view, List<View> badges) {
        if (view instanceof BadgePagerTitleView) {
            badges.add(((BadgePagerTitleView) view).getChildAt(1));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBadges(((ViewGroup) view).getChildAt(i), badges);
            }
        }
    }
}
