/*
 * Fetches orders for each posting code that postings() returns, puts a titled marker at each order
 * that has coordinates, and fills a plain text list with the same titles. The requests run
 * together: pending counts the answers still due, and done() runs the last step when it reaches
 * zero. That step refreshes the list, then either shows a toast that nothing is in delivery or
 * moves the camera to the first marker. Subclasses change only postings().
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.fragment.IngOrderListFragmentV2;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Route planning: the orders in delivery as numbered markers at their customers, in the order
 * the server gives them, with the same list under the map.
 */
public class MissionMapActivity extends BaseActivity {

	private MapView mapView;
	private AMap aMap;
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> rowAdapter;
	/**
	 * Set to the number of postings before any request is sent; it drops by one per answer,
	 * whether the request succeeds or fails.
	 */
	private int pending;
	/**
	 * Read only when rows is not empty, and the first row added always sets it.
	 */
	private LatLng firstPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mission_map);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must get onCreate before initView calls getMap.
		mapView.onCreate(savedInstanceState);
		initView();
		initData();
	}

	/**
	 * Each code returned here becomes one request; this screen asks only for orders in delivery.
	 */
	protected String[] postings() {
		return new String[]{IngOrderListFragmentV2.EXTRA_CODE_VALUE.IN_DELIVERY};
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Route_planning);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		aMap = mapView.getMap();
		rowAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		((ListView) findViewById(R.id.lv_orders)).setAdapter(rowAdapter);
	}

	@Override
	public void initData() {
		// Clearing first means a repeated call does not stack markers or rows.
		aMap.clear();
		rows.clear();
		// With zero postings no request goes out and done() never runs.
		pending = postings().length;
		for (String posting : postings()) {
			OrderActions.getGrabListV2(0, "0", posting, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					DemandBean bean = new Gson().fromJson(responseInfo.result, DemandBean.class);
					if (bean.getStatus() != null && bean.getStatus() == 1 && bean.getData() != null) {
						for (DemandBean.DataBean order : bean.getData()) {
							addOrder(order);
						}
					}
					done();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					ToastUtil.showToast(mContext, R.string.Network_connection_error);
					// A failed request still counts down; without this the final step would never
					// run.
					done();
				}
			});
		}
	}

	private void addOrder(DemandBean.DataBean order) {
		// Orders without coordinates get neither a marker nor a number.
		if (order.getLat() == null || order.getLng() == null) {
			return;
		}
		// The number is rows.size() + 1: with two rows already, the next title starts "3. ".
		// Titles are numbered in the order the answers arrive, not the order of postings().
		String title = (rows.size() + 1) + ". " + order.getShopName() + " → " + order.getAddress();
		aMap.addMarker(new MarkerOptions().position(new LatLng(order.getLat(), order.getLng())).title(title));
		if (rows.isEmpty()) firstPosition = new LatLng(order.getLat(), order.getLng());
		rows.add(title);
	}

	private void done() {
		// With two postings the first answer takes pending from 2 to 1 and returns; the second
		// takes it to 0 and goes on.
		if (--pending > 0) {
			return;
		}
		rowAdapter.notifyDataSetChanged();
		if (rows.isEmpty()) {
			ToastUtil.showToast(this, R.string.NoOrderInDelivery);
		} else {
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPosition, 13f));
		}
		mapView.invalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
