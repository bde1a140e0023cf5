package com.eltalin.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.postman.activity.StartActivity;
import com.eltalin.postman.activity.LoginActivityV2;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend replacement in-process and points the app at it, as a rider would through the settings. */
public final class LocalBackend {

    public static BackendServer server;

    public static BackendServer start() throws Exception {
        // ButterKnife's click debouncer is static; a click left pending by an earlier test would
        // swallow the first click of this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new BackendServer(0, new File("stubs/backend/seed.json"));
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        ApiCommonConstants.comm_host = url;
        ApiCommonConstants.base_host_source = url;
        SharePreferenceMethodUtils.putChangedUrl(url);
        return server;
    }

    public static void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        // the screens of a finished test stay registered on the shared bus: the next test starts with a new one
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Like waitFor, a second of the app's clock at a time, so that its refresh timers fire. */
    public static void waitForTicks(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Like waitFor, but the clock stands still, so no timer of the app fires meanwhile. */
    public static void waitWithoutTimers(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Puts the device at this place, as its location provider reports it. */
    public static void riderAt(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    /** Launches the app and accepts the privacy popup; returns the intent of the screen it opens. */
    public static Intent startAndAccept() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog pop = ShadowDialog.getLatestDialog();
        screenshot(pop.getWindow().getDecorView(), "01-privacy");
        pop.findViewById(R.id.tv_confirm).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return next[0];
    }

    public static Intent nextStarted(Activity from) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Logs in as the seeded rider and opens the main screen, as on a later day: the server's
     * setting for the V2 task tabs is already stored.
     */
    public static MainActivityV2 logIn() throws Exception {
        return logIn("13800000001", "rider123");
    }

    public static MainActivityV2 logIn(String username, String password) throws Exception {
        SharePreferenceMethodUtils.putPostManNewVersion("1");
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class, startAndAccept()).setup().get();
        screenshot(login, "02-login");
        ((EditText) login.findViewById(R.id.edit_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_userpassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, nextStarted(login)).setup().get();
        waitFor(() -> true);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The shown views with this id under root, in layout order. */
    public static java.util.List<View> shown(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(shown(g.getChildAt(i), id));
            }
        }
        return out;
    }

    /** The row of a list that shows a text containing this one, or null. */
    public static View rowWith(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && ((android.widget.TextView) root).getText().toString().contains(text)) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AbsListView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof android.widget.AbsListView ? v : root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View row = rowWith(g.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows this text, as the rider does. */
    public static void tapRow(View root, String text) {
        View row = rowWith(root, text);
        android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Writes what the activity shows to target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    public static void screenshot(View decor, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
