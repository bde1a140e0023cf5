/*
 * Lets the user pick a country or region from a pull-to-refresh list and reports the choice
 * through EventBus. The list comes from the AREA_DATA intent extra, or from CountryListUtilsV2
 * built with the stored default area code when that extra fails ValidateUtil.isAbsList. Tapping a
 * row closes the screen and posts a SELECT_COUNTRY event with that row's name and phone. Pulling
 * in either direction reloads nothing and only ends the refresh indicator. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.utils.ValidateUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.postman.adapter.ContoryListAdapter;
import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.postman.utils.CountryListUtilsV2;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ContryListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent key names that callers use to pass a prepared country list.
	 */
	public class Extras {
		public static final String AREA_DATA = "areaData";
	}

	private TextView tv_back;
	private TextView tv_main_title;

	private PullToRefreshListView lv_order;

	private ContoryListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contry_list);
		// Registered here and unregistered in onDestroy, so each instance holds the EventBus
		// subscription for its whole lifetime.
		EventBus.getDefault().register(this);
		SystemBarTintManager.setTranslucentStatus(this);

		initView();

		initData();

	}

	@Override
	public void initView() {
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_main_title = (TextView) findViewById(R.id.tv_main_title);
		tv_back.setVisibility(View.VISIBLE);
		tv_main_title.setText(getResources().getString(R.string.Select_country_and_region));
		tv_back.setOnClickListener(this);
		lv_order = (PullToRefreshListView) findViewById(R.id.lv_order);
	}

	@Override
	public void initData() {
		List<CountryListBean> areaData = getIntent().getParcelableArrayListExtra(Extras.AREA_DATA);
		// The stored code is used only when the list has to be built here rather than taken from
		// the intent.
		Integer setDefaultAreaCode = SharePreferenceMethodUtils.getSetDefaultAreaCode();

		if(!ValidateUtil.isAbsList(areaData)){
			areaData = CountryListUtilsV2.getCountryList(this,setDefaultAreaCode);
		}

		LayoutInflater.from(this);
		adapter = new ContoryListAdapter(this,areaData);
		lv_order.setAdapter(adapter);
		// Both pull directions are enabled, but neither handler changes the data, so a pull only
		// shows and then hides the indicator.
		lv_order.setMode(PullToRefreshBase.Mode.BOTH);
		lv_order.onRefreshComplete();
		lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView> () {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refresh(refreshView);
			}
			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
				loadMore(refreshView);
			}
		});

		// A final copy is needed so the click listener can read the list that was finally chosen.
		final List<CountryListBean> listBeans = areaData;
		lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is offset by one for the list header
				onBackPressed();
				// The event is posted after onBackPressed, and it carries the name and phone of
				// the row under the tapped position.
				EventBus.getDefault().post(new CommonEvent(CommonEventKey.SELECT_COUNTRY,listBeans.get(position-1).getName(),listBeans.get(position-1).getPhone()));
			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				onBackPressed();
				break;



		}


	}
	public void onEventMainThread(CommonEvent e) {

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	private void loadMore(PullToRefreshBase<ListView> refreshView) {

		finishRefresh();
	}

	private void refresh(PullToRefreshBase<ListView> refreshView) {
		finishRefresh();
	}

	//刷新完成
	private void finishRefresh() {
		// The indicator is ended 100 ms later through the view's message queue rather than inside
		// the refresh callback.
		lv_order.postDelayed(new Runnable() {
			@Override
			public void run() {
				lv_order.onRefreshComplete();
			}
		}, 100);
	}


}
