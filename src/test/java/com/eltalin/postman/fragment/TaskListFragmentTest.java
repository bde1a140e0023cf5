/*
 * Drives the task list on the logged-in main screen. The tests cover the route-planning map
 * reached from the task map popup, the finished tab, the map of orders in progress, the pager size
 * in line-car style, the transfer notice dialog at startup, and whether the pages survive a detach
 * and attach. Map checks wait on the marker count and then read the marker titles.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.MissionMapActivity;
import com.eltalin.postman.activity.OngoingOrderMapActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskListFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void routePlanningMapsTheOrdersInDelivery() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.img_taskMap).performClick();
        // The popup opened by the task map icon is taken as the application's latest popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_routePlanning).performClick();
        Intent map = LocalBackend.nextStarted(main);
        assertEquals(MissionMapActivity.class.getName(), map.getComponent().getClassName());
        MissionMapActivity screen = Robolectric.buildActivity(MissionMapActivity.class, map).setup().get();
        MapView mapView = screen.findViewById(R.id.map);
        // The route map has to end up with exactly one marker, titled with a number, the shop, an
        // arrow and the address.
        LocalBackend.waitFor(() -> mapView.getMap().getMapScreenMarkers().size() == 1);
        assertEquals("1. Noodle House → Linhe Road 22", mapView.getMap().getMapScreenMarkers().get(0).getTitle());
        LocalBackend.screenshot(screen, "11-route-planning");
    }

    @Test
    public void finishedTabListsFinishedOrders() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_content1)).setCurrentItem(3);
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe North 1") != null);
    }

    @Test
    public void ongoingMapShowsEveryOrderInProgress() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        main.findViewById(R.id.iv_map).performClick();
        OngoingOrderMapActivity screen = Robolectric.buildActivity(OngoingOrderMapActivity.class, LocalBackend.nextStarted(main)).setup().get();
        MapView mapView = screen.findViewById(R.id.map);
        // The ongoing map waits for exactly three markers.
        LocalBackend.waitFor(() -> mapView.getMap().getMapScreenMarkers().size() == 3);
    }

    @Test
    public void lineCarStyleHasAPageForEachOfItsThreeTabs() throws Exception {
        // as on a later day: the server's line-car setting is already stored
        LocalBackend.server.state("mobileSettings").addProperty("useLineCarStyle", "1");
        // The same value is also stored locally before login, so the main screen builds with
        // line-car style from the start.
        SharePreferenceMethodUtils.putUseLineCarStyle(1);
        MainActivityV2 main = LocalBackend.logIn();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content1)).getAdapter().getCount());
    }

    @Test
    public void transferNoticeWaitingAtStartIsShown() throws Exception {
        // The transfer flag is stored before login, so the notice is waiting when the main screen
        // opens.
        SharePreferenceMethodUtils.putNeedTripZhuandan("1");
        MainActivityV2 main = LocalBackend.logIn();
        boolean shown = false;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.widget.TextView message = d.findViewById(android.R.id.message);
            // The |= makes a single matching dialog enough, and any dialog without a message view
            // is skipped.
            shown |= message != null && main.getString(R.string.ZhuanDanTrip).equals(message.getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void viewMadeAgainKeepsItsPages() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        Fragment tasks = null;
        // The last TaskListFragment found is kept; without one, tasks stays null and the detach
        // below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment) {
                tasks = f;
            }
        }
        // commitNow detaches and then attaches at once, which destroys the fragment's view and
        // builds a new one; the new pager must still have 4 pages.
        main.getSupportFragmentManager().beginTransaction().detach(tasks).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tasks).commitNow();
        assertEquals(4, ((ViewPager) tasks.getView().findViewById(R.id.vp_content1)).getAdapter().getCount());
    }
}
