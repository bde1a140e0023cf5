/*
 * One end-to-end Robolectric test of incoming chat messages. After login, and once the IM init
 * flag is stored, a C2C message is fed through TUIKit.receive and a system notification is
 * expected. The message must then appear in the HXMessageActivity list opened from the rb_mine
 * tab. Tapping it must start TXChatActicity.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.eltalin.bdsh.postman.activity.HXMessageActivity;
import com.eltalin.postman.activity.chat.TXChatActicity;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HXMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void incomingMessageNotifiesAndOpensFromTheChatList() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        // Waits until the stored IM init flag reads "1" before any message is injected.
        LocalBackend.waitFor(() -> "1".equals(com.eltalin.postman.utils.SharePreferenceMethodUtils.getTXIMInitSuccess()));
        TIMMessage hello = new TIMMessage(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "13800000009_wuxiaoerps"), "Where are you?", false);
        TUIKit.receive(Collections.singletonList(hello));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for the single injected message.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        main.findViewById(R.id.rb_mine).performClick();
        // The chat list is opened from the first shown tv_hx_chart under the rb_mine tab.
        // HXMessageActivity is built from the intent that click started.
        LocalBackend.shown(main.getWindow().getDecorView(), R.id.tv_hx_chart).get(0).performClick();
        HXMessageActivity chats = Robolectric.buildActivity(HXMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = chats.getWindow().getDecorView();
        LocalBackend.waitFor(() -> LocalBackend.rowWith(root, "Where are you?") != null);
        LocalBackend.tapRow(root, "Where are you?");
        assertEquals(TXChatActicity.class.getName(), shadowOf(chats).getNextStartedActivity().getComponent().getClassName());
    }
}
