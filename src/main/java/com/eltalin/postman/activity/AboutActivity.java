/*
 * Shows the about-us data that the caller passes in the intent under "about": name, content and
 * service phone, with a back button in the title bar. Nothing is fetched here, so the caller must
 * put an AboutAsBean.DataBean in that extra.
 */
package com.eltalin.postman.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.AboutAsBean;
import com.eltalin.wuxiaoerps.R;

/**
 * About us: the name, text and service phone that the server gives; a tap on the phone dials it.
 */
public class AboutActivity extends BaseActivity {

	public static final String EXTRA_ABOUT = "about";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.About_us);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void initData() {
		final AboutAsBean.DataBean about = (AboutAsBean.DataBean) getIntent().getSerializableExtra(EXTRA_ABOUT);
		// Without the extra the texts keep whatever the layout holds, and the phone gets no click
		// listener.
		if (about == null) {
			return;
		}
		((TextView) findViewById(R.id.tv_name)).setText(about.getName());
		((TextView) findViewById(R.id.tv_content)).setText(about.getContent());
		TextView phone = (TextView) findViewById(R.id.tv_phone);
		phone.setText(about.getServiceTel());
		phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call, so no call permission is needed.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + about.getServiceTel())));
			}
		});
	}
}
