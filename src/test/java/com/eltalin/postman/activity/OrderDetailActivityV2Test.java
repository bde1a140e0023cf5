/*
 * Exercises the order detail screen reached from the in-progress tab. Every test goes through
 * openDetail, which logs in, taps the order's row and builds the started detail activity. It then
 * waits for the delivery address to appear, so the screen has loaded. Tests that need different
 * order data edit the server's stored order before calling openDetail, because the screen shows
 * what the server returns when it loads. Each action is checked by its effect on the server record
 * or by the intent the screen starts: dialling, the rider and reason pickers, the scanner, the map
 * app and the photo viewer.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.common.qrScanV2.CaptureActivity;
import com.google.gson.JsonObject;
import com.eltalin.testsupport.LocalBackend;
import com.scanner.BarcodeScanner;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /** Opens the detail of the rider's order from the in-progress tab. */
    static OrderDetailActivityV2 openDetail() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(1);
        View root = main.getWindow().getDecorView();
        // The row is tapped only once the list has loaded it; an earlier tap would find no row.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "202612170003") != null);
        LocalBackend.tapRow(root, "202612170003");
        Intent detail = LocalBackend.nextStarted(main);
        // Fails early if the tap opened some other screen, before an activity is built from the
        // intent.
        assertEquals(OrderDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivityV2 screen = Robolectric.buildActivity(OrderDetailActivityV2.class, detail).setup().get();
        // The address text only shows after the detail has loaded, so every test starts from a
        // filled screen.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(screen.getWindow().getDecorView(), "Zhujiang New Town 3") != null);
        return screen;
    }

    @Test
    public void detailShowsTheOrderAndArrivesAtTheShop() throws Exception {
        OrderDetailActivityV2 screen = openDetail();
        LocalBackend.screenshot(screen, "06-order-detail");
        TextView action = screen.findViewById(R.id.tv_grab);
        // The same tv_grab view carries the next step. For this order's fixture status it starts
        // with the arrive label.
        assertEquals(screen.getString(R.string.Arrived_at_store), action.getText().toString());
        action.performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170003").get("orderStatus").getAsInt() == 21);
        // The label changes in place after the status change, so the test keeps reading the same
        // view.
        LocalBackend.waitFor(() -> screen.getString(R.string.Confirm_pickup).contentEquals(action.getText()));
    }

    @Test
    public void callingTheCustomerDialsTheirNumber() throws Exception {
        // a travel order shows its passenger's line; a takeaway's stays hidden
        LocalBackend.server.order("202612170003").addProperty("orderType", 15);
        OrderDetailActivityV2 screen = openDetail();
        View customer = screen.findViewById(R.id.tv_address_send_phone);
        // Height above zero checks that the line is laid out with content, not only flagged
        // visible.
        assertTrue(customer.isShown() && customer.getHeight() > 0);
        customer.performClick();
        // The tap is expected to start a dial intent, so the test reads its action and tel URI
        // instead of a call.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }

    @Test
    public void transferHandsTheOrderToAnotherRider() throws Exception {
        OrderDetailActivityV2 screen = openDetail();
        // The title bar's right button opens the rider picker, which the test builds from the
        // started intent.
        screen.findViewById(R.id.tv_main_right).performClick();
        RiderListActivity riders = Robolectric.buildActivity(RiderListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View root = riders.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Han Meimei") != null);
        LocalBackend.rowWith(root, "Han Meimei").performClick();
        // Choosing a rider posts the transfer, and the server stores that rider's phone number
        // under changePostman.
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170003").has("changePostman"));
        assertEquals("13800000002", LocalBackend.server.order("202612170003").get("changePostman").getAsString());
    }

    @Test
    public void abnormalReportSendsTheChosenReason() throws Exception {
        OrderDetailActivityV2 screen = openDetail();
        // The abnormal button opens the reason list. The chosen reason's own text is what the
        // server records as troubleReason.
        screen.findViewById(R.id.tv_abnormal).performClick();
        AbnormalListActivity reasons = Robolectric.buildActivity(AbnormalListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View root = reasons.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Shop closed") != null);
        LocalBackend.rowWith(root, "Shop closed").performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170003").has("troubleReason"));
        assertEquals("Shop closed", LocalBackend.server.order("202612170003").get("troubleReason").getAsString());
    }

    @Test
    public void scannedTubeIsBoundToTheOrder() throws Exception {
        OrderDetailActivityV2 screen = openDetail();
        screen.findViewById(R.id.tv_code).performClick();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Hands the scanner a code directly; the bound value then appears on the server as
        // barCode.
        BarcodeScanner.deliver("TUBE-0042");
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170003").has("barCode"));
        assertEquals("TUBE-0042", LocalBackend.server.order("202612170003").get("barCode").getAsString());
        assertNotNull(scan);
    }

    @Test
    public void navigationHandsTheCustomerToTheMapApp() throws Exception {
        // The rider's position is set before opening. The geo URI checked below carries different
        // coordinates, so it is not built from the rider's position.
        LocalBackend.riderAt(23.1, 113.2);
        OrderDetailActivityV2 screen = openDetail();
        // Drops intents started earlier, so nextStarted returns the map intent.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.ll_user_address).performClick();
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the address opens a popup of choices, and its navigate entry is what starts the
        // map app.
        choice.getContentView().findViewById(R.id.tv_nav).performClick();
        Intent nav = LocalBackend.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The location part and the q parameter carry the same coordinates.
        assertEquals("geo:23.12,113.25?q=23.12,113.25", nav.getData().toString());
    }

    @Test
    public void errandPhotoOpensAtItsOwnPlace() throws Exception {
        // Reshapes the fixture order for the photo case: a type, an image flag, two image URLs and
        // an otherOrderInfo object with the fields set below.
        JsonObject order = LocalBackend.server.order("202612170003");
        order.addProperty("orderType", 2);
        order.addProperty("imagesSubmit", 1);
        order.addProperty("imageUrl2", "http://127.0.0.1/second.png");
        order.addProperty("imageUrl3", "http://127.0.0.1/third.png");
        JsonObject errand = new JsonObject();
        errand.addProperty("fromAddress", "Noodle House Street 1");
        errand.addProperty("toAddress", "Zhujiang New Town 3");
        errand.addProperty("fromUser", "Noodle House");
        errand.addProperty("toUser", "Sun Qiang");
        errand.addProperty("fromPhone", "020000001");
        errand.addProperty("toPhone", "13800000003");
        errand.addProperty("goodsType", 1);
        errand.addProperty("weight", "1");
        errand.addProperty("goodsPrice", 10.0);
        errand.addProperty("totalMoney", 15.0);
        errand.addProperty("xiaofei", 0.0);
        errand.addProperty("pickUpTime", 0);
        errand.addProperty("createTime", 0);
        order.add("otherOrderInfo", errand);
        // Opened only after the edits, so the screen loads the changed record.
        OrderDetailActivityV2 screen = openDetail();
        screen.findViewById(R.id.img_ptimgTwo).performClick();
        Intent photos = shadowOf(screen).getNextStartedActivity();
        // The viewer is told to start at position 0, and its counter then reads 1 of 2, which fits
        // the two image URLs set above.
        assertEquals(0, photos.getIntExtra(PhotoActivity.PHOTODCURRENTITEM, -1));
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photos).setup().get();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
    }
}
