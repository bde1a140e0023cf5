package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eltalin.bdsh.postman.activity.manage.TXSuccessActivity;
import com.eltalin.bdsh.postman.activity.manage.WalletPopActivity;
import com.eltalin.bdsh.postman.activity.manage.ZhifubaoActivity;
import com.eltalin.bdsh.postman.activity.me.MeActivity;
import com.eltalin.postman.activity.AboutActivity;
import com.eltalin.postman.activity.LoginActivityV2;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentV2Test {

    private MainActivityV2 main;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mine).performClick();
        LocalBackend.waitFor(() -> true);
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    private View mine(int id) {
        return LocalBackend.shown(main.getWindow().getDecorView(), id).get(0);
    }

    @Test
    public void logOutClearsTheTokenAndOpensLogin() throws Exception {
        LocalBackend.screenshot(main, "07-mine");
        mine(R.id.btn_exit).performClick();
        assertEquals("", SharePreferenceMethodUtils.getShareAccessToken());
        assertEquals(LoginActivityV2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheServerText() throws Exception {
        mine(R.id.tv_about_us).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(LocalBackend.rowWith(screen.getWindow().getDecorView(), "4000000000") != null);
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        mine(R.id.iv_head).performClick();
        MeActivity me = Robolectric.buildActivity(MeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        me.findViewById(com.eltalin.bdsh.postman.R.id.tv_wallet).performClick();
        Intent walletIntent = LocalBackend.nextStarted(me);
        WalletPopActivity wallet = Robolectric.buildActivity(WalletPopActivity.class, walletIntent).setup().get();

        wallet.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        wallet.findViewById(com.eltalin.bdsh.postman.R.id.ll_right).performClick();
        ZhifubaoActivity account = Robolectric.buildActivity(ZhifubaoActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ((EditText) account.findViewById(R.id.et_number)).setText("rider@pay");
        ((EditText) account.findViewById(R.id.et_name)).setText("Li Lei");
        account.findViewById(R.id.btn_ok).performClick();

        ((EditText) wallet.findViewById(com.eltalin.bdsh.postman.R.id.et_many)).setText("100");
        wallet.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.rider("13800000001").get("balance").getAsDouble() == 150.0);
        assertEquals(TXSuccessActivity.class.getName(), LocalBackend.nextStarted(wallet).getComponent().getClassName());
    }
}
