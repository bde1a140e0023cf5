package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagementFragmentV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    @Test
    public void goingOffDutyIsKeptByTheServer() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mamagement).performClick();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.btn_online_offline).isEmpty());
        LocalBackend.screenshot(main, "08-management");
        LocalBackend.shown(root, R.id.btn_online_offline).get(0).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.rider("13800000001").get("isWork").getAsInt() == 0
                && SharePreferenceMethodUtils.getPostManIsWork() == 0);
        assertEquals(main.getString(R.string.Off_duty), ((android.widget.TextView) LocalBackend.shown(root, R.id.tv_state).get(0)).getText().toString());
    }
}
