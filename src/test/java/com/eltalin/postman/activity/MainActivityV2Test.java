package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    static MainActivityV2 logIn() throws Exception {
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) login.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_userpassword)).setText("rider123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = LocalBackend.nextStarted(login);
        MainActivityV2 screen = Robolectric.buildActivity(MainActivityV2.class, main).setup().get();
        LocalBackend.waitFor(() -> true);
        return screen;
    }

    @Test
    public void mainScreenShowsTheTabs() throws Exception {
        MainActivityV2 main = logIn();
        LocalBackend.screenshot(main, "03-main");
        assertNotNull(main.findViewById(R.id.vp_content));
    }
}
