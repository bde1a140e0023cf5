/*
 * Logs in, opens a chat with a customer through ChatFactory and sends a typed message. The message
 * is checked twice: in the IM SDK's conversation for that peer and in the chat screen's list.
 */
package com.eltalin.postman.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.eltalin.postman.activity.chat.TXChatActicity;
import com.eltalin.postman.factory.ChatFactory;
import com.eltalin.testsupport.LocalBackend;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TXChatActicityTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        LocalBackend.stop();
    }

    @Test
    public void messageToTheCustomerIsSentWhileTheChatIsOpen() throws Exception {
        MainActivityV2 main = LocalBackend.logIn();
        Intent chat = ChatFactory.createActicityChatIntent(main, "13800000003", "Sun Qiang");
        TXChatActicity screen = Robolectric.buildActivity(TXChatActicity.class, chat).setup().get();
        // While the chat is open, the activity keeps its peer in a static field: the phone number
        // plus a suffix. The same id names the conversation read below.
        assertEquals("13800000003_wuxiaoerps", TXChatActicity.CURRENT_CHATUSER);
        ((EditText) screen.findViewById(R.id.et_message)).setText("On my way");
        screen.findViewById(R.id.btn_send).performClick();
        // The message just sent is expected to be the last one in the conversation's list.
        java.util.List<com.tencent.imsdk.TIMMessage> sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "13800000003_wuxiaoerps").getMessages();
        assertEquals("On my way", sent.get(sent.size() - 1).getText());
        // The screen's list only shows the message after it redraws, so this waits instead of
        // asserting at once.
        LocalBackend.waitFor(() -> LocalBackend.rowWith(screen.getWindow().getDecorView(), "On my way") != null);
    }
}
