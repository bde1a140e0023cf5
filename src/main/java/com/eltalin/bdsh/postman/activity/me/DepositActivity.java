/*
 * Shows the rider's deposit, offers to pay the shortfall, and offers to take the deposit back.
 * initData loads DepositBean.InfoBean, where money is the required sum and deposit is what is
 * paid. It fills the two labels and enables each button to match. Both actions share refreshAfter,
 * whose success reloads through initData. Button state therefore always comes from the latest
 * server reply, never from local arithmetic.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltalin.bdsh.api.BaseRequestParams;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.DepositBean;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The deposit: what is paid and what is asked; pay it, or take it back.
 */
public class DepositActivity extends BaseActivity {

	TextView tvBack;
	TextView tvMainTitle;
	TextView tvMoney;
	Button btnRetreat;
	TextView tvDeposit;
	Button btn_Pay;
	/**
	 * Null until the first successful load; until then a pay click sends nothing.
	 */
	private DepositBean.InfoBean deposit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit);
		// Connects the @OnClick handler below to its three views.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	@Override
	public void initView() {
		tvMainTitle.setText(R.string.Deposit);
	}

	@Override
	public void initData() {
		MineActions.getDeposit(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				DepositBean bean = new Gson().fromJson(responseInfo.result, DepositBean.class);
				if (bean.getStatus() == 1 && bean.getInfo() != null) {
					deposit = bean.getInfo();
					String unit = SharePreferenceMethodUtils.getCurrencyUnit();
					tvMoney.setText(unit + deposit.getMoney());
					tvDeposit.setText(unit + deposit.getDeposit());
					// Pay is enabled only while paid is below required: money 200 with deposit 50
					// enables it, and 200 with 200 does not.
					btn_Pay.setEnabled(deposit.getDeposit() < deposit.getMoney());
					// Take-back needs something paid; a deposit of 0 disables it.
					btnRetreat.setEnabled(deposit.getDeposit() > 0);
				} else {
					// Also reached when status is 1 but info is missing.
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}

	@OnClick({R.id.tv_back, R.id.btn_Pay, R.id.btn_retreat})
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				onBackPressed();
				break;
			case R.id.btn_Pay:
				if (deposit != null) {
					RequestParams params = new BaseRequestParams().getParams();
					params.addBodyParameter("userType", "4");
					// Sends the shortfall as text: 200.0 - 50.0 is sent as "150.0".
					params.addBodyParameter("money", String.valueOf(deposit.getMoney() - deposit.getDeposit()));
					MineActions.getDepositSubmit(params, refreshAfter());
				}
				break;
			case R.id.btn_retreat:
				// Take-back sends no amount, only the shared token, language and user type.
				RequestParams params = new BaseRequestParams().getParams();
				params.addBodyParameter("userType", "4");
				MineActions.getDepositPop(params, refreshAfter());
				break;
			default:
				break;
		}
	}

	/**
	 * New per request. On status 1 it reloads the deposit so the labels and buttons reflect the
	 * change; otherwise it toasts the server's error text.
	 */
	private RequestCallBack<String> refreshAfter() {
		return new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				if (bean.getStatus() == 1) {
					initData();
				} else {
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		};
	}
}
