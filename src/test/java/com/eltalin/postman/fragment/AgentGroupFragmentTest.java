/*
 * With shop-group mode on, the main screen lists groups. Tapping one starts GroupOrderActivity
 * with the group's id, and that screen shows the group name as its title.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltalin.postman.activity.GroupOrderActivity;
import com.eltalin.postman.activity.MainActivityV2;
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
public class AgentGroupFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void groupListOpensTheGroupsOrders() throws Exception {
        // Set before login, so the main screen builds the group list.
        SharePreferenceMethodUtils.putIsShopGroup("1");
        MainActivityV2 main = LocalBackend.logIn();
        View root = main.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Tianhe group") != null);
        View row = LocalBackend.rowWith(root, "Tianhe group");
        // The matched view may sit deep inside the list item. Climbing until the parent is the
        // RecyclerView reaches the item view, so the click lands on the row itself.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        // The group's id is passed as a string extra.
        assertEquals("1", group.getStringExtra("groupId"));
        GroupOrderActivity screen = Robolectric.buildActivity(GroupOrderActivity.class, group).setup().get();
        assertEquals("Tianhe group", ((TextView) screen.findViewById(R.id.tv_main_title)).getText().toString());
    }
}
