/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView (see PullToRefreshBase): a ListView
 * with a header row (so item positions start at 1, as callers expect) and a footer row.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.setId(android.R.id.list);
		TextView header = new TextView(context);
		header.setText("\u21bb");
		header.setPadding(0, 8, 0, 8);
		header.setGravity(android.view.Gravity.CENTER);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pullDown();
			}
		});
		listView.addHeaderView(header, null, false);
		TextView footer = new TextView(context);
		footer.setText("\u2026");
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pullUp();
			}
		});
		listView.addFooterView(footer, null, false);
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public void setEmptyView(View emptyView) {
		// A view that already has a parent stays put here, while the library moves the empty view
		// into its own frame.
		if (emptyView.getParent() == null) {
			addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		refreshableView.setEmptyView(emptyView);
	}
}
