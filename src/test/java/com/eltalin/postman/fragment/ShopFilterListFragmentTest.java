/*
 * With the shop-group flag stored before login, the main screen holds a GroupHomeFragment whose
 * second page lists shops. Tapping a shop opens its order screen, which must carry the shop's name
 * as its title and list only that shop's orders.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.ShopOrderActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFilterListFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void shopListOpensTheShopsOrders() throws Exception {
        SharePreferenceMethodUtils.putIsShopGroup("1");
        MainActivityV2 main = LocalBackend.logIn();
        // Every GroupHomeFragment gets its pager moved to page 1; if there is none, the list never
        // shows and the wait times out.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof GroupHomeFragment) {
                ((ViewPager) page.getView().findViewById(R.id.vp_content)).setCurrentItem(1);
            }
        }
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tea Corner") != null);
        LocalBackend.tapRow(root, "Tea Corner");
        ShopOrderActivity shop = Robolectric.buildActivity(ShopOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Tea Corner", ((TextView) shop.findViewById(R.id.tv_main_title)).getText().toString());
        View orders = shop.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(orders, "Huacheng Avenue 8") != null);
        // An order that is seeded but not listed for this shop must not appear.
        assertNull(LocalBackend.rowWith(orders, "Tianhe Road 10"));
    }
}
