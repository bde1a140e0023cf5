/*
 * Exercises the rider's in-progress order lists on the main screen's second and third pages. Each
 * test changes the server's orders or mobileSettings before logging in, so the lists load the
 * changed data. It then taps a row's buttons and waits on the server record. tapAction is the
 * shared step: it waits until the row shows the order's current status name before tapping, so
 * later taps never hit a row from before the last change. The tests cover which buttons each
 * status shows, step-by-step progress, returning an order, leaving a parcel, one-click delivery
 * and the distance check on arrival.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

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

    /**
     * The order most tests move; its number is also the row text that finds it.
     */
    private static final String ORDER = "202612170003";

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /**
     * Reads the status straight from the server's copy of the order.
     */
    private int status() {
        return LocalBackend.server.order(ORDER).get("orderStatus").getAsInt();
    }

    /** Taps the row's action once the list shows the order in its current status. */
    private void tapAction(View root, int expectedStatus) throws Exception {
        // Read before waiting: the status name the server holds now, which the row must show
        // before the tap counts.
        String shownStatus = LocalBackend.server.order(ORDER).get("orderStatusName").getAsString();
        LocalBackend.waitFor(() -> {
            View row = LocalBackend.rowWith(root, ORDER);
            return row != null && LocalBackend.rowWith(row, shownStatus) != null;
        });
        // tv_pull is the row's one action button, and its label follows the status.
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_pull).performClick();
        // Waits on the server, not the UI, so the next tapAction starts from the new status.
        LocalBackend.waitFor(() -> status() == expectedStatus);
    }

    @Test
    public void eachRowShowsOnlyTheActionOfItsStatus() throws Exception {
        // Moves the second order to status 21, so it shows on the same page with the pickup label.
        LocalBackend.server.order("202612170006").addProperty("orderStatus", 21);
        // the return button is offered while fewer minutes have passed than the order allows
        LocalBackend.server.order(ORDER).addProperty("postmanBackOrderTime", 1000000);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, ORDER) != null && LocalBackend.rowWith(root, "Shipai East 7") != null);
        // Each pair holds the text that finds a row and the label its action button must show.
        String[][] rows = {{ORDER, main.getString(R.string.Arrived_at_store)}, {"Shipai East 7", main.getString(R.string.Confirm_pickup)}};
        for (String[] row : rows) {
            View r = LocalBackend.rowWith(root, row[0]);
            assertEquals(row[1], ((TextView) r.findViewById(R.id.tv_pull)).getText().toString());
            // The grab and pickup-point buttons stay hidden on these rows.
            assertFalse(r.findViewById(R.id.tv_grab).isShown());
            assertFalse(r.findViewById(R.id.tv_tihuodian).isShown());
            // The return button shows only on ORDER's row, the order given the large back-time
            // allowance.
            assertEquals(row[0].equals(ORDER), r.findViewById(R.id.tv_order_back).isShown());
        }
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Linhe Road 22") != null);
        View delivering = LocalBackend.rowWith(root, "Linhe Road 22");
        assertEquals(main.getString(R.string.Confirm_delivery), ((TextView) delivering.findViewById(R.id.tv_pull)).getText().toString());
        assertFalse(delivering.findViewById(R.id.tv_grab).isShown());
        assertFalse(delivering.findViewById(R.id.tv_order_back).isShown());
        // Without hasManyPacket, the pickup-point button stays hidden here too; the parcel test
        // turns it on.
        assertFalse(delivering.findViewById(R.id.tv_tihuodian).isShown());
    }

    @Test
    public void arrivePickUpAndFinishMoveTheOrder() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        // Statuses expected after each tap on this order: 21, then 7, then 9 once the order sits
        // on the third page.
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
        // A return takes the rider off the order: postmanUsername disappears and the status
        // becomes 5.
        LocalBackend.waitFor(() -> !LocalBackend.server.order(ORDER).has("postmanUsername"));
        assertEquals(5, status());
    }

    @Test
    public void parcelIsLeftAtThePickUpPoint() throws Exception {
        // Turns on the pickup-point button; it is set before login so the app loads it.
        LocalBackend.server.state("mobileSettings").addProperty("hasManyPacket", "1");
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Linhe Road 22") != null
                && LocalBackend.rowWith(root, "Linhe Road 22").findViewById(R.id.tv_tihuodian).isShown());
        LocalBackend.rowWith(root, "Linhe Road 22").findViewById(R.id.tv_tihuodian).performClick();
        // Leaving the parcel sets the order's server status to 55.
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 55);
        // the list's own refresh sees the server's changed order marker and drops the row
        LocalBackend.waitForTicks(() -> LocalBackend.rowWith(root, "Linhe Road 22") == null);
    }

    @Test
    public void oneClickDeliveryFinishesEveryOrderInDelivery() throws Exception {
        // Turns on one-click delivery. The second order is set to 7, so it sits in delivery
        // alongside order 202612170004.
        LocalBackend.server.state("mobileSettings").addProperty("Oneclickdelivery", "1");
        LocalBackend.server.order("202612170006").addProperty("orderStatus", 7);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Shipai East 7") != null && !LocalBackend.shown(root, R.id.tv_daodaCode).isEmpty());
        // The first visible tv_daodaCode opens a popup menu. Its second entry starts one-click
        // delivery, which asks for confirmation.
        LocalBackend.shown(root, R.id.tv_daodaCode).get(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menuTwo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One confirmation moves both orders in delivery to 9.
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 9
                && LocalBackend.server.order("202612170006").get("orderStatus").getAsInt() == 9);
    }

    @Test
    public void riderWhoRidesToTheShopIsLetArrive() throws Exception {
        // The arrival check is stored as an object with val and note, placed in mobileSettings
        // before login.
        JsonObject arrivals = new JsonObject();
        arrivals.addProperty("val", "1");
        arrivals.addProperty("note", "500");
        LocalBackend.server.state("mobileSettings").add("isVerificationPostmanArrivals", arrivals);
        // Starts the rider away from the shop. The wait below ensures the app holds this position
        // before the tap.
        LocalBackend.riderAt(23.2, 113.3);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, ORDER) != null && "23.2".equals(SharePreferenceMethodUtils.getUserLat()));
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_pull).performClick();
        // Refused with a toast, and the status stays at the fixture's starting value of 8.
        assertEquals(main.getString(R.string.Shop_location_not_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(8, status());

        // Moves the rider near the shop. The wait checks the server's rider record for the new
        // latitude before the second tap.
        LocalBackend.riderAt(23.125, 113.26);
        LocalBackend.waitForTicks(() -> LocalBackend.server.rider("13800000001").has("position")
                && "23.125".equals(LocalBackend.server.rider("13800000001").getAsJsonObject("position").get("lat").getAsString()));
        LocalBackend.rowWith(root, ORDER).findViewById(R.id.tv_pull).performClick();
        LocalBackend.waitFor(() -> status() == 21);
    }
}
