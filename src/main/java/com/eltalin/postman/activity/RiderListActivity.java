/*
 * Lists riders for the company id in the intent and, on a tap, marks that row and hands the order
 * to that rider's username. The rider request passes "1" and "100" with the company id. onCreate
 * runs initView before initData, so the adapter exists before the request's callback notifies it.
 * The transfer's answer goes to closeOnSuccess, which closes the screen on status 1 and otherwise
 * shows the server's error.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;

import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.bean.RiderListBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.adapter.RiderListAdapter;
import com.eltalin.postman.utils.MixInfoUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfers an order to another rider of the same company: the riders are listed, and a tap
 * hands the order to that rider, who then accepts or refuses it.
 */
public class RiderListActivity extends ListPageActivity {

	/**
	 * Shared with the adapter, so adding to it and notifying is how rows appear.
	 */
	private final List<RiderListBean.DataBean> riders = new ArrayList<RiderListBean.DataBean>();
	private RiderListAdapter adapter;
	private String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	public void initView() {
		adapter = new RiderListAdapter(this, riders);
		// -1 matches no row; a tap replaces it with the tapped position.
		adapter.setThisPosition(-1);
		adapter.setOnListItemClickListener(new RiderListAdapter.OnListItemClickListener() {
			@Override
			public void onClick(int position, String name, String username) {
				adapter.setThisPosition(position);
				adapter.notifyDataSetChanged();
				// Only the username goes to the server; the display name passed to the listener is
				// not used.
				transfer(username);
			}
		});
		openListPage(R.string.Transfer_order).setAdapter(adapter);
	}

	@Override
	public void initData() {
		// Read once; a missing extra leaves it null, and it is passed on as it is.
		orderNo = getIntent().getStringExtra(MixInfoUtils.EXTRA_ORDER_NO);
		OrderActions.getRiderList("1", "100", getIntent().getStringExtra(MixInfoUtils.EXTRA_COMPANY_ID), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				RiderListBean bean = new Gson().fromJson(responseInfo.result, RiderListBean.class);
				if (bean.getStatus() == 1 && bean.getData() != null) {
					riders.addAll(bean.getData());
					adapter.notifyDataSetChanged();
				} else {
					// Unlike a network failure, a non-1 status shows the server's own error text;
					// the list stays empty.
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}

	private void transfer(String username) {
		// Each tap sends a transfer at once, with no confirm step.
		OrderActions.setOrderChange(orderNo, username, closeOnSuccess());
	}
}
