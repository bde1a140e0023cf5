/*
 * Reuses all of OverOrderListFragment's loading, paging and row clicks, but requests its pages
 * from OrderActions.getZBOverList.
 */
package com.eltalin.postman.fragment;

import com.eltalin.bdsh.api.OrderActions;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The finished orders of a secondary ("ZB") rider.
 */
public class ZBOverOrderListFragment extends OverOrderListFragment {

	@Override
	protected void requestOrders(int isLoadMore, String createTime, RequestCallBack<String> callBack) {
		OrderActions.getZBOverList(isLoadMore, createTime, callBack);
	}
}
