/*
 * Robolectric tests of RegisterActivity in the four modes chosen by its "type" extra: register,
 * find, withdrawal and Logout. The open helper builds the screen, requests an SMS code and copies
 * the code the backend stored for that phone into the form. Each test then fills the fields its
 * mode needs, clicks btn_login and polls the rider record on the backend.
 */
package com.eltalin.bdsh.postman.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltalin.bdsh.postman.R;
import com.eltalin.testsupport.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    /**
     * Backend handle returned by LocalBackend.start. The tests read SMS codes and rider records
     * through it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.startAndAccept();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    private RegisterActivity open(String type, String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", type);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The condition is already true, so this returns after a single waitFor check, before the
        // screenshot is taken.
        LocalBackend.waitFor(() -> true);
        LocalBackend.screenshot(screen, "14-register-" + type);
        ((EditText) screen.findViewById(R.id.edit_username)).setText(phone);
        screen.findViewById(R.id.txt_code).performClick();
        // The code is typed only after the backend holds one for this phone, so the request from
        // the txt_code click has completed by then.
        LocalBackend.waitFor(() -> server.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.edit_code)).setText(server.smsCode(phone));
        return screen;
    }

    @Test
    public void registerCreatesTheRider() throws Exception {
        RegisterActivity screen = open("register", "13900000009");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("secret99");
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // Register mode needs the agreement box ticked. The new rider's stored password must then
        // equal the one typed.
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> server.rider("13900000009") != null);
        assertEquals("secret99", server.rider("13900000009").get("password").getAsString());
    }

    @Test
    public void findPasswordChangesIt() throws Exception {
        RegisterActivity screen = open("find", "13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("newpass1");
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> "newpass1".equals(server.rider("13800000001").get("password").getAsString()));
    }

    @Test
    public void payPasswordIsChanged() throws Exception {
        RegisterActivity screen = open("withdrawal", "13800000001");
        ((EditText) screen.findViewById(R.id.edit_userpassword)).setText("654321");
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> server.rider("13800000001").has("payPassword")
                && "654321".equals(server.rider("13800000001").get("payPassword").getAsString()));
    }

    @Test
    public void cancelAccountRemovesTheRider() throws Exception {
        // Logout mode takes no password. The phone and SMS code alone must remove the second
        // seeded rider.
        RegisterActivity screen = open("Logout", "13800000002");
        screen.findViewById(R.id.btn_login).performClick();
        LocalBackend.waitFor(() -> server.rider("13800000002") == null);
    }
}
