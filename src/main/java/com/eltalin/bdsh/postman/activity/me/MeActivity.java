/*
 * Shows the signed-in rider's name, phone and user name from shared preferences, and sends each
 * tapped row to another screen. onResume re-reads the preferences on every return, so edits made
 * on other screens show up here. The password, pay-password and cancel-account rows all open
 * RegisterActivity and differ only in the type extra. The wallet row first asks the server for
 * company balances, then opens WalletPopActivity with the first account's figures, or shows a
 * toast when there is no usable account.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.activity.manage.WalletPopActivity;
import com.eltalin.bdsh.postman.start.RegisterActivity;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The rider's profile, and the account screens: change phone, change password and pay password,
 * cancel the account, the order sound and float window, and withdrawing the wallet.
 */
public class MeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initData runs here rather than in onCreate so the fields refresh each time the screen
		// returns to the front; this includes the first showing, since onResume follows onCreate.
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Personal_information);
		// The activity itself is the single listener for every row. An id added here needs a
		// matching case in onClick, or it falls to the default and does nothing.
		for (int id : new int[]{R.id.tv_back, R.id.tv_change_phone, R.id.tv_change_password, R.id.tv_pay_password,
				R.id.tv_cancel_account, R.id.tv_float_window, R.id.tv_wallet}) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void initData() {
		((TextView) findViewById(R.id.tv_name)).setText(SharePreferenceMethodUtils.getShareName());
		((TextView) findViewById(R.id.tv_phone)).setText(SharePreferenceMethodUtils.getShareTelPhone());
		((TextView) findViewById(R.id.tv_username)).setText(SharePreferenceMethodUtils.getShareUserName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				onBackPressed();
				break;
			case R.id.tv_change_phone:
				// The current stored profile values are passed to the phone change screen. The
				// third argument is an empty string on this path.
				ChangePhone2Activity.openActivity(this, SharePreferenceMethodUtils.getShareName(), SharePreferenceMethodUtils.getShareTelPhone(),
						"", SharePreferenceMethodUtils.getShareSex(), SharePreferenceMethodUtils.getShareSignature());
				break;
			case R.id.tv_change_password:
				openRegister(RegisterActivity.S_TYPE_CODE.S_TYPE_EDIT);
				break;
			case R.id.tv_pay_password:
				openRegister(RegisterActivity.S_TYPE_CODE.S_WITHDRAWAL);
				break;
			case R.id.tv_cancel_account:
				openRegister(RegisterActivity.S_TYPE_CODE.LOGOUT);
				break;
			case R.id.tv_float_window:
				startActivity(new Intent(this, FloatWindowSettingActivity.class));
				break;
			case R.id.tv_wallet:
				openWallet();
				break;
			default:
				break;
		}
	}

	private void openRegister(String type) {
		// The three callers differ only in the value stored under
		// RegisterActivity.EXTRA_CODE.S_TYPE.
		startActivity(new Intent(this, RegisterActivity.class).putExtra(RegisterActivity.EXTRA_CODE.S_TYPE, type));
	}

	/** The balance of the first company account (data[0]: companyId, money, number, name) opens the withdrawal. */
	private void openWallet() {
		MineActions.getCompanyListBlance(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
				JsonArray data = result.getAsJsonArray("data");
				// Stops on a status other than 1, a missing data array or an empty one. The
				// server's error text is shown when the reply has an error field; the no-balance
				// message is used only when it has none.
				if (result.get("status").getAsInt() != 1 || data == null || data.size() == 0) {
					ToastUtil.showToast(mContext, result.has("error") ? result.get("error").getAsString() : getString(R.string.You_have_no_available_balance));
					return;
				}
				// Only the first account is used; any further entries in data are ignored.
				JsonObject account = data.get(0).getAsJsonObject();
				Intent intent = new Intent(mContext, WalletPopActivity.class);
				intent.putExtra("money", account.get("money").getAsDouble());
				intent.putExtra("companyId", account.get("companyId").getAsString());
				// number and name may be absent from the reply and fall back to empty strings,
				// while money and companyId are read directly.
				intent.putExtra("number", account.has("number") ? account.get("number").getAsString() : "");
				intent.putExtra("name", account.has("name") ? account.get("name").getAsString() : "");
				startActivity(intent);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}
}
