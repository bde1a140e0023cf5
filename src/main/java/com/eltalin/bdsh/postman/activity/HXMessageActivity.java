/*
 * Lists the IM conversations from TIMManager, one text row each: the peer and, if any, the last
 * message's text. Rows are rebuilt in onResume, so returning from a chat shows fresh previews. A
 * tap opens the chat for the tapped row's peer through ChatFactory.
 */
package com.eltalin.bdsh.postman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eltalin.postman.activity.ListPageActivity;
import com.eltalin.postman.factory.ChatFactory;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The rider's chats; a tap opens one.
 */
public class HXMessageActivity extends ListPageActivity {

	/**
	 * Kept in step with rows: index i in both lists is the same conversation.
	 */
	private final List<TIMConversation> conversations = new ArrayList<TIMConversation>();
	/**
	 * Backs the adapter directly, so it is cleared and refilled in place and never replaced.
	 */
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData is left to onResume, which runs right after and again on every return to the
		// screen.
		initView();
	}

	@Override
	public void initView() {
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		ListView list = openListPage(R.string.Message);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position indexes conversations because rows was filled in the same
				// order.
				String peer = conversations.get(position).getPeer();
				startActivity(ChatFactory.createActicityChatIntent(mContext, peer, peer));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	@Override
	public void initData() {
		conversations.clear();
		rows.clear();
		for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
			conversations.add(conversation);
			// An empty conversation adds just the peer; otherwise the last message is used, e.g. 3
			// messages gives get(2).
			int n = conversation.getMessages().size();
			rows.add(conversation.getPeer() + (n > 0 ? ": " + conversation.getMessages().get(n - 1).getText() : ""));
		}
		// Tells the list the rows list changed in place.
		adapter.notifyDataSetChanged();
	}
}
