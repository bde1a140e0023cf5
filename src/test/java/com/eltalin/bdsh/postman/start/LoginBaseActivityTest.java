package com.eltalin.bdsh.postman.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eltalin.bdsh.postman.R;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.testsupport.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginBaseActivityTest {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData.putInt("SYS_VERSION", 3);
        LocalBackend.start();
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    @Test
    public void secondaryBuildLogsInOnTheLegacyScreen() throws Exception {
        Intent login = LocalBackend.startAndAccept();
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        LoginBaseActivity screen = Robolectric.buildActivity(LoginBaseActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.edit_username)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("rider123");
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivityV2.class.getName(), LocalBackend.nextStarted(screen).getComponent().getClassName());
    }
}
