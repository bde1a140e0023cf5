package com.eltalin.postman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.RiderListBean;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.utils.CommonEvent;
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

import de.greenrobot.event.EventBus;

/**
 * Transfers an order to another rider of the same company: the riders are listed, and a tap
 * hands the order to that rider, who then accepts or refuses it.
 */
public class RiderListActivity extends BaseActivity {

	private final List<RiderListBean.DataBean> riders = new ArrayList<RiderListBean.DataBean>();
	private RiderListAdapter adapter;
	private String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_page);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Transfer_order);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		adapter = new RiderListAdapter(this, riders);
		adapter.setThisPosition(-1);
		adapter.setOnListItemClickListener(new RiderListAdapter.OnListItemClickListener() {
			@Override
			public void onClick(int position, String name, String username) {
				adapter.setThisPosition(position);
				adapter.notifyDataSetChanged();
				transfer(username);
			}
		});
		((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
	}

	@Override
	public void initData() {
		orderNo = getIntent().getStringExtra(MixInfoUtils.EXTRA_ORDER_NO);
		OrderActions.getRiderList("1", "100", getIntent().getStringExtra(MixInfoUtils.EXTRA_COMPANY_ID), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				RiderListBean bean = new Gson().fromJson(responseInfo.result, RiderListBean.class);
				if (bean.getStatus() == 1 && bean.getData() != null) {
					riders.addAll(bean.getData());
					adapter.notifyDataSetChanged();
				} else {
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
		OrderActions.setOrderChange(orderNo, username, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				if (bean.getStatus() == 1) {
					ToastUtil.showToast(mContext, R.string.SuccessfulOperation);
					EventBus.getDefault().post(new CommonEvent(15));
					finish();
				} else {
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}
}
