/*
 * Checks an errand order's detail screen opened through JumpActivityUtils. The test waits for the
 * fee to load, then tries to finish the order twice. The first try, made away from the customer,
 * is refused with a toast. After the stored rider position is overwritten, the second try moves
 * the server order to status 9.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoPaoTuiOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void errandShowsItsFeeAndFinishesOnlyNearTheCustomer() throws Exception {
        LocalBackend.riderAt(23.10, 113.20);
        MainActivityV2 main = LocalBackend.logIn();
        // The position reaches preferences as a string, and the double 23.10 prints as 23.1.
        LocalBackend.waitFor(() -> "23.1".equals(SharePreferenceMethodUtils.getUserLat()));
        // Turns on the arrival check before the finish button is ever pressed.
        SharePreferenceMethodUtils.putPostmanArrivals("1");
        JumpActivityUtils.gotoPhotoOrderDetail(main, "202612170004", null);
        PhotoPaoTuiOrderDetailActivity screen = Robolectric.buildActivity(PhotoPaoTuiOrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView fee = screen.findViewById(R.id.tv_psmoney);
        LocalBackend.waitFor(() -> fee.getText().toString().endsWith("5.0"));

        screen.findViewById(R.id.tv_over).performClick();
        // The refusal is only a toast, so it is asserted at once without waiting on the server.
        assertEquals(screen.getString(R.string.User_location_not_reached), ShadowToast.getTextOfLatestToast());
        // Writes the coordinates straight into preferences instead of moving the simulated rider;
        // the second tap then passes the check.
        SharePreferenceMethodUtils.putUserLat("23.14");
        SharePreferenceMethodUtils.putUserLng("113.33");
        screen.findViewById(R.id.tv_over).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170004").get("orderStatus").getAsInt() == 9);
    }
}
