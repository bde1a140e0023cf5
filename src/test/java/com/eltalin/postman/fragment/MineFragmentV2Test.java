/*
 * Each test logs in as the seeded rider and opens the mine tab in setUp, then follows one path
 * from that tab. Each intent that gets started is built into a real activity with Robolectric, and
 * the test checks the result on the backend's rider record or on screen. The paths are logout, the
 * about text, the customer service dialer, withdrawal, deposit, feedback and notices, appeals, and
 * the phone change. LocalBackend starts the server before each test and stops it after, so data
 * the tests change does not carry over.
 */
package com.eltalin.postman.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.bdsh.postman.activity.manage.TXSuccessActivity;
import com.eltalin.bdsh.postman.activity.manage.WalletPopActivity;
import com.eltalin.bdsh.postman.activity.manage.ZhifubaoActivity;
import com.eltalin.bdsh.postman.activity.me.ChangePhone1Activity;
import com.eltalin.bdsh.postman.activity.me.ChangePhone2Activity;
import com.eltalin.bdsh.postman.activity.me.DepositActivity;
import com.eltalin.bdsh.postman.activity.me.FeedBackActivity;
import com.eltalin.bdsh.postman.activity.me.MeActivity;
import com.eltalin.bdsh.postman.activity.me.MeMessageActivity;
import com.eltalin.postman.activity.AboutActivity;
import com.eltalin.postman.activity.AppealMeActivity;
import com.eltalin.postman.activity.CommentMeActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentV2Test {

    /**
     * Main screen that setUp logs into and that mine() searches.
     */
    private MainActivityV2 main;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        main = LocalBackend.logIn();
        main.findViewById(R.id.rb_mine).performClick();
        // An always-true condition makes waitFor run the main looper for one 20 ms step, so work
        // queued by the tab switch runs before the test body starts.
        LocalBackend.waitFor(() -> true);
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    /**
     * Returns the first shown view with this id in layout order; if none is shown, get(0) on the
     * empty list throws IndexOutOfBoundsException.
     */
    private View mine(int id) {
        return LocalBackend.shown(main.getWindow().getDecorView(), id).get(0);
    }

    @Test
    public void logOutClearsTheTokenAndOpensLogin() throws Exception {
        LocalBackend.screenshot(main, "07-mine");
        mine(R.id.btn_exit).performClick();
        // Logout leaves the stored access token as the empty string.
        assertEquals("", SharePreferenceMethodUtils.getShareAccessToken());
        assertEquals(LoginActivityV2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheServerText() throws Exception {
        mine(R.id.tv_about_us).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // rowWith finds any shown text containing the number, whether it sits in a list row or on
        // its own.
        assertTrue(LocalBackend.rowWith(screen.getWindow().getDecorView(), "4000000000") != null);
    }

    @Test
    public void customerServiceDialsTheServersNumber() throws Exception {
        final TextView[] number = new TextView[1];
        // The click is inside the wait, so every pass reopens the dialog and reads the latest one,
        // until its number field shows the server's value.
        LocalBackend.waitFor(() -> {
            mine(R.id.tv_customer).performClick();
            number[0] = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_dial_phone);
            return "4000000000".equals(number[0].getText().toString());
        });
        // Tapping the number has to start a dial intent with a tel: URI built from that same
        // value.
        number[0].performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        mine(R.id.iv_head).performClick();
        // The head icon opens the profile screen, and the wallet is reached from there;
        // nextStarted waits until the wallet intent has been started.
        MeActivity me = Robolectric.buildActivity(MeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        me.findViewById(com.eltalin.bdsh.postman.R.id.tv_wallet).performClick();
        Intent walletIntent = LocalBackend.nextStarted(me);
        WalletPopActivity wallet = Robolectric.buildActivity(WalletPopActivity.class, walletIntent).setup().get();

        // This first OK tap comes while the amount field is still empty, and the test only goes on
        // if the account row is then shown with a nonzero height.
        wallet.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        // the account row holds the chosen account and is there to tap
        View accountRow = wallet.findViewById(com.eltalin.bdsh.postman.R.id.ll_right);
        assertTrue(accountRow.isShown() && accountRow.getHeight() > 0);
        LocalBackend.screenshot(wallet, "10-wallet");
        accountRow.performClick();
        // The account screen is built from the intent the wallet started, and is filled in and
        // confirmed before the amount is entered.
        ZhifubaoActivity account = Robolectric.buildActivity(ZhifubaoActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ((EditText) account.findViewById(R.id.et_number)).setText("rider@pay");
        ((EditText) account.findViewById(R.id.et_name)).setText("Li Lei");
        account.findViewById(R.id.btn_ok).performClick();

        ((EditText) wallet.findViewById(com.eltalin.bdsh.postman.R.id.et_many)).setText("100");
        // After 100 is withdrawn, the wait compares the server's balance with 150.0 exactly, as a
        // double.
        wallet.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        LocalBackend.waitFor(() -> LocalBackend.server.rider("13800000001").get("balance").getAsDouble() == 150.0);
        // Only then must the wallet start the success screen.
        assertEquals(TXSuccessActivity.class.getName(), LocalBackend.nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void depositIsPaidAndTakenBack() throws Exception {
        mine(R.id.tv_yajin).performClick();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView paid = deposit.findViewById(com.eltalin.bdsh.postman.R.id.tv_deposit);
        // endsWith("0.0") also matches "100.0", so this first wait passes on either text.
        LocalBackend.waitFor(() -> paid.getText().toString().endsWith("0.0"));
        deposit.findViewById(com.eltalin.bdsh.postman.R.id.btn_Pay).performClick();
        LocalBackend.waitFor(() -> paid.getText().toString().endsWith("100.0"));
        // A delta of 0 demands exactly 100.0 on the server.
        assertEquals(100.0, LocalBackend.server.rider("13800000001").get("deposit").getAsDouble(), 0);
        deposit.findViewById(com.eltalin.bdsh.postman.R.id.btn_retreat).performClick();
        // Because "100.0" also ends with "0.0", the wait after the refund has to rule out "100.0"
        // explicitly.
        LocalBackend.waitFor(() -> paid.getText().toString().endsWith("0.0") && !paid.getText().toString().endsWith("100.0"));
    }

    @Test
    public void feedbackIsSentAndNoticesAreRead() throws Exception {
        mine(R.id.tv_feedback).performClick();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        feedback.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        // The empty-content toast is checked with no wait, so it must appear during the click
        // itself.
        assertEquals(feedback.getString(R.string.Feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(com.eltalin.bdsh.postman.R.id.et_content)).setText("Maps are slow");
        feedback.findViewById(com.eltalin.bdsh.postman.R.id.btn_ok).performClick();
        // The feedback screen finishing after the second tap marks the send as done.
        LocalBackend.waitFor(feedback::isFinishing);

        mine(R.id.tv_message).performClick();
        MeMessageActivity messages = Robolectric.buildActivity(MeMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = messages.getWindow().getDecorView();
        // An unread notice shows with the "● " marker.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "● Welcome") != null);
        LocalBackend.tapRow(root, "Welcome");
        // rowWith matches substrings, so "Welcome" would still match "● Welcome"; the wait needs
        // the marked text gone and the plain text still shown.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "● Welcome") == null && LocalBackend.rowWith(root, "Welcome") != null);
    }

    @Test
    public void evaluationIsAppealed() throws Exception {
        mine(R.id.tv_evaluate).performClick();
        CommentMeActivity comments = Robolectric.buildActivity(CommentMeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = comments.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Fast delivery") != null);
        // Tapping the comment row opens the appeal screen for it, and submitting it must finish
        // that screen.
        LocalBackend.tapRow(root, "Fast delivery");
        AppealMeActivity appeal = Robolectric.buildActivity(AppealMeActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
        LocalBackend.screenshot(appeal, "12-appeal");
        ((EditText) appeal.findViewById(R.id.et_post)).setText("Customer was not home");
        appeal.findViewById(R.id.bt_comm_del).performClick();
        LocalBackend.waitFor(appeal::isFinishing);
    }

    @Test
    public void changedPhoneShowsInTheHeader() throws Exception {
        mine(R.id.iv_head).performClick();
        MeActivity me = Robolectric.buildActivity(MeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        me.findViewById(com.eltalin.bdsh.postman.R.id.tv_change_phone).performClick();
        ChangePhone1Activity step1 = Robolectric.buildActivity(ChangePhone1Activity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        step1.findViewById(com.eltalin.bdsh.postman.R.id.btn_next).performClick();
        ChangePhone2Activity step2 = Robolectric.buildActivity(ChangePhone2Activity.class, shadowOf(step1).getNextStartedActivity()).setup().get();
        ((EditText) step2.findViewById(com.eltalin.bdsh.postman.R.id.change_phone_et_phone)).setText("13911112222");
        step2.findViewById(com.eltalin.bdsh.postman.R.id.change_phone_tv_code).performClick();
        TextView countdown = step2.findViewById(com.eltalin.bdsh.postman.R.id.change_phone_tv_code);
        // The code button's text moving away from its initial label shows that the request was
        // sent.
        LocalBackend.waitFor(() -> !"获取验证码".contentEquals(countdown.getText()));
        ((EditText) step2.findViewById(com.eltalin.bdsh.postman.R.id.change_phone_et_code)).setText(LocalBackend.server.smsCode("13911112222"));
        step2.findViewById(com.eltalin.bdsh.postman.R.id.change_phone_btn_next).performClick();
        // The server still keys the rider by the original number; only its telPhone field changes.
        LocalBackend.waitFor(() -> "13911112222".equals(LocalBackend.server.rider("13800000001").get("telPhone").getAsString()));
        // The mine tab header then has to show the new number.
        LocalBackend.waitFor(() -> "13911112222".contentEquals(((TextView) mine(R.id.tv_phone)).getText()));
    }
}
