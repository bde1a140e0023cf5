/*
 * Switches a frame between its own content and one status line. The status TextView covers the
 * whole frame and is added after the layout's children are inflated. show() hides every other
 * child and shows a text with a flag that says whether a tap retries. showContent() hides the
 * status line and shows every other child again. Only the error state passes taps to the retry
 * listener.
 */
package com.eltalin.postman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltalin.wuxiaoerps.R;

/**
 * Shows its content, or instead a loading, empty or error line (the error line retries on a tap).
 */
public class MultipleStatusView extends FrameLayout {

	/**
	 * Its tag works as the retry flag: Boolean.TRUE while the error text shows, null for loading
	 * and empty.
	 */
	private final TextView statusView;
	private OnClickListener onRetryClickListener;

	public MultipleStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		statusView = new TextView(context);
		statusView.setGravity(Gravity.CENTER);
		statusView.setVisibility(GONE);
		statusView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps on the loading or empty text are ignored, as is any tap before a listener
				// is set.
				if (onRetryClickListener != null && statusView.getTag() != null) {
					onRetryClickListener.onClick(v);
				}
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after the XML children, so it comes last and draws over them. It is added only
		// when the view is inflated from XML.
		addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnRetryClickListener(OnClickListener listener) {
		onRetryClickListener = listener;
	}

	public void showLoading() {
		show(R.string.please_wait, false);
	}

	public void showEmpty() {
		show(R.string.status_empty, false);
	}

	public void showError() {
		show(R.string.status_error, true);
	}

	public void showContent() {
		statusView.setVisibility(GONE);
		// Every other child becomes visible, including any that other code had hidden on purpose.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != statusView) {
				getChildAt(i).setVisibility(VISIBLE);
			}
		}
	}

	private void show(int textId, boolean retry) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != statusView) {
				getChildAt(i).setVisibility(GONE);
			}
		}
		statusView.setText(textId);
		// Sets the retry flag read by the click listener above; for example, showError sets it and
		// showEmpty clears it.
		statusView.setTag(retry ? Boolean.TRUE : null);
		statusView.setVisibility(VISIBLE);
	}
}
