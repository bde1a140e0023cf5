/*
 * Opens the detail of a new order from the main screen's first tab. One test checks that the map
 * shows two markers and that grabbing assigns the order on the server. The other checks the due
 * time shown when the order has no agent limit.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void newOrderDetailShowsTheMapAndGrabs() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        // The first tab is the default page, so no pager change is needed before the row appears.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.tapRow(root, "Huacheng Avenue 8");
        Intent detail = LocalBackend.nextStarted(main);
        assertEquals(TaskOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        TaskOrderDetailActivity screen = Robolectric.buildActivity(TaskOrderDetailActivity.class, detail).setup().get();
        MapView map = screen.findViewById(R.id.mapView);
        // Markers are added after the detail loads, so the test waits for exactly two.
        LocalBackend.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 2);
        LocalBackend.screenshot(screen, "09-task-detail");
        screen.findViewById(R.id.tv_grab).performClick();
        // Grabbing is confirmed when the server record gains postmanUsername.
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170002").has("postmanUsername"));
    }

    @Test
    public void withoutAnAgentLimitTheDeliveryIsDueIn35Minutes() throws Exception {
        // Removed before login, so the list and the detail load the order without it.
        LocalBackend.server.order("202612170002").remove("agentPostmanOverTime");
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.tapRow(root, "Huacheng Avenue 8");
        TaskOrderDetailActivity screen = Robolectric.buildActivity(TaskOrderDetailActivity.class, LocalBackend.nextStarted(main)).setup().get();
        // Expected text: createTime plus 35 × 60000 = 2,100,000 ms, formatted by timeStamp2Date.
        // For example, a createTime of 12:00 gives 12:35.
        String due = DateTimeUtils.timeStamp2Date(LocalBackend.server.order("202612170002").get("createTime").getAsLong() + 35 * 60000);
        LocalBackend.waitFor(() -> due.contentEquals(((TextView) screen.findViewById(R.id.tv_order_time_service)).getText()));
    }
}
