package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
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
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Huacheng Avenue 8") != null);
        LocalBackend.tapRow(root, "Huacheng Avenue 8");
        Intent detail = LocalBackend.nextStarted(main);
        assertEquals(TaskOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        TaskOrderDetailActivity screen = Robolectric.buildActivity(TaskOrderDetailActivity.class, detail).setup().get();
        MapView map = screen.findViewById(R.id.mapView);
        LocalBackend.waitFor(() -> map.getMap().getMapScreenMarkers().size() == 2);
        LocalBackend.screenshot(screen, "09-task-detail");
        screen.findViewById(R.id.tv_grab).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.order("202612170002").has("postmanUsername"));
    }
}
