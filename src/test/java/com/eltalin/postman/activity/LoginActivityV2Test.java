package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    @Test
    public void logInWithPasswordOpensMainScreen() throws Exception {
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
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("nope");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> "wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharePreferenceMethodUtils.getShareAccessToken());
    }

    @Test
    public void agreementLinkShowsAndCachesTheServerText() throws Exception {
        LoginActivityV2 screen = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        screen.findViewById(R.id.tv_agreement).performClick();
        Intent page = LocalBackend.nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Service agreement", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("of the local server"));
        assertEquals(page.getStringExtra("url"), SharePreferenceMethodUtils.getRichFuwu());
    }
}
