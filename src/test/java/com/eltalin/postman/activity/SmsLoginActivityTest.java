/*
 * Tests the SMS-code login screen, reached from the password login screen's SMS link. setUp turns
 * on code login in preferences and builds the login activity from the intent LocalBackend gives.
 * It then taps the link and builds the SMS screen from the started intent. Every test uses that
 * screen through the screen field. The code a test types is read back from the server's record of
 * what it texted, so no test depends on a fixed value.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsLoginActivityTest {

    /**
     * Handle on the local server for each test, used to read the texted code.
     */
    private BackendServer server;
    private SmsLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Must be set before the login screen is built, so that the SMS link leads to this screen.
        SharePreferenceMethodUtils.putPostmanHasTelCodeLogin("1");
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        login.findViewById(R.id.tv_smslogin).performClick();
        screen = Robolectric.buildActivity(SmsLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        LocalBackend.waitFor(() -> true);
        LocalBackend.screenshot(screen, "15-sms-login");
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /**
     * Typing a phone number and tapping the code button requests a text, and the server keeps the
     * code under that number.
     */
    private void getCode(String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.edit_username)).setText(phone);
        screen.findViewById(R.id.txt_code).performClick();
    }

    @Test
    public void logInWithTheTextedCode() throws Exception {
        getCode("13800000001");
        // The request does not finish at once, so the code is read only after the server has
        // stored it.
        LocalBackend.waitFor(() -> server.smsCode("13800000001") != null);
        ((EditText) screen.findViewById(R.id.edit_code)).setText(server.smsCode("13800000001"));
        screen.findViewById(R.id.btn_login).performClick();
        Intent main = LocalBackend.nextStarted(screen);
        // A correct code opens the main screen and saves the phone number as the user name.
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());
        assertEquals("13800000001", SharePreferenceMethodUtils.getShareUserName());
    }

    @Test
    public void wrongCodeAndEmptyFieldsAreRefused() throws Exception {
        screen.findViewById(R.id.btn_login).performClick();
        // The empty phone is checked first, while the phone field is still blank.
        assertEquals(screen.getString(R.string.User_phone_number_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        getCode("13800000001");
        LocalBackend.waitFor(() -> server.smsCode("13800000001") != null);
        screen.findViewById(R.id.btn_login).performClick();
        // With a phone number but no code, the code check refuses next.
        assertEquals(screen.getString(R.string.captcha_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_code)).setText("000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves no access token stored; it stays empty.
        assertEquals("", SharePreferenceMethodUtils.getShareAccessToken());
        assertNotNull(screen);
    }
}
