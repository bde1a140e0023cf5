/*
 * Shows the rider's finished orders in a pull-to-refresh list, and a tap on a row opens that
 * order's detail. A pull down reloads from the start and replaces dataBeanList. A pull up sends
 * the last row's createTime as a cursor and appends the next page. The adapter, the row-click
 * handler and getOrders all share the one dataBeanList, so each change is followed by
 * notifyDataSetChanged. requestOrders is the single point that picks the endpoint, and subclasses
 * override only that.
 */
package com.eltalin.postman.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.OrderDetailActivityV2;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The rider's finished orders, newest first, paged by createTime; a row opens the order's detail.
 * The title bar shows when the page stands alone (created with 1, or with I_SHOW_TOP TYPE_SHOW).
 */
public class OverOrderListFragment extends BaseFragment {

	/**
	 * Argument key holding TYPE_HIDE or TYPE_SHOW; it decides whether tv_main_title is visible.
	 */
	public static class EXTRA_CODE {
		public static final String I_SHOW_TOP = "showTop";
	}

	public static class EXTRA_CODE_VALUE {
		public static final int TYPE_HIDE = 0;
		public static final int TYPE_SHOW = 1;
	}

	private PullToRefreshListView lv_order;
	private OverOrderListAdapter adapter;
	/**
	 * The adapter is handed this same list instance, so filling it and then calling
	 * notifyDataSetChanged is all a reload needs.
	 */
	private final List<DemandBean.DataBean> dataBeanList = new ArrayList<DemandBean.DataBean>();

	public OverOrderListFragment() {
	}

	/**
	 * The flag goes into the fragment arguments, so a re-created fragment reads the same value.
	 * Fragments built with the empty constructor have no arguments and hide the title.
	 */
	public OverOrderListFragment(int showTop) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_CODE.I_SHOW_TOP, showTop);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_over_order_list, container, false);
		// getInt returns 0 (TYPE_HIDE) when the key is absent. For example, new
		// OverOrderListFragment(1) shows the title and any other value hides it.
		boolean showTop = getArguments() != null && getArguments().getInt(EXTRA_CODE.I_SHOW_TOP) == EXTRA_CODE_VALUE.TYPE_SHOW;
		view.findViewById(R.id.tv_main_title).setVisibility(showTop ? View.VISIBLE : View.GONE);
		lv_order = (PullToRefreshListView) view.findViewById(R.id.lv_order);
		lv_order.setEmptyView(inflater.inflate(R.layout.pulltorefreshview_common_empty, null));
		adapter = new OverOrderListAdapter(getActivity(), dataBeanList, new OverOrderListAdapter.GrabOnClick() {
			@Override
			public void onClick(String orderNo) {
				JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.OVER);
			}
		});
		lv_order.setAdapter(adapter);
		// BOTH turns on both gestures: a pull down triggers onPullDownToRefresh and a pull up
		// triggers onPullUpToRefresh.
		lv_order.setMode(PullToRefreshBase.Mode.BOTH);
		lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getOrders(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getOrders(true);
			}
		});
		lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The pull-to-refresh list puts its refresh header at position 0, so list position
				// n maps to dataBeanList index n - 1.
				JumpActivityUtils.gotoOrderDetail(getActivity(), dataBeanList.get(position - 1).getOrderNo(), OrderDetailActivityV2.EXTRA_CODE_VALUE.OVER);
			}
		});
		// The first page loads as soon as the view is built, with a cursor of "0".
		getOrders(false);
		return view;
	}

	/**
	 * isLoadMore is 1 for the next page and 0 for a reload; createTime is the paging cursor taken
	 * from the last loaded order.
	 */
	protected void requestOrders(int isLoadMore, String createTime, RequestCallBack<String> callBack) {
		OrderActions.getOverList(isLoadMore, createTime, callBack);
	}

	private void getOrders(final boolean more) {
		// Without an access token no request is sent, and the refresh spinner is still stopped so
		// it does not spin forever.
		if (TextUtils.isEmpty(SharePreferenceMethodUtils.getShareAccessToken())) {
			lv_order.onRefreshComplete();
			return;
		}
		// A load-more with a last row whose createTime is t sends "t". A reload, or a load-more on
		// an empty list, sends "0" (the flag is still 1 in the second case).
		String createTime = more && !dataBeanList.isEmpty() ? "" + dataBeanList.get(dataBeanList.size() - 1).getCreateTime() : "0";
		requestOrders(more ? 1 : 0, createTime, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The spinner stops before parsing, so it stops on every response, including an
				// error status.
				lv_order.onRefreshComplete();
				DemandBean bean = new Gson().fromJson(responseInfo.result, DemandBean.class);
				// Only status 1 counts as success; a null status goes to the error toast.
				if (bean.getStatus() != null && bean.getStatus() == 1) {
					if (!more) {
						dataBeanList.clear();
					}
					if (bean.getData() != null && !bean.getData().isEmpty()) {
						dataBeanList.addAll(bean.getData());
					} else if (more && getActivity() != null) {
						ToastUtil.showToast(getActivity(), R.string.no_more);
					}
					adapter.notifyDataSetChanged();
				} else if (getActivity() != null) {
					// On a non-success status the list is left as it was and the server's error
					// text is shown.
					ToastUtil.showToast(getActivity(), bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure only stops the spinner; the rows already loaded stay.
				lv_order.onRefreshComplete();
			}
		});
	}
}
