/*
 * Checks that, with the server's refund list setting on, the refund tab lists orders flagged
 * isRefundApply, and that posting the event with code 16 makes it load again. The count is read
 * from whichever shown order list wraps a RefundOrderListAdapter.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class RefundOrderListFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /**
     * Returns the refund list's row count, or -1 when no shown list wraps a
     * RefundOrderListAdapter, so waits for 1 or 2 keep going until it appears; a count of 3 from
     * the wrapping adapter gives 1, because 2 is taken off for its added views.
     */
    private int refundRows(View root) {
        for (View l : LocalBackend.shown(root, R.id.lv_order)) {
            ListView rows = ((PullToRefreshListView) l).getRefreshableView();
            if (((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter() instanceof RefundOrderListAdapter) {
                return rows.getAdapter().getCount() - 2;
            }
        }
        return -1;
    }

    @Test
    public void refundTabListsRefundsAndReloadsWhenAnOrderFinishes() throws Exception {
        // The server setting is switched on and one seeded order is flagged before login.
        LocalBackend.server.state("mobileSettings").addProperty("hasPsRefundOrderList", "1");
        LocalBackend.server.order("202612170005").addProperty("isRefundApply", 1);
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> refundRows(root) == 1);
        ((ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(4);

        // A second order is flagged only on the server, so the list can reach 2 only by loading
        // again.
        LocalBackend.server.order("202612170004").addProperty("isRefundApply", 1);
        EventBus.getDefault().post(new CommonEvent(16));
        // The clock does not move here, so no refresh timer can fire and only the posted event can
        // cause the reload.
        LocalBackend.waitWithoutTimers(() -> refundRows(root) == 2);
        assertEquals(2, refundRows(root));
    }
}
