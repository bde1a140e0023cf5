/*
 * Shows the courier's list of new orders fetched from the server, keeps it current with a
 * 10-second poll, plays a sound when orders arrive, and lets the courier accept, grab or refuse
 * orders from the list. getNewsOrder is the hub: pulls, polls, the GRAB_SUCCESS event and
 * successful order actions all lead to it. Its answer changes dataBeanList, recomputes distances
 * and the system-order flag in juli(), and then notifies the adapter. Two Handler loops share that
 * list: runnable repeats the fetch with a cursor taken from the list, and runnableAlarm replays
 * the sound while keepAlarm is true and the list is non-empty. onCreateView must read
 * hasShopPaotui and then run initView and initData, in that order, because each step reads what
 * the earlier ones set; onDestroy stops both loops and leaves EventBus.
 */
package com.eltalin.postman.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.OrderDetailActivityV2;
import com.eltalin.postman.adapter.NewOrderListAdapter;
import com.eltalin.postman.adapter.ShopPaotuiNewOrderListAdapter;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.common.WebViewUtils;
import com.eltalin.postman.utils.MixInfoUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewOrderListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Rows shown by the list, passed to whichever adapter initData builds; getNewsOrder clears,
     * prepends or appends to it, then runs juli() and notifyDataSetChanged.
     */
    private List<DemandBean.DataBean> dataBeanList = new ArrayList<>();
    private PullToRefreshListView listview;
    /**
     * Typed as BaseAdapter because initData picks one of two adapter classes, depending on
     * hasShopPaotui.
     */
    private BaseAdapter newOrderListAdapter;
    private View view;
    private SharePreferenceUtils sharePreferenceUtils;

    /**
     * Drives the auto-refresh loop; a Handler created in a field initializer binds to the looper
     * of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    private TextView tv_main_title;
    private TextView tv_main_right;
    private TextView tv_main_left;
    private LinearLayout system_bar_tint;
    private Long createTime = 0l;
    // 自动刷新间隔
    private long refreshTimeSpace = 10 * 1000;
    // 是否一直提示声响
    private boolean keepAlarm = true;
    // 列表中是否有系统订单（订单状态 13）
    private boolean isHaveSystemOrder = false;
    /**
     * Reason dialog for refusing type-13 orders; it is rebuilt on each showClassPopupWindow call
     * and dismissed by refuseOrder.
     */
    private PopupWindow sortPopupWindow;
    private View contentView;
    private EditText et_phone;
    private TextView tv_submit;
    /**
     * Order the reason dialog refers to; the click handler sets it just before the popup opens,
     * and the popup's submit button reads it.
     */
    private String orderNum;
    private LinearLayout llTitle;
    // 是不是商家跑腿
    private String hasShopPaotui;
    // 新订单排序方式
    private String postmanNewOrderSort = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before initData, which uses it to choose the adapter and, when it is "1", to hide
        // the title bar.
        hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        view = inflater.inflate(R.layout.fragment_new_order_list, container, false);
        // Registered before any request so that the GRAB_SUCCESS posted by sureOrder or grabOrder
        // reaches onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initData();

        // First load: cursor 0 and scrollTop false, so any orders that come back into the empty
        // list make a sound.
        getNewsOrder(false, 0l, false);
        // The repeating sound loop starts only when the stored setting is exactly "1"; otherwise
        // only the per-fetch sounds in getNewsOrder play.
        if (SharePreferenceMethodUtils.getIsOrderAlwaysRingRing().equals("1")) {
            startAlarm();
        }
        return view;
    }

    private void initView() {
        listview = (PullToRefreshListView) view.findViewById(R.id.lv_order);
        tv_main_title = (TextView) view.findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) view.findViewById(R.id.tv_main_right);
        tv_main_left = (TextView) view.findViewById(R.id.tv_main_left);
        system_bar_tint = (LinearLayout) view.findViewById(R.id.system_bar_tint);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        tv_main_title.setText(R.string.order_hall);
        tv_main_left.setVisibility(View.VISIBLE);
        tv_main_left.setText(getResources().getString(R.string.Come_alone));
        // Shown by the pull-to-refresh list whenever the adapter has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty,
                null);
        listview.setEmptyView(emptyView);
    }

    private void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        // Replaces the "0" default; getNewsOrder and the poll runnable read it to decide where new
        // orders go and which row supplies the cursor.
        postmanNewOrderSort = SharePreferenceMethodUtils.getPostManNewOrderSort();
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
            llTitle.setVisibility(View.GONE);
            // Shop errand variant: a refused type-13 order opens the rider list instead of the
            // reason dialog, and sureOrder and grabOrder are not followed by arrivalShop.
            newOrderListAdapter = new ShopPaotuiNewOrderListAdapter(getActivity(), dataBeanList, new ShopPaotuiNewOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNo, int orderStatus, int orderType, String valuationMode, boolean isAccept) {
                    if (SharePreferenceMethodUtils.getPostManIsWork() == 0) { //不工作状态
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Go_to_work_first));
                        return;
                    }
                    // A non-empty valuationMode sends the click to the accept/refuse endpoints
                    // whatever the orderType; otherwise orderType decides, and types other than
                    // 13, 5 and 2 do nothing.
                    if (!TextUtils.isEmpty(valuationMode)) {
                        if (isAccept) {
                            // For any status other than 1, the arrival request is sent right after
                            // the accept request, without waiting for its answer.
                            setChangeaccept(orderNo);
                            if(orderStatus != 1){
                                arrivalShop(orderNo);
                            }
                        } else {
                            setChangeRefuse(orderNo);
                        }
                    } else {
                        if (orderType == 13) {
                            if (isAccept) {
                                sureOrder( orderNo, orderStatus);
                            }
                            else {
                                MixInfoUtils.gotoRiderList(getContext(), orderNo, "");
                            }
                        }
                        else if (orderType == 5 || orderType == 2) {
                            grabOrder( orderNo, orderStatus);
                        }
                    }
                }
            });
        } else {
            // Default adapter: same routing as above, except that a refused type-13 order opens
            // the reason dialog, and sureOrder and grabOrder are also followed by arrivalShop when
            // orderStatus is not 1.
            newOrderListAdapter = new NewOrderListAdapter(getActivity(), dataBeanList, new NewOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNo, int orderStatus, int orderType, String valuationMode, boolean isAccept) {
                    if (SharePreferenceMethodUtils.getPostManIsWork() == 0) { //不工作状态
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Go_to_work_first));
                        return;
                    }
                    if (!TextUtils.isEmpty(valuationMode)) {
                        if (isAccept) {
                            setChangeaccept(orderNo);
                            if(orderStatus != 1){
                                arrivalShop(orderNo);
                            }
                        } else {
                            setChangeRefuse(orderNo);
                        }
                    } else {
                        if (orderType == 13) {
                            if (isAccept) {
                                sureOrder(orderNo, orderStatus);
                                if(orderStatus != 1){
                                    arrivalShop(orderNo);
                                }
                            } else {
                                // Saved for the popup's submit button, which passes it to
                                // refuseOrder.
                                orderNum = orderNo;
                                // system_bar_tint serves only as the anchor view whose window
                                // hosts the centred popup.
                                showClassPopupWindow(system_bar_tint);
                            }
                        } else if (orderType == 5 || orderType == 2) {
                            grabOrder(orderNo, orderStatus);
                            if(orderStatus != 1){
                                arrivalShop(orderNo);
                            }
                        }
                    }
                }
            });
        }
        listview.setAdapter(newOrderListAdapter);
        // BOTH enables pull-down (refresh, a full reload) and pull-up (loadMore) through the
        // listener below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.onRefreshComplete();
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore(refreshView);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the pull-to-refresh header row, so the data index is position - 1.
                String orderNo = dataBeanList.get(position - 1).getOrderNo();
                // Rows without an order number open nothing.
                if (TextUtils.isEmpty(orderNo)) return;
                JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo,
                        OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER);
            }
        });
        tv_main_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.openNetWebView(getActivity(), "http://help.example/bz/qs/", "后台运行设置");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * @param loadmore true 上拉加载更多；false下拉刷新
     */
    private void getNewsOrder(boolean loadmore, Long createTime, boolean scrollTop) {
        if (sharePreferenceUtils == null) {
            sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        }
        // Without a stored access token nothing is requested, and any pending poll is left as it
        // is.
        if (TextUtils.isEmpty(SharePreferenceMethodUtils.getShareAccessToken())) {
            return;
        }
        // 停止刷新
        stopAuto();
        // loadmore is sent as 1 or 0 and createTime as a decimal string cursor, which is "0" on a
        // full reload.
        OrderActions.getDemandList("", "", loadmore ? 1 :0, "" + createTime, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // These early returns also skip the finishRefresh and startAuto calls at the end
                // of this callback.
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }
                DemandBean demandBean = new Gson().fromJson(responseInfo.result, DemandBean.class);
                if (demandBean == null) {
                    return;
                }
                // Status 1 means success; any other status shows the server's error text, but the
                // refresh still ends and polling restarts.
                if (1 == demandBean.getStatus()) {
                    // Only a full reload (not load-more, cursor 0) empties the list, so a refresh
                    // or GRAB_SUCCESS replaces the rows while a cursor poll keeps them.
                    if (!loadmore && dataBeanList != null && dataBeanList.size() > 0) {
                        if (createTime == 0l) {
                            dataBeanList.clear();
                        }
                    }
                    boolean needAlarm = false;
                    // needAlarm stays false when nothing comes back. Example in the else branch: a
                    // poll with cursor > 0, loadmore false and scrollTop false on a non-empty list
                    // makes a sound; a pull-down refresh (scrollTop true) never does; after a full
                    // reload has cleared the list its size is 0, so new data makes a sound unless
                    // scrollTop is set.
                    if (null != demandBean.getData() && demandBean.getData().size() > 0) {
                        // Taken only when sort is "1" and the list still has rows after any clear;
                        // with an empty list, the else branch handles sort "1" too. Since the size
                        // is positive here, a cursor-0 or scrollTop fetch stays silent and a
                        // cursor fetch makes a sound; new rows always go to the end.
                        if (postmanNewOrderSort.equals("1") && dataBeanList.size() > 0) {
                            if ((createTime <= 0 && dataBeanList.size() != 0) || scrollTop) {
                                needAlarm = false;
                            } else {
                                needAlarm = true;
                            }
                            dataBeanList.addAll(demandBean.getData());
                        } else {
                            // 如果上次请求数据为空，此次有数据也提示消息
                            if (scrollTop || ((createTime <= 0 || loadmore) && dataBeanList.size() != 0)) {
                                needAlarm = false;
                            } else {
                                needAlarm = true;
                            }
                            // Load-more rows follow the last row, whose createTime was the cursor;
                            // other results go in front of the current first row.
                            if (loadmore) {
                                dataBeanList.addAll(demandBean.getData());
                            } else {
                                dataBeanList.addAll(0, demandBean.getData());
                            }
                        }
                    }
                    // juli() recomputes distances and isHaveSystemOrder over the whole list before
                    // the sound choice below reads that flag.
                    juli();
                    newOrderListAdapter.notifyDataSetChanged();
                    if (needAlarm) {
                        // The sound variant depends on whether any row in the list, not only the
                        // new ones, has status 13.
                        if (isHaveSystemOrder) {
                            sysCommonV2.playSystemSound();
                        } else {
                            sysCommonV2.playSound();
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), demandBean.getError());
                }
                // Both outcomes end the pull indicator and reschedule the poll for 10 s after this
                // answer.
                finishRefresh();
                startAuto();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                finishRefresh();
                startAuto();
            }
        });
    }

    /**
     * Ends the pull indicator 100 ms later through the list's own message queue; errors from
     * posting are printed and ignored.
     */
    private void finishRefresh() {
        try {
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listview.onRefreshComplete();
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread. GRAB_SUCCESS
     * reloads the whole list silently with scrollTop true; logout stops both the poll and the
     * sound loop but leaves the list as it is.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.GRAB_SUCCESS:
                getNewsOrder(false, 0l, true);
                break;
            case CommonEventKey.logout:
                stopAuto();
                stopAlarm();
                break;
            case CommonEventKey.NEW_ORDER_ALARM:
                String settingAlwaysRing = event.getValue();
                // The repeating sound turns off only for the value "0" (in any case) and turns on
                // for anything else, including empty or null.
                if (!TextUtils.isEmpty(settingAlwaysRing) && "0".equalsIgnoreCase(settingAlwaysRing)) {
                    keepAlarm = false;
                } else {
                    keepAlarm = true;
                }
                break;
        }
    }

    /**
     * Uses the last row's createTime as the cursor, or 0 when the list is empty; with loadmore
     * true the list is never cleared.
     */
    private void loadMore(final PullToRefreshBase<ListView> refreshView) {
        Long createTime = 0l;
        if (dataBeanList.size() > 0) {
            createTime = dataBeanList.get(dataBeanList.size() - 1).getCreateTime();
        }
        getNewsOrder(true, createTime, false);
    }

    /**
     * Cursor 0 with loadmore false clears the list, and scrollTop true keeps the reload silent.
     */
    public void refresh(final PullToRefreshBase<ListView> refreshView) {
        getNewsOrder(false, 0l, true);
    }

    /**
     * 计算订单距离
     */
    private void juli() {
        // Reset first so that the flag reflects only the rows present now.
        isHaveSystemOrder = false;
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                // Rows that are null or lack an orderType are skipped entirely, so they never set
                // the flag and their length is left untouched.
                if (null == dataBeanList.get(i) || null == dataBeanList.get(i).getOrderType()) {
                    continue;
                }
                // Set before the coordinate checks, so a status-13 row with bad coordinates still
                // counts.
                if (dataBeanList.get(i).getOrderStatus() == 13) {
                    isHaveSystemOrder = true;
                }
                double shopLat = dataBeanList.get(i).getShopLat();
                double shopLng = dataBeanList.get(i).getShopLng();
                //数据不符合      不处理
                if (ValidateUtil.isNotLatLng(shopLat, shopLng)) {
                    continue;
                }
                // For orderType 3 or 8 with no positive shop latitude, the courier's stored
                // position is used as the starting point instead.
                if (dataBeanList.get(i).getOrderType() == 3 || dataBeanList.get(i).getOrderType() == 8) {
                    if (shopLat <= 0) {
                        shopLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        shopLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                    }
                }
                double lat = dataBeanList.get(i).getLat();
                double lng = dataBeanList.get(i).getLng();
                //数据不符合      不处理
                if (ValidateUtil.isNotLatLng(lat, lng)) {
                    continue;
                }
                NaviLatLng shopLatlng = new NaviLatLng(shopLat, shopLng);
                NaviLatLng objLatlng = new NaviLatLng(lat, lng);
                // Distance runs from the start point to the order's lat/lng and goes through
                // DoubleUtil.changeDouble1 before it is stored on the row.
                double distance = DistributionUtils.getDistance(shopLatlng, objLatlng);
                double length = DoubleUtil.changeDouble1(distance);
                dataBeanList.get(i).setLength(length);
            }
            // getNewsOrder notifies the adapter again right after this call.
            newOrderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 开启自动刷新
     */
    private void startAuto() {
        // Removing first leaves at most one poll pending after this call.
        handler.removeCallbacks(runnable);
        // A list answer that arrives after the fragment left its activity starts no polling.
        if (getActivity() == null) {
            return;
        }
        handler.postDelayed(runnable, refreshTimeSpace);
    }

    /**
     * 停止自动刷新
     */
    private void stopAuto() {
        sysCommon.print("关闭刷新");
        // Cancels only a pending poll; a request already sent still calls startAuto when it
        // answers.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAuto();
        stopAlarm();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Poll step: with sort "0" it sends the first row's createTime as the cursor and the results
     * are prepended; otherwise it sends the last row's createTime as a load-more cursor and the
     * results are appended; an empty list gets a full reload.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            try {
                if (dataBeanList.size() > 0 && null != dataBeanList.get(0)) {
                        if (postmanNewOrderSort.equals("0")) {
                            getNewsOrder(false, dataBeanList.get(0).getCreateTime(), false);
                        } else {
                            getNewsOrder(true, dataBeanList.get(dataBeanList.size() - 1).getCreateTime(), false);
                        }
                } else {
                    getNewsOrder(false, 0l, false);
                }
                // This repost keeps polling alive if the answer never reaches startAuto; when it
                // does, startAuto replaces this pending post, so the interval counts from the
                // answer. An exception above skips the repost.
                handler.postDelayed(this, refreshTimeSpace);
            } catch (Exception e) {
            }
        }
    };

    /*--------------------------------------提示音-----------------------------------------------*/

    Handler handlerAlarm = new Handler();
    /**
     * Fires 1 s after startAlarm, then every 8 s; an exception in keepAlarm() skips the repost and
     * ends the loop until startAlarm runs again.
     */
    Runnable runnableAlarm = new Runnable() {
        @Override
        public void run() {
            try {
                keepAlarm();
                handlerAlarm.postDelayed(this, 8 * 1000);
                sysCommon.print("新订单提示音");
            } catch (Exception e) {
            }
        }
    };

    /**
     * 保持提示音
     */
    private void keepAlarm() {
        // The keepAlarm field gates the sound; startAlarm sets it from preferences and
        // NEW_ORDER_ALARM events change it.
        if (!keepAlarm) {
            return;
        }
        // Nothing plays while the list is empty, so the loop stays quiet until orders appear.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            // 有系统订单时播放系统提示音
            if (isHaveSystemOrder) {
                sysCommonV2.playSystemSound();
            } else {
                sysCommonV2.playSound();
            }
        }
    }

    /**
     * 新订单监控定时提示音
     */
    private void startAlarm() {
        // Reads the saved on/off choice into keepAlarm, then replaces any pending alarm post so
        // that only one loop runs.
        try {
            if (sharePreferenceUtils == null) {
                sharePreferenceUtils = new SharePreferenceUtils(getActivity());
            }
            keepAlarm = SharePreferenceMethodUtils.getNewOrderAlarm();
            handlerAlarm.removeCallbacks(runnableAlarm);
            handlerAlarm.postDelayed(runnableAlarm, 1000);
        } catch (Exception e) {
        }
    }

    /**
     * 停止提示音
     */
    private void stopAlarm() {
        // Used on logout and in onDestroy; the keepAlarm flag keeps its value.
        handlerAlarm.removeCallbacks(runnableAlarm);
    }


    /**
     * Refusal for orders with a valuation mode. The progress dialog shown here is hidden in both
     * callbacks; on status 1 the list reloads with scrollTop true, so no sound plays.
     */
    private void setChangeRefuse(String orderId) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.setChangeRefuse(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "已拒绝！");
                    getNewsOrder(false, 0L, true);
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接错误,请重试");
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Same flow as setChangeRefuse but with the accept endpoint; success shows a toast and reloads
     * the list silently.
     */
    private void setChangeaccept(String orderNo) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.setChangeaccept(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "接单成功！");
                    getNewsOrder(false, 0L, true);
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接错误,请重试");
                sysCommonV2.hideProgressDialog();
            }
        });
    }


    /**
     * 确认订单
     */
    private void sureOrder( final String orderNo, final int orderStatus) {
        // An empty order number returns before any dialog is shown.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.sureOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "接单成功");
                    // Success is broadcast instead of reloading directly; this fragment receives
                    // it in onEventMainThread and reloads, and any other registered subscriber
                    // gets it too.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接失败，请稍后再试！");
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * 拒绝订单
     */
    private void refuseOrder( final String orderNo, final String valuationMode) {
        // Only reached from the popup's submit button, so sortPopupWindow is set; it is dismissed
        // before the empty-order check, so the dialog closes even when nothing is sent.
        sortPopupWindow.dismiss();
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        // The reason typed in the popup is sent as the second argument.
        OrderActions.refuseOrder(orderNo, valuationMode, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "已拒绝！");
                    getNewsOrder(false, 0L, true);
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接失败，请稍后再试！");
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * 抢单
     */
    private void grabOrder(final String orderNo, final int orderStatus) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.grabOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "抢单成功");
                    // As in sureOrder, success reaches the list through the GRAB_SUCCESS event.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接失败，请稍后再试！");
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * 到店
     */
    private void arrivalShop(String orderNo) {

        // Unlike the other actions, there is no empty-number check, and success shows no toast,
        // only a silent reload.
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.arrivalShop(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == resultBean.getStatus()) {
                    getNewsOrder(false, 0L, true);
                } else {
                    ToastUtil.showToast(getActivity(), resultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(getActivity(), "网络连接错误,请重试");
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    private void showClassPopupWindow(View view) {
        // A new view and PopupWindow are built on every call, and the new one replaces the
        // previous instance in sortPopupWindow.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_upload_abnormal, null);
        // Full-screen and focusable (last argument true), so the popup covers the list and its
        // EditText can take keyboard input.
        sortPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A click on the root content view closes the popup without refusing anything.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWindow.dismiss();
            }
        });
        // Returning false lets every touch continue through normal dispatch.
        sortPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Replaces the background set above with the black_50 colour resource.
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_50));
        et_phone = (EditText) contentView.findViewById(R.id.et_phone);
        tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        et_phone.setHint("请输入拒绝原因");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the popup open and only shows a toast.
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    refuseOrder(orderNum, et_phone.getText().toString());
                } else {
                    ToastUtil.showToast(getContext(), "请填写拒绝原因！");
                }
            }
        });
        sortPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * Required by View.OnClickListener; nothing in this file routes clicks here, since each view
     * gets its own anonymous listener.
     */
    @Override
    public void onClick(View v) {

    }
}
