package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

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

    @Test
    public void mainScreenShowsTheTabs() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        LocalBackend.screenshot(main, "03-main");
        assertNotNull(main.findViewById(R.id.vp_content));
    }

    @Test
    public void grabbedOrderMovesToTheRider() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe Road 10") != null);
        LocalBackend.rowWith(root, "Tianhe Road 10").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170001").has("postmanUsername"));
        assertEquals(8, LocalBackend.server.order("202612170001").get("orderStatus").getAsInt());
        LocalBackend.screenshot(main, "04-after-grab");
    }
}
