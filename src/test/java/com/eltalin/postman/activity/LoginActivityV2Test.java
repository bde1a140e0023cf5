/*
 * Robolectric tests of LoginActivityV2 against the local backend. They cover password login and
 * what it stores, a rider without isCert, remembered passwords, a server-side error, the agreement
 * page, and the country and language pickers. Each screen is built from
 * LocalBackend.startAndAccept's intent, filled in, ticked for the agreement and submitted.
 * Outcomes are read from SharePreferenceMethodUtils, toasts, started intents or the IM self
 * profile.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import com.tencent.imsdk.TIMFriendshipManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void logInWithPasswordOpensMainScreen() throws Exception {
        // The self profile is cleared first, so the nickname checked at the end can only come from
        // this login.
        TIMFriendshipManager.getInstance().getSelfProfile().clear();
        Intent login = LocalBackend.startAndAccept();
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("rider123");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();

        Intent main = LocalBackend.nextStarted(screen);
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());
        assertTrue(SharePreferenceMethodUtils.getShareAccessToken().length() > 0);
        assertEquals("13800000001", SharePreferenceMethodUtils.getShareUserName());
        // the screen logs in to IM with the server's signature and sets the rider's name as nickname
        LocalBackend.waitFor(() -> "Li Lei".equals(TIMFriendshipManager.getInstance().getSelfProfile().get("Tag_Profile_IM_Nick")));
    }

    @Test
    public void riderWithoutCertValueReachesMainScreen() throws Exception {
        // Removes isCert from the seeded rider's record. LocalBackend.logIn must still end on
        // MainActivityV2 without it.
        LocalBackend.server.rider("13800000001").remove("isCert");
        assertEquals(MainActivityV2.class, LocalBackend.logIn().getClass());
    }

    @Test
    public void rememberedPasswordIsFilledNextTime() throws Exception {
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("rider123");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // The remember box is clicked before login. The second screen is built with no intent and
        // must still show the password saved by the first.
        screen.findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.nextStarted(screen);

        LoginActivityV2 next = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        assertEquals("rider123", ((EditText) next.findViewById(R.id.edit_userpassword)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("nope");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        // The toast text is the server's error message. The failed attempt must leave the stored
        // access token empty.
        LocalBackend.waitFor(() -> "wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharePreferenceMethodUtils.getShareAccessToken());
    }

    @Test
    public void agreementLinkShowsAndCachesTheServerText() throws Exception {
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        screen.findViewById(R.id.tv_agreement).performClick();
        // The click starts WebViewActivity with the server's title. The same URL is also cached
        // and read back through getRichFuwu.
        Intent page = LocalBackend.nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Service agreement", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("of the local server"));
        assertEquals(page.getStringExtra("url"), SharePreferenceMethodUtils.getRichFuwu());
    }

    @Test
    public void pickedCountryPrefixesTheNumber() throws Exception {
        // The international flag is stored before the screen is built. The screen then shows China
        // as its starting country.
        SharePreferenceMethodUtils.putIsShowInternational("1");
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        LocalBackend.waitFor(() -> "China".equals(((TextView) screen.findViewById(R.id.tv_country)).getText().toString()));
        // tv_country's direct parent is ll_country, and clicking that row opens
        // ContryListActivity.
        assertTrue(screen.findViewById(R.id.tv_country).getParent() == screen.findViewById(R.id.ll_country));
        screen.findViewById(R.id.ll_country).performClick();
        ContryListActivity list = Robolectric.buildActivity(ContryListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_order)).getRefreshableView();
        // Row position 2 of the refreshable list is Cambodia, and the login screen shows it on
        // return.
        rows.performItemClick(null, 2, 2);
        assertEquals("Cambodia", ((TextView) screen.findViewById(R.id.tv_country)).getText().toString());

        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("rider123");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        // Credentials that succeed in the other tests now fail with the server's error. This shows
        // the picked country changed the number that is sent.
        LocalBackend.waitFor(() -> "wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void languagePickIsStored() throws Exception {
        SharePreferenceMethodUtils.putIsShowInternational("1");
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        screen.findViewById(R.id.btn_language).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list position 1 stores "en" and marks the language as switched. It also puts
        // English into the screen's configuration.
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("en", SharePreferenceMethodUtils.getShareSameLanguage());
        assertTrue(SharePreferenceMethodUtils.getHaveSwitchedLanguages());
        assertEquals("en", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
