/*
 * Lists the reasons the server returns for tip type "-3" and, when one is tapped, marks that row
 * and uploads it for this order with the stored latitude and longitude. onCreate runs initView
 * before initData, so the adapter exists before the request's callback notifies it. The reasons
 * list is shared by the adapter and that callback. The upload's answer goes to closeOnSuccess,
 * which closes the screen on status 1.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;

import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.bean.TipListBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.adapter.TipTypeAdapter;
import com.eltalin.postman.utils.MixInfoUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports an order as abnormal: the reasons of the server are listed, and a tap sends the chosen
 * one with the rider's position.
 */
public class AbnormalListActivity extends ListPageActivity {

	/** The tip type of the abnormal-order reasons. */
	public static final String ABNORMAL_TIP_TYPE = "-3";
	/**
	 * The adapter holds this same list, so filling it and then calling notifyDataSetChanged is how
	 * rows appear; it stays empty until the request answers.
	 */
	private final List<TipListBean.DataBean> reasons = new ArrayList<TipListBean.DataBean>();
	private TipTypeAdapter adapter;
	private String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	public void initView() {
		adapter = new TipTypeAdapter(this, reasons);
		// -1 matches no list index; the first tap replaces it with the tapped position.
		adapter.setThisPosition(-1);
		adapter.setOnTipItemClickListener(new TipTypeAdapter.OnTipItemClickListener() {
			@Override
			public void onClick(int position, String name) {
				// A tap marks its row and sends the report at once; there is no separate confirm
				// step.
				adapter.setThisPosition(position);
				adapter.notifyDataSetChanged();
				report(name);
			}
		});
		openListPage(R.string.Report_abnormal).setAdapter(adapter);
	}

	@Override
	public void initData() {
		// Read once here; if the extra is missing it stays null and is passed on as it is.
		orderNo = getIntent().getStringExtra(MixInfoUtils.EXTRA_ORDER_NO);
		StartActions.getAbnormalList(ABNORMAL_TIP_TYPE, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				TipListBean bean = new Gson().fromJson(responseInfo.result, TipListBean.class);
				// Only status 1 with data fills the list; any other answer leaves it empty and
				// shows nothing.
				if (bean.getStatus() == 1 && bean.getData() != null) {
					reasons.addAll(bean.getData());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}

	private void report(String reason) {
		// The position is read from the stored preferences at tap time, not from a fresh location
		// fix.
		OrderActions.uploadAbnormal(orderNo, SharePreferenceMethodUtils.getUserLat(), SharePreferenceMethodUtils.getUserLng(), reason, closeOnSuccess());
	}
}
