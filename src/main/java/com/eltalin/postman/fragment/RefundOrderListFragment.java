/*
 * Shows the courier's refund orders in a pull-to-refresh list, paged by the creation time of the
 * last row. Pulling down sets the cursor to 0 and replaces the rows. Pulling up sends the last
 * row's creation time and appends the rows that come back. Each server response may schedule
 * another first-page reload five seconds later, but only while the auto-refresh preference is "1".
 * A FINISH_ORDER event also triggers a reload. onDestroy cancels the pending reload and
 * unregisters from EventBus.
 */
package com.eltalin.postman.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.OrderDetailActivityV2;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderListFragment extends BaseFragment implements View.OnClickListener{
    private View view;
    private PullToRefreshListView lv_order;
    private RefundOrderListAdapter refundOrderListAdapter;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * The adapter receives this list when it is built; each load clears or appends to this same
     * list and then calls notifyDataSetChanged.
     */
    private List<DemandBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the creation time of the last
     * row shown.
     */
    private Long createTime = 0l;
    /**
     * Delay in milliseconds between polled reloads, so 5000 means one reload every 5 seconds.
     */
    private long refreshTimeSpace = 5000;
    private Handler handler = new Handler();
    /**
     * startAuto posts this task; it reloads the first page, and that response may post the task
     * again, which keeps polling going.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            refresh();
        }
    };
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_refund_order_list, viewGroup, false);
        initView();
        initData();
        getNewsOrder(false);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // onCreateView running again on the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(){
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        lv_order = (PullToRefreshListView) view.findViewById(R.id.lv_order);
        lv_order.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty, null));
    }

    private void initData() {
        refundOrderListAdapter = new RefundOrderListAdapter(getActivity(), dataBeanList, new RefundOrderListAdapter.GrabOnClick() {

            @Override
            public void onClick(String demandId) {

            }
        });
        lv_order.setAdapter(refundOrderListAdapter);
        // BOTH turns on pull-down (refresh) and pull-up (load more).
        lv_order.setMode(PullToRefreshBase.Mode.BOTH);
        lv_order.onRefreshComplete();
        lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts a header row at position 0, so tapping the first
                // order gives position 1, which maps to index 0.
                String orderNo = dataBeanList.get(position - 1).getOrderNo();
                if (TextUtils.isEmpty(orderNo)) {
                    return;
                }
                JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.OVER);
            }
        });
    }

    /**
     * When getMore is false the rows are replaced; when it is true they are appended. No request
     * is made unless an access token is stored.
     */
    private synchronized void getNewsOrder(boolean getMore){
        if (TextUtils.isEmpty(SharePreferenceMethodUtils.getShareAccessToken())) {
            return;
        }
        // Sends 1 for load-more or 0 for the first page, and the cursor as text, e.g. "0" after a
        // refresh.
        OrderActions.getRefundList(getMore ? 1 : 0, "" + createTime, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                System.out.println("退款订单"+stringResponseInfo.result.toString());
                DemandBean demandBean = new Gson().fromJson(stringResponseInfo.result, DemandBean.class);
                // Only status 1 changes the rows; any other status leaves them as they are, but
                // the lines below still run.
                if (1 == demandBean.getStatus()) {
                    // Only a first-page load clears the list, so a refresh shows nothing stale and
                    // a load-more keeps what is already shown.
                    if (!getMore && dataBeanList != null && dataBeanList.size() > 0) {
                        dataBeanList.clear();
                    }
                    if (demandBean.getData() != null && demandBean.getData().size() > 0) {
                        dataBeanList.addAll(demandBean.getData());
                    } else {
                        // An empty first page only leaves the empty view showing; the toast
                        // appears only when load-more returns nothing.
                        if (getMore) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_more));
                        }
                    }
                    juli();
                    refundOrderListAdapter.notifyDataSetChanged();

                }
                // Each successful response restarts the 5-second timer, so polling goes on until
                // the preference changes or stopAuto runs.
                if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                    startAuto();
                }
                finishRefresh();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                finishRefresh();
            }
        });
    }

    /**
     * If the last row's creation time is 123456, the request sends "123456" with flag 1; with no
     * rows the cursor stays 0.
     */
    private void loadMore() {
        if (dataBeanList.size() > 0) {
            createTime = dataBeanList.get(dataBeanList.size()-1).getCreateTime();
        } else {
            createTime = 0L;
        }
        getNewsOrder(true);
    }

    /**
     * 计算距离
     */
    private void juli() {
        // Measures each row from its shop coordinates to its order coordinates. For order type 3
        // with a shop latitude of 0 or less, the courier's stored position is used as the start
        // point instead. The result goes through DoubleUtil.changeDouble1 and is stored with
        // setLength.
        if(dataBeanList!=null && dataBeanList.size()>0){
            for (int i = 0; i < dataBeanList.size(); i++) {
                double slat = dataBeanList.get(i).getShopLat();
                double slong = dataBeanList.get(i).getShopLng();
                if(dataBeanList.get(i).getOrderType()==3){
                    if(slat<=0){
                        slat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        slong = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                    }
                }
                double elat = dataBeanList.get(i).getLat();
                double elong = dataBeanList.get(i).getLng();
                double juli = DoubleUtil.changeDouble1(
                        DistributionUtils.getDistance(
                                new NaviLatLng(slat, slong),
                                new NaviLatLng(elat, elong)));
                dataBeanList.get(i).setLength(juli);
            }
            refundOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Used by pull-down and by the polling task.
     */
    private void refresh() {
        createTime = 0l;
        getNewsOrder(false);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void finishRefresh() {
        // Posting to the list view runs the completion on the UI thread 100 ms after the current
        // callback.
        lv_order.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_order.onRefreshComplete();
            }
        }, 100);
    }
    /**
     * Does the same as refresh; the FINISH_ORDER event calls it.
     */
    private void refreshList() {
        createTime = 0l;
        getNewsOrder(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending reload so the handler does not call refresh after the fragment is
        // gone.
        stopAuto();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls methods with this name on the main thread; any key other than FINISH_ORDER is
     * ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        if (event.getKey() == CommonEventKey.FINISH_ORDER) {
            refreshList();
        }
    }

    private void startAuto() {
        System.out.println("开始刷新"+createTime);
        // Removing the task first means at most one reload is pending, even when several responses
        // arrive close together.
        handler.removeCallbacks(runnable);
        // A list answer that arrives after the fragment left its activity starts no polling.
        if (getActivity() == null) {
            return;
        }
        handler.postDelayed(runnable, refreshTimeSpace);
    }

    public void stopAuto() {
        System.out.println("关闭刷新");
        handler.removeCallbacks(runnable);
    }
}
