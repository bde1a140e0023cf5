/*
 * Adds a tap-driven refresh header and load-more footer as unselectable rows, with one loading
 * flag shared by both. A tap calls the listener only when its row is enabled, a listener is set
 * and no request is pending, and the flag stays set until the caller calls onLoad. The footer
 * starts hidden and the header visible.
 */
package com.eltalin.bdsh.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.wuxiaoerps.R;

/**
 * A list with a refresh row on top and a load-more row at the bottom; a tap on either asks the
 * listener, and onLoad ends the wait. Rows start at position 1, after the refresh row.
 */
public class PullToRefreshListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	/**
	 * Shared by both rows, so a pending refresh also blocks load-more, and the reverse.
	 */
	private boolean loading;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context, R.string.pull_refresh);
		footer = row(context, R.string.load_more);
		// Added in the constructor, before any adapter can be set; the false flag makes the rows
		// unselectable.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pullRefreshEnable && listener != null && !loading) {
					loading = true;
					listener.onRefresh();
				}
			}
		});
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pullLoadEnable && listener != null && !loading) {
					loading = true;
					listener.onLoadMore();
				}
			}
		});
		// Load-more starts disabled and hidden until a caller enables it.
		setPullLoadEnable(false);
	}

	private static TextView row(Context context, int text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		// The padding is in raw pixels, not dp.
		view.setPadding(0, 12, 0, 12);
		return view;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		header.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void onLoad() {
		loading = false;
	}
}
