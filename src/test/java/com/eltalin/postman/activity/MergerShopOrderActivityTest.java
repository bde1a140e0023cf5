/*
 * Drives the merged shop-orders flow end to end against the local backend. With shop merging
 * switched on, the in-progress tab groups two orders under one shop, and a single tap marks both
 * as arrived. Opening the group starts the merged screen with both orders, and one confirmed tap
 * there takes them all. Each step is checked by waiting on the statuses stored on the server, not
 * on the UI.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MergerShopOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    private int status(String orderNo) {
        return LocalBackend.server.order(orderNo).get("orderStatus").getAsInt();
    }

    @Test
    public void ordersOfOneShopAreHandledTogether() throws Exception {
        // Set before logging in, so the lists are built with shop grouping on.
        SharePreferenceMethodUtils.putPsHasShopOrderMerge("1");
        MainActivityV2 main = LocalBackend.logIn();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.tv_shopOrders_allArrive).isEmpty());
        LocalBackend.shown(root, R.id.tv_shopOrders_allArrive).get(0).performClick();
        LocalBackend.waitFor(() -> status("202612170003") == 21 && status("202612170006") == 21);

        // The status name the server now holds is read first, so the group row is tapped only
        // after the list has reloaded following the arrival.
        String arrived = LocalBackend.server.order("202612170003").get("orderStatusName").getAsString();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, arrived) != null);
        // Clears intents started earlier, so nextStarted returns the one launched by the group
        // tap.
        shadowOf(main).clearNextStartedActivities();
        LocalBackend.shown(root, R.id.ll_shopOrders).get(0).performClick();
        Intent merged = LocalBackend.nextStarted(main);
        // Both orders of the group reach the merged screen as one parcelable list.
        assertEquals(2, merged.getParcelableArrayListExtra(MergerShopOrderActivity.EXTRA_CODE.MERGER_ORDERS).size());
        MergerShopOrderActivity screen = Robolectric.buildActivity(MergerShopOrderActivity.class, merged).setup().get();
        assertEquals("Noodle House", ((TextView) screen.findViewById(R.id.tv_main_title)).getText().toString());
        screen.findViewById(R.id.ll_opera).findViewById(R.id.tv_shopOrders_allTake).performClick();
        // Confirms the dialog that taking all orders raises; after that, both server statuses are
        // expected to move from 21 to 7.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalBackend.waitFor(() -> status("202612170003") == 7 && status("202612170006") == 7);
    }
}
