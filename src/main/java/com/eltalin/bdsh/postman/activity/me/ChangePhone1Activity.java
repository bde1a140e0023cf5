package com.eltalin.bdsh.postman.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;

/**
 * Change phone, step one: shows the phone bound now; next goes on to the new phone and its code,
 * with the profile handed on.
 */
public class ChangePhone1Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone1);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Change_phone);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChangePhone1Activity.this, ChangePhone2Activity.class).putExtras(getIntent()));
				finish();
			}
		});
	}

	@Override
	public void initData() {
		((TextView) findViewById(R.id.tv_phone)).setText(getIntent().getStringExtra("phone"));
	}
}
