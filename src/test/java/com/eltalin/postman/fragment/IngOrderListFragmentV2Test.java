package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.google.gson.JsonObject;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IngOrderListFragmentV2Test {

    private static final String ORDER = "202612170003";

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    private int status() {
        return LocalBackend.server.order(ORDER).get("orderStatus").getAsInt();
    }

    /** Taps the row's action once the list shows the order in its current status. */
    private void tapAction(View root, int expectedStatus) throws Exception {
        String shownStatus = LocalBackend.server.order(ORDER).get("orderStatusName").getAsString();
        LocalBackend.waitFor(() -> {
            View row = LocalBackend.rowWith(root, ORDER);
            return row != null && LocalBackend.rowWith(row, shownStatus) != null;
        });
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> status() == expectedStatus);
    }

    @Test
    public void arrivePickUpAndFinishMoveTheOrder() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        tapAction(root, 21);
        tapAction(root, 7);
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.screenshot(main, "05-in-delivery");
        tapAction(root, 9);
        assertEquals(9, status());
    }

    @Test
    public void returnedOrderGoesBackToTheNewList() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, ORDER) != null);
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_order_back).performClick();
        LocalBackend.waitFor(() -> !LocalBackend.server.order(ORDER).has("postmanUsername"));
        assertEquals(5, status());
    }

    @Test
    public void parcelIsLeftAtThePickUpPoint() throws Exception {
        LocalBackend.server.state("mobileSettings").addProperty("hasManyPacket", "1");
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Linhe Road 22") != null
                && LocalBackend.rowWith(root, "Linhe Road 22").findViewById(R.id.tv_tihuodian).isShown());
        LocalBackend.rowWith(root, "Linhe Road 22").findViewById(R.id.tv_tihuodian).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 55);
    }

    @Test
    public void oneClickDeliveryFinishesEveryOrderInDelivery() throws Exception {
        LocalBackend.server.state("mobileSettings").addProperty("Oneclickdelivery", "1");
        LocalBackend.server.order("202612170006").addProperty("orderStatus", 7);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Shipai East 7") != null && !LocalBackend.shown(root, R.id.tv_daodaCode).isEmpty());
        LocalBackend.shown(root, R.id.tv_daodaCode).get(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menuTwo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 9
                && LocalBackend.server.order("202612170006").get("orderStatus").getAsInt() == 9);
    }

    @Test
    public void arrivingFarFromTheShopIsRefused() throws Exception {
        JsonObject arrivals = new JsonObject();
        arrivals.addProperty("val", "1");
        arrivals.addProperty("note", "500");
        LocalBackend.server.state("mobileSettings").add("isVerificationPostmanArrivals", arrivals);
        MainActivityV2 main = LocalBackend.logIn();
        SharePreferenceMethodUtils.putUserLat("23.2");
        SharePreferenceMethodUtils.putUserLng("113.3");
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, ORDER) != null);
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_grab).performClick();
        assertEquals(main.getString(R.string.Shop_location_not_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(8, status());

        SharePreferenceMethodUtils.putUserLat("23.125");
        SharePreferenceMethodUtils.putUserLng("113.26");
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> status() == 21);
    }
}
