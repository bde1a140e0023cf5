/*
 * Builds the management tab from stored state first, then refreshes it from the server.
 * onCreateView draws the duty and busy labels from SharePreferenceMethodUtils and sends three
 * requests, for work state, today's statistics and the rider's companies. showWorkState draws only
 * from stored values, so every change is stored before it is redrawn. Toggles send the opposite of
 * the stored value and store it only on status 1. onResume refreshes nowLat and nowLng from the
 * application's location.
 */
package com.eltalin.postman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.postman.activity.me.FloatWindowSettingActivity;
import com.eltalin.bdsh.postman.activity.me.MeMessageActivity;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.manager.SignCompanyListBean;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.common.WebViewUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import butterknife.ButterKnife;

/**
 * The management tab: on and off duty, busy, the business statistics, the rider ranking and the
 * order sound. It keeps the rider's last known position for the screens that need one.
 */
public class ManagementFragmentV2 extends Fragment {

	/**
	 * Static and shared; they start at 0.0 and are updated on each resume that finds a location,
	 * otherwise they keep their last values.
	 */
	public static double nowLat;
	public static double nowLng;

	/**
	 * showWorkState reads tv_state, tv_state_name, tvManagementState and tv_busy, so these must be
	 * set by the time onCreateView calls it.
	 */
	TextView tvMainTitle;
	TextView tvMessage;
	ImageView ivManagement;
	TextView tvManagementState;
	TextView tv_switch;
	TextView tv_postman_company;
	TextView tv_postman_type;
	TextView tv_busy;
	TextView tv_status;
	TextView tv_state;
	TextView tv_state_name;
	ImageView iv_state;
	TextView tv_status_name;
	LinearLayout btnOnlineOffline;
	LinearLayout ll_switch_type;
	LinearLayout ll_state;
	TextView tv_postman_ranking;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_management_v2, container, false);
		ButterKnife.bind(this, view);
		tvMainTitle.setText(R.string.Management);
		tv_postman_company.setText(SharePreferenceMethodUtils.getShareUserName());
		// The stored state is drawn at once, before any reply; getWorkState then corrects it from
		// the server.
		showWorkState();
		getWorkState();
		getBusinessStatistics();
		getCompanies();
		return view;
	}

	/** The duty state that the server holds for the rider (info.isWork), shown and stored. */
	private void getWorkState() {
		MineActions.getUserInfoGet(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
					// A reply without info.isWork leaves the stored value alone; a missing info
					// object throws and is caught below.
					if (result.get("status").getAsInt() == 1 && result.getAsJsonObject("info").has("isWork")) {
						SharePreferenceMethodUtils.putPostManIsWork(result.getAsJsonObject("info").get("isWork").getAsInt());
						// The value is stored even when tv_state is not set; only the redraw needs
						// it.
						if (tv_state != null) {
							showWorkState();
						}
					}
				} catch (RuntimeException e) {
					// the state stays as stored
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	/** The delivery companies the rider works for: shown, and kept for the grab's company choice. */
	private void getCompanies() {
		MineActions.getPostmanTypeList(SharePreferenceMethodUtils.getShareUserName(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				SignCompanyListBean bean = new Gson().fromJson(responseInfo.result, SignCompanyListBean.class);
				// Only status 1 with a non-null company list is used; the null check comes first
				// so the comparison never unboxes null.
				if (bean.getStatus() != null && bean.getStatus() == 1 && bean.getInfo() != null && bean.getInfo().getCompanyInfoList() != null) {
					SysDBUtils.getInstance().saveOrUpdateCompanyInfoListBean(bean.getInfo().getCompanyInfoList());
					StringBuilder names = new StringBuilder();
					for (SignCompanyListBean.InfoBean.CompanyInfoListBean company : bean.getInfo().getCompanyInfoList()) {
						// Names are joined with commas, so companies A and B show "A, B".
						names.append(names.length() > 0 ? ", " : "").append(company.getCompanyName());
					}
					if (tv_postman_type != null) {
						tv_postman_type.setText(names);
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The application's latest location, null before any fix; reading it here refreshes the
		// position each time the tab comes back to the front.
		AMapLocation location = MyApplication.getInstance().myAMapLocation;
		if (location != null) {
			nowLat = location.getLatitude();
			nowLng = location.getLongitude();
		}
	}

	private void showWorkState() {
		// Only a stored 1 counts as on duty or busy; 0 or any other value shows the off-duty and
		// not-busy labels.
		boolean onDuty = SharePreferenceMethodUtils.getPostManIsWork() == 1;
		tv_state.setText(onDuty ? R.string.On_duty : R.string.Off_duty);
		// The action label names the opposite state: On_duty comes with a Go_off_duty button.
		tv_state_name.setText(onDuty ? R.string.Go_off_duty : R.string.Go_on_duty);
		tvManagementState.setText(onDuty ? R.string.On_duty : R.string.Off_duty);
		tv_busy.setText(SharePreferenceMethodUtils.getPostManIsBusy() == 1 ? R.string.Busy : R.string.Not_busy);
	}

	/** Goes on duty when off, and off when on; the server's answer decides. */
	void switchOnlineOffline() {
		// The requested value is the opposite of the stored one: stored 1 sends "0", anything else
		// sends "1".
		final int isWork = SharePreferenceMethodUtils.getPostManIsWork() == 1 ? 0 : 1;
		MineActions.Commute(String.valueOf(isWork), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				// The new state is stored and drawn only after status 1, so a refused or failed
				// request leaves the labels unchanged.
				if (bean.getStatus() == 1) {
					SharePreferenceMethodUtils.putPostManIsWork(isWork);
					showWorkState();
				} else if (getActivity() != null) {
					ToastUtil.showToast(getActivity(), bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (getActivity() != null) {
					ToastUtil.showToast(getActivity(), R.string.Network_connection_error);
				}
			}
		});
	}

	/** Today's orders and income of the rider (info.orderCount, info.income). */
	public void getBusinessStatistics() {
		MineActions.BusinessStatistics(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
					// A missing info, orderCount or income throws and lands in the catch below.
					if (result.get("status").getAsInt() == 1 && tv_status != null) {
						JsonObject info = result.getAsJsonObject("info");
						tv_status.setText(getString(R.string.Today_orders, info.get("orderCount").getAsInt()));
						// The currency unit goes in front of the income text, so a unit "$" and
						// income "12.5" fill Today_income with "$12.5".
						tv_status_name.setText(getString(R.string.Today_income, SharePreferenceMethodUtils.getCurrencyUnit() + info.get("income").getAsString()));
					}
				} catch (RuntimeException e) {
					// statistics stay as they were
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	/**
	 * Dispatches taps by view id; ids with no case do nothing.
	 */
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_main_right:
				startActivity(new Intent(getActivity(), MeMessageActivity.class));
				break;
			case R.id.tv_busy:
				// Busy flips the stored value the same way duty does, and the request resends the
				// current duty state unchanged with an empty third argument.
				final int isBusy = SharePreferenceMethodUtils.getPostManIsBusy() == 1 ? 0 : 1;
				MineActions.WorkSettings(String.valueOf(SharePreferenceMethodUtils.getPostManIsWork()), String.valueOf(isBusy), "", new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
						// The new busy value is stored only on status 1; a refusal or network
						// failure shows nothing and keeps the label.
						if (bean.getStatus() == 1) {
							SharePreferenceMethodUtils.putPostManIsBusy(isBusy);
							showWorkState();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
				break;
			// These three views share the same duty toggle.
			case R.id.ll_state:
			case R.id.tv_switch:
			case R.id.iv_management:
				switchOnlineOffline();
				break;
			case R.id.tv_postman_ranking:
				// Opens the ranking page with the stored access token and language setting.
				WebViewUtils.openRankingList(getActivity(), SharePreferenceMethodUtils.getShareAccessToken(), SharePreferenceMethodUtils.getShareSameLanguage(), 0);
				break;
			case R.id.tv_management_statistics:
				getBusinessStatistics();
				break;
			case R.id.tv_management_music:
				startActivity(new Intent(getActivity(), FloatWindowSettingActivity.class));
				break;
			default:
				break;
		}
	}
}
