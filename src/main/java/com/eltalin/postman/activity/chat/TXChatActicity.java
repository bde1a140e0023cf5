/*
 * Shows one instant-messaging conversation as plain text rows and sends typed text into it.
 * onCreate runs initView, which builds the list adapter and the send button, then initData, which
 * reads the CHAT_INFO extra, opens the conversation, registers the new-message listener and draws
 * the list. showMessages is the one redraw path, used at start, on each new-message event and
 * after each successful send. CURRENT_CHATUSER is set in onResume and cleared in onPause, and the
 * listener is removed in onDestroy.
 */
package com.eltalin.postman.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one customer or shop: its messages, and a line to send one. While it is open,
 * CURRENT_CHATUSER names the peer so that its messages raise no notification.
 */
public class TXChatActicity extends BaseActivity {

	/**
	 * Static, so one value is shared by every instance; an empty string means no chat is in front,
	 * and whichever onResume or onPause ran last decides the value.
	 */
	public static String CURRENT_CHATUSER = "";

	private TIMConversation conversation;
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private EditText et_message;

	/**
	 * Redraws the whole list on any new-message event, whatever conversation the messages belong
	 * to.
	 */
	private final IMEventListener listener = new IMEventListener() {
		@Override
		public void onNewMessages(List<TIMMessage> msgs) {
			showMessages();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		initView();
		initData();
	}

	@Override
	public void initView() {
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		et_message = (EditText) findViewById(R.id.et_message);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means input of only spaces becomes empty and nothing is sent.
				final String text = et_message.getText().toString().trim();
				if (text.length() == 0) {
					return;
				}
				// On success the field is cleared and the list redrawn; on failure the SDK's
				// description is shown as a toast and the typed text stays.
				conversation.sendMessage(text, new TIMCallBack() {
					@Override
					public void onError(int code, String desc) {
						ToastUtil.showToast(mContext, desc);
					}

					@Override
					public void onSuccess() {
						et_message.setText("");
						showMessages();
					}
				});
			}
		});
	}

	@Override
	public void initData() {
		ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("CHAT_INFO");
		((TextView) findViewById(R.id.tv_main_title)).setText(chatInfo.getChatName());
		conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
		// Removed again in onDestroy, so events stop reaching a screen that has been destroyed.
		TUIKit.addIMEventListener(listener);
		showMessages();
	}

	private void showMessages() {
		// Rebuilds every row from scratch: a peer "u1" sending "hi" gives "u1: hi", and a message
		// of our own starts with the Me string instead.
		rows.clear();
		for (TIMMessage msg : conversation.getMessages()) {
			rows.add((msg.isSelf() ? getString(R.string.Me) : conversation.getPeer()) + ": " + msg.getText());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CURRENT_CHATUSER = conversation.getPeer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CURRENT_CHATUSER = "";
	}

	@Override
	protected void onDestroy() {
		TUIKit.removeIMEventListener(listener);
		super.onDestroy();
	}
}
