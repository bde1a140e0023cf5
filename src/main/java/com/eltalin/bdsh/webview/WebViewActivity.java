package com.eltalin.bdsh.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.wuxiaoerps.R;

/**
 * Shows a page: with isNet 1 the url is loaded from the network; with isNet 0 it is either a
 * page among the app's assets (a path ending in .html, with its query) or the HTML text itself.
 */
public class WebViewActivity extends BaseActivity {

	private TextView tv_back;
	private TextView tv_main_title;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
		initData();
	}

	@Override
	public void initView() {
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_main_title = (TextView) findViewById(R.id.tv_main_title);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void initData() {
		String url = getIntent().getStringExtra("url");
		tv_main_title.setText(getIntent().getStringExtra("title"));
		tv_back.setVisibility(getIntent().getIntExtra("isShowBack", 1) == 1 ? View.VISIBLE : View.GONE);
		if (url == null) {
			return;
		}
		if (getIntent().getIntExtra("isNet", 1) == 1) {
			webView.loadUrl(url);
		} else if (url.matches("^[\\w/.-]+\\.html(\\?.*)?$")) {
			webView.loadUrl("file:///android_asset/" + url);
		} else {
			webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
