/*
 * Lists the rider's notices in a plain list page and marks one as read when it is tapped. notices
 * keeps the parsed JSON objects and rows keeps the display strings at matching positions, so a
 * tapped position leads to its notice id. Each load asks the server for the list, rebuilds both
 * lists and refreshes the adapter. A successful read-mark triggers another full load, which is how
 * the unread dot disappears.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eltalin.bdsh.api.BaseRequestParams;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.ListPageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The rider's notices (data: id, title, content, isRead); a tap marks one read.
 */
public class MeMessageActivity extends ListPageActivity {

	/**
	 * Parallel to rows: index i in both lists is the same notice. initData keeps them aligned by
	 * clearing both and appending to both together.
	 */
	private final List<JsonObject> notices = new ArrayList<JsonObject>();
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	public void initView() {
		// The adapter wraps rows directly, so initData changes rows in place and calls
		// notifyDataSetChanged instead of building a new adapter.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		ListView list = openListPage(R.string.Message);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RequestParams params = new BaseRequestParams().getParams();
				params.addBodyParameter("id", notices.get(position).get("id").getAsString());
				MineActions.getNoticeRead(params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Reloads the whole list rather than editing one row, so the dot follows
						// the server's new isRead value.
						initData();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtil.showToast(mContext, R.string.Network_connection_error);
					}
				});
			}
		});
	}

	@Override
	public void initData() {
		MineActions.getNoticeList("0", new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
				// Both lists are cleared before the status check, so a reply with a status other
				// than 1 or no data leaves an empty list on screen.
				notices.clear();
				rows.clear();
				JsonArray data = result.getAsJsonArray("data");
				if (result.get("status").getAsInt() == 1 && data != null) {
					for (JsonElement e : data) {
						JsonObject notice = e.getAsJsonObject();
						notices.add(notice);
						// An unread notice gets a leading dot. For example, isRead 0, title "Pay"
						// and content "Sent" show as "● Pay" with "Sent" on the next line; isRead
						// 1 drops the dot.
						rows.add((notice.get("isRead").getAsInt() == 1 ? "" : "● ") + notice.get("title").getAsString() + "\n" + notice.get("content").getAsString());
					}
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}
}
