/*
 * Confirmation screen after a withdrawal request. It shows the amount, the channel text and the
 * remaining balance, all taken from the starting intent. The currency unit is prefixed to both
 * sums.
 */
package com.eltalin.bdsh.postman.activity.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

/**
 * The withdrawal was sent: its amount, the account and the balance left.
 */
public class TXSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tx_success);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Withdrawal_application);
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only closes this screen; nothing is sent.
				finish();
			}
		});
	}

	@Override
	public void initData() {
		// Prefixed to "money" (a String extra) and to "yue" (a double extra, 0 when absent, so the
		// balance reads as the unit followed by 0.0).
		String unit = SharePreferenceMethodUtils.getCurrencyUnit();
		((TextView) findViewById(R.id.tv_money)).setText(unit + getIntent().getStringExtra("money"));
		((TextView) findViewById(R.id.tv_channel)).setText(getIntent().getStringExtra("channel"));
		((TextView) findViewById(R.id.tv_balance)).setText(getString(R.string.Balance_left, unit + getIntent().getDoubleExtra("yue", 0)));
	}
}
