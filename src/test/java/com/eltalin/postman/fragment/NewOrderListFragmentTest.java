/*
 * Checks which order hall the main screen opens first, based on a mobile setting that the server
 * sends at login, and that grabbing a seeded order there assigns it on the server. logInWith
 * follows the same steps as LocalBackend.logIn, but instead of storing the new-version flag
 * locally it puts the setting on the server. It then waits for the app to store that setting
 * before it builds the main screen.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltalin.postman.activity.LoginActivityV2;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class NewOrderListFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /** Logs in once the server holds this setting, and opens the main screen after the app has stored it. */
    private MainActivityV2 logInWith(String setting, String value, Supplier<String> stored) throws Exception {
        // The setting goes into the server's mobileSettings before login, so the login reply
        // carries it.
        LocalBackend.server.state("mobileSettings").addProperty(setting, value);
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, LocalBackend.startAndAccept()).setup().get();
        ((EditText) login.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_userpassword)).setText("rider123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The intent for the main screen is captured first, but the screen is only built once the
        // stored value matches, so choosing the first fragment reads the new value.
        Intent next = LocalBackend.nextStarted(login);
        // Calling equals on the expected value keeps this check from throwing if the stored value
        // is still null.
        LocalBackend.waitFor(() -> value.equals(stored.get()));
        return Robolectric.buildActivity(MainActivityV2.class, next).setup().get();
    }

    @Test
    public void firstVersionOrderHallGrabsAnOrder() throws Exception {
        MainActivityV2 main = logInWith("postManNewVersion", "0", SharePreferenceMethodUtils::getPostManNewVersion);
        // With postManNewVersion "0", the first fragment has to be the order list hall.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof NewOrderListFragment);
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe Road 10") != null);
        // tv_grab is looked up inside the row that holds this address, so the grab applies to that
        // order only.
        LocalBackend.rowWith(root, "Tianhe Road 10").findViewById(R.id.tv_grab).performClick();
        // Once a postman username is on the order, its status must be 8.
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170001").has("postmanUsername"));
        assertEquals(8, LocalBackend.server.order("202612170001").get("orderStatus").getAsInt());
    }

    @Test
    public void shopErrandModeGrabsFromItsOwnHall() throws Exception {
        // With hasShopPaotui "1", the shop errand hall comes first instead.
        MainActivityV2 main = logInWith("hasShopPaotui", "1", SharePreferenceMethodUtils::getHasShopPaotui);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof ShopPaotuiTaskListFragment);
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe Road 10") != null);
        LocalBackend.rowWith(root, "Tianhe Road 10").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170001").has("postmanUsername"));

        // On the rb_ing tab, a second grab must move order 202612170004 to status 9 and remove its
        // row from the list.
        main.findViewById(R.id.rb_ing).performClick();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Linhe Road 22") != null);
        LocalBackend.rowWith(root, "Linhe Road 22").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 9
                && LocalBackend.rowWith(root, "Linhe Road 22") == null);
    }
}
