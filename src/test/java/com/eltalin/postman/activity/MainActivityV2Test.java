/*
 * Robolectric tests of MainActivityV2's order lists after signing in through LocalBackend.logIn.
 * They cover grabbing, accepting or refusing transferred and dispatched orders, searching new
 * orders, and grabbing through a company choice. Most tests first change seeded orders on the
 * backend or a flag in SharePreferenceMethodUtils. They then wait for a row by its text, click a
 * button inside that row and poll the backend's order until the expected field changes.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityV2Test {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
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
        // A grab stores the rider on the order and sets orderStatus to 8.
        assertEquals(8, LocalBackend.server.order("202612170001").get("orderStatus").getAsInt());
        LocalBackend.screenshot(main, "04-after-grab");
    }

    @Test
    public void transferredOrderIsAcceptedOrRefusedByTheOtherRider() throws Exception {
        // Both orders are marked for transfer to the second seeded rider before that rider logs in
        // with their own credentials.
        LocalBackend.server.order("202612170003").addProperty("changePostman", "13800000002");
        LocalBackend.server.order("202612170002").addProperty("changePostman", "13800000002");
        MainActivityV2 main = LocalBackend.logIn("13800000002", "rider456");
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> true);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Zhujiang New Town 3") != null);
        // Accepting a transfer uses the same tv_grab button. The order's postmanUsername then
        // becomes the second rider.
        LocalBackend.rowWith(root, "Zhujiang New Town 3").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> "13800000002".equals(LocalBackend.server.order("202612170003").get("postmanUsername").getAsString()));

        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        // Refusing a transfer removes changePostman from the order.
        LocalBackend.rowWith(root, "Huacheng Avenue 8").findViewById(R.id.tv_refuse).performClick();
        LocalBackend.waitFor(() -> !LocalBackend.server.order("202612170002").has("changePostman"));
    }

    @Test
    public void newOrdersAreSearchedByPhoneSuffix() throws Exception {
        SharePreferenceMethodUtils.putPostManHasOrderSearch("1");
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        ((EditText) LocalBackend.shown(root, R.id.et_searchOrder).get(0)).setText("0002");
        LocalBackend.waitFor(() -> !LocalBackend.shown(root, R.id.lv_order_search).isEmpty());
        View results = LocalBackend.shown(root, R.id.lv_order_search).get(0);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(results, "Huacheng Avenue 8") != null);
        assertEquals(null, LocalBackend.rowWith(results, "Tianhe Road 10"));
    }

    @Test
    public void dispatchedOrdersAreConfirmedOrRefusedWithAReason() throws Exception {
        // Both orders are assigned to the first rider with status 13 before login. Confirming the
        // first with tv_grab moves it to status 8, the same value a plain grab gives.
        LocalBackend.server.order("202612170001").addProperty("postmanUsername", "13800000001");
        LocalBackend.server.order("202612170001").addProperty("orderStatus", 13);
        LocalBackend.server.order("202612170002").addProperty("postmanUsername", "13800000001");
        LocalBackend.server.order("202612170002").addProperty("orderStatus", 13);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe Road 10") != null);
        LocalBackend.rowWith(root, "Tianhe Road 10").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170001").get("orderStatus").getAsInt() == 8);

        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.rowWith(root, "Huacheng Avenue 8").findViewById(R.id.tv_refuse).performClick();
        PopupWindow reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Submitting with an empty reason only toasts the prompt. Once a reason is typed, the
        // submit takes the order away from the rider.
        reason.getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals(main.getString(R.string.Please_enter_rejection), ShadowToast.getTextOfLatestToast());
        ((EditText) reason.getContentView().findViewById(R.id.et_phone)).setText("Too far away");
        reason.getContentView().findViewById(R.id.tv_submit).performClick();
        LocalBackend.waitFor(() -> !LocalBackend.server.order("202612170002").has("postmanUsername"));
    }

    @Test
    public void grabWithACompanyChoice() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        // The custom system type is stored after login but before the grab. The test waits until
        // SysDBUtils holds two companies.
        SharePreferenceMethodUtils.putCustomSystemType("1");
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> SysDBUtils.getInstance().getCompanyInfoList().size() == 2);
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.rowWith(root, "Huacheng Avenue 8").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && LocalBackend.rowWith(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Fast Riders") != null);
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String allowance = LocalBackend.server.order("202612170002").get("deliveryPrice").getAsString();
        // The chosen company's tv_price must end with the order's deliveryPrice as read from the
        // backend.
        LocalBackend.waitFor(() -> ((android.widget.TextView) LocalBackend.rowWith(choice, "Fast Riders").findViewById(R.id.tv_price)).getText().toString().endsWith(allowance));
        LocalBackend.tapRow(choice, "Fast Riders");
        choice.findViewById(R.id.tv_submit).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170002").has("grabCompanyId"));
        // Picking the company row and submitting must store that company's id, "2", as
        // grabCompanyId on the order.
        assertEquals("2", LocalBackend.server.order("202612170002").get("grabCompanyId").getAsString());
    }

    @Test
    public void grabAfterLeavingAllCompaniesIsRefused() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        SharePreferenceMethodUtils.putCustomSystemType("1");
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> SysDBUtils.getInstance().getCompanyInfoList().size() == 2);
        // The backend's company list is emptied only after SysDBUtils has loaded two companies.
        // The grab must still be refused with a toast, and the order must stay unassigned.
        LocalBackend.server.state("companies").add("companyInfoList", new JsonArray());
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.rowWith(root, "Huacheng Avenue 8").findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> "您还没有加入公司，请先加入公司".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalBackend.server.order("202612170002").has("postmanUsername"));
    }
}
