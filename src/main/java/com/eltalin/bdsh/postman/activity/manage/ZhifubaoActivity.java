/*
 * Collects a withdrawal account: its type from a radio group, its number and its holder's name. It
 * posts them as a CommonEvent keyed by type, then closes. The fields start from the "number" and
 * "name" extras. The type always starts on Alipay, and an empty number or name blocks submission
 * with a toast.
 */
package com.eltalin.bdsh.postman.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.wuxiaoerps.R;

import de.greenrobot.event.EventBus;

/**
 * Chooses the account a withdrawal goes to (Alipay, WeChat or a bank card, with its number and
 * holder) and hands it back as event 20, 21 or 73.
 */
public class ZhifubaoActivity extends BaseActivity {

	private RadioGroup rg_type;
	private EditText et_number;
	private EditText et_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifubao);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Withdrawal_account);
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		et_number = (EditText) findViewById(R.id.et_number);
		et_name = (EditText) findViewById(R.id.et_name);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String number = et_number.getText().toString().trim();
				String name = et_name.getText().toString().trim();
				// Both fields are trimmed first, so spaces alone count as empty.
				if (TextUtils.isEmpty(number) || TextUtils.isEmpty(name)) {
					ToastUtil.showToast(mContext, R.string.Pleasebindaccountfirst);
					return;
				}
				int checked = rg_type.getCheckedRadioButtonId();
				// WeChat gives 21 and bank card gives 73; Alipay, or no selection at all (id -1),
				// falls through to 20.
				int key = checked == R.id.rb_wechat ? 21 : checked == R.id.rb_bank ? 73 : 20;
				// The receiver tells the account type by the key alone; number and name travel as
				// the event's payload.
				EventBus.getDefault().post(new CommonEvent(key, number, name));
				finish();
			}
		});
	}

	@Override
	public void initData() {
		et_number.setText(getIntent().getStringExtra("number"));
		et_name.setText(getIntent().getStringExtra("name"));
		// Always reset to Alipay, whatever type the prefilled number belonged to.
		rg_type.check(R.id.rb_alipay);
	}
}
