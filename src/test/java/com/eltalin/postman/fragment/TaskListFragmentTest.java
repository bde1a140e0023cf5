package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.MissionMapActivity;
import com.eltalin.postman.activity.OngoingOrderMapActivity;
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
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_routePlanning).performClick();
        Intent map = LocalBackend.nextStarted(main);
        assertEquals(MissionMapActivity.class.getName(), map.getComponent().getClassName());
        MissionMapActivity screen = Robolectric.buildActivity(MissionMapActivity.class, map).setup().get();
        MapView mapView = screen.findViewById(R.id.map);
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
        LocalBackend.waitFor(() -> mapView.getMap().getMapScreenMarkers().size() == 3);
    }
}
