package com.eltalin.postman.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.common.qrScanV2.CaptureActivity;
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
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.OrderUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :B端新订单
 */
public class ZBNewOrderListFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private PullToRefreshListView listview;
    private List<DemandBean.DataBean> dataBeanList = new ArrayList<>();
    private NewOrderListAdapter newOrderListAdapter;
    private LinearLayout ll_title;
    private TextView tv_main_title;
    private TextView tv_code;
    private FrameLayout llSearchOrder;//搜索订单
    private EditText etSearchOrder;
    private PullToRefreshListView lvOrderSearch;//搜索出来的订单
    private List<DemandBean.DataBean> searchDataBeanList = new ArrayList<>();//搜索的订单数组
    private String postManHasOrderSearch;
    private NewOrderListAdapter searchNewOrderListAdapter;

    private Handler handler = new Handler();
    private Long createTime = 0l;
    private long refreshTimeSpace = 10 * 1000;
    /***
     * 是否保持播放  true  播放  如果平台禁止播放  则不播放
     */
    private boolean keepAlarm = true;
    private String groupId;
    private EditText pickUpCode;
    private SharePreferenceUtils sharePreferenceUtils;

    /***
     * 1 头部显示
     */
    private int showTop = 0;

    public ZBNewOrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showTop = getArguments().getInt(EXTRA_CODE.I_SHOW_TOP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_order_list_zb, container, false);
        // Registration is guarded because onCreateView can run again on the same instance;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        getNewsOrder(false, 0l);
        //声音提醒
        startAlarm();
        return view;
    }

    private void initView() {
        listview = (PullToRefreshListView) view.findViewById(R.id.lv_order);
        ll_title = view.findViewById(R.id.ll_title);
        tv_main_title = view.findViewById(R.id.tv_main_title);
        tv_code = view.findViewById(R.id.tv_code);
        pickUpCode = view.findViewById(R.id.et_pick_up_code);
        pickUpCode.clearFocus();
        tv_main_title.setText(R.string.order_hall);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty, null);
        listview.setEmptyView(emptyView);

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_GRAB_ORDER);
            }
        });

        llSearchOrder = (FrameLayout) view.findViewById(R.id.fl_searchOrder);
        etSearchOrder = (EditText) view.findViewById(R.id.et_searchOrder);
        lvOrderSearch = (PullToRefreshListView) view.findViewById(R.id.lv_order_search);
        View searchEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty, null);
        lvOrderSearch.setEmptyView(searchEmptyView);

        //是否有搜索订单
        postManHasOrderSearch = SharePreferenceMethodUtils.getPostManHasOrderSearch();
        // The search box is shown only when the stored flag is exactly "1".
        if (ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")) {
            llSearchOrder.setVisibility(View.VISIBLE);
            lvOrderSearch.setEmptyView(searchEmptyView);
        }

        etSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering starts at 4 characters. Text of 1 to 3 characters leaves whichever
                // list was visible; clearing the field brings back the main list.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() >= 4) {//至少输入4位后按手机号尾号筛选
                        lvOrderSearch.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        searchOrder(charSequence.toString().trim());
                    }
                } else {
                    lvOrderSearch.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 搜索订单
     *
     * @param searchTxt
     */
    private void searchOrder(String searchTxt) {
        //遍历dataBeanList
        searchDataBeanList.clear();
        if (ValidateUtil.isAbsList(dataBeanList)) {
            for (DemandBean.DataBean dataBean : dataBeanList) {
                if (dataBean != null && ValidateUtil.isNotNull(dataBean.getTelephone())) {
                    // Matches on the tail of the phone number: "1234" matches "13800001234".
                    if (dataBean.getTelephone().endsWith(searchTxt)) {
                        searchDataBeanList.add(dataBean);
                    }
                }
            }
        }
        // The search adapter and its listeners are created on the first search only; pulling is
        // disabled on the result list.
        if (searchNewOrderListAdapter == null) {
            searchNewOrderListAdapter = new NewOrderListAdapter(getActivity(), searchDataBeanList, new NewOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String id, int deliveryFlag, int type, String changeAccept, boolean yesOrNo) {
                    if (!TextUtils.isEmpty(changeAccept)) {
                        if (yesOrNo) {
                            setChangeaccept(id);
                            // When deliveryFlag is not 1, arrival at the shop is sent right after
                            // accepting. It does not wait for the accept request's result.
                            if (deliveryFlag != 1) {
                                arrivalShop(id);
                            }
                        } else {
                            setChangeRefuse(id);
                        }
                    } else {
                        if (type == 13) {
                            if (yesOrNo) {
                                sureOrder(id, deliveryFlag);
                                if (deliveryFlag != 1) {
                                    arrivalShop(id);
                                }
                            } else {
                                refuseOrder(id);
                            }
                        } else if (type == 55 || type == 8 || type == 21 || type == 7 || type == 61 || type == 5 || type == 51) {//抢单
                            grabOrder(id, deliveryFlag);
                        }
                    }
                }
            });
            lvOrderSearch.setAdapter(searchNewOrderListAdapter);
            lvOrderSearch.setMode(PullToRefreshBase.Mode.DISABLED);
            lvOrderSearch.onRefreshComplete();
            lvOrderSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions from the pull-to-refresh list are one higher than the data index
                    // because of its header row, so index = position - 1.
                    String orderNo = searchDataBeanList.get(position - 1).getOrderNo();
                    if (TextUtils.isEmpty(orderNo)) return;
                    JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER);
                }
            });
        } else {
            searchNewOrderListAdapter.notifyDataSetChanged();

        }

    }

    private void initData() {
        // Only TYPE_SHOW (1) shows the title bar and the scan button; the default 0 hides both.
        if (showTop == EXTRA_CODE_VALUE.TYPE_SHOW) {
            ll_title.setVisibility(View.VISIBLE);
            tv_code.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
            tv_code.setVisibility(View.GONE);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // groupId stays null when the argument is absent and is passed to the list request as
            // is.
            groupId = arguments.getString("groupId");
        }
        newOrderListAdapter = new NewOrderListAdapter(getActivity(), dataBeanList, new NewOrderListAdapter.GrabOnClick() {
            @Override
            public void onClick(String id, int deliveryFlag, int type, String changeAccept, boolean yesOrNo) {
                // A non-empty changeAccept means an order offered to this courier: yesOrNo accepts
                // or refuses it. Otherwise type 13 is confirmed or refused, and the listed types
                // are grabbed. Any other type does nothing.
                if (!TextUtils.isEmpty(changeAccept)) {
                    if (yesOrNo) {
                        setChangeaccept(id);
                        if (deliveryFlag != 1) {
                            arrivalShop(id);
                        }
                    } else {
                        setChangeRefuse(id);
                    }
                } else {
                    if (type == 13) {
                        if (yesOrNo) {
                            sureOrder(id, deliveryFlag);
                            if (deliveryFlag != 1) {
                                arrivalShop(id);
                            }
                        } else {
                            refuseOrder(id);
                        }
                    } else if (type == 55 || type == 8 || type == 21 || type == 7 || type == 61 || type == 5 || type == 51) {//抢单
                        grabOrder(id, deliveryFlag);
                    }
                }
            }
        });
        listview.setAdapter(newOrderListAdapter);
        // BOTH enables pull-down for refresh and pull-up for loadMore.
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
                // Same header offset as the search list: the first order arrives at position 1.
                String orderNo = dataBeanList.get(position - 1).getOrderNo();
                if (TextUtils.isEmpty(orderNo)) return;
                JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER);
            }
        });

        //输入提货码点击键盘的完成 触发该回调
        pickUpCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String code = pickUpCode.getText().toString();
                    if (ValidateUtil.isNotNull(code)) {
                        //拉取订单
                        OrderUtil.pullOrderByCode(getActivity(), code, new OrderUtil.UpdateStatusCallback() {
                            @Override
                            public void success() {
                                getNewsOrder(false, 0l);
                            }
                        });
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard still performs its
                // default handling for Done.
                return false;
            }
        });
    }

    /***
     * 拒绝新订单
     */
    private void refuseOrder(String id) {
        OrderActions.setRefuseZBOrder(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    ToastUtil.showToast(getActivity(), "已拒绝！");
                    getNewsOrder(false, 0l);
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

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
     * 请求数据
     *
     * @param ismore         是否是加载更多的
     * @param lastCreateTime
     */
    private void getNewsOrder(final boolean ismore, final Long lastCreateTime) {

        if (null == sharePreferenceUtils) {
            sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        }
        String accessToken = SharePreferenceMethodUtils.getShareAccessToken();
        if (TextUtils.isEmpty(accessToken)) return;

        // Cancel any pending poll while this request is in flight; both onSuccess and onFailure
        // call startAuto, so at most one timer is queued once a response arrives.
        stopAuto();
        // ismore is sent as 1 or 0 and the cursor as a string. A refresh sends 0 and "0".
        OrderActions.getZBDemandList(groupId, (ismore ? 1 : 0), (lastCreateTime + ""), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (null == responseInfo || null == responseInfo.result) return;
                DemandBean orderBean = new Gson().fromJson(responseInfo.result, DemandBean.class);
                if (orderBean == null) return;

                if (1 == orderBean.getStatus()) {
                    // A refresh replaces the list only when the server answers with status 1; on
                    // an error status or a network failure the old rows stay visible.
                    if (!ismore) {
                        if (null != dataBeanList && dataBeanList.size() > 0) {
                            dataBeanList.clear();
                        }
                    }
                    if (null != orderBean.getData() && orderBean.getData().size() > 0) {
                        dataBeanList.addAll(orderBean.getData());
                    } else {
                        if (ismore) {
                            ToastUtil.showToast(getActivity(), "没有更多");
                        }
                    }
                    // Dedupe must run before juli and before the adapter update; load-more pages
                    // can repeat orders already on screen.
                    clearRepeatOrder();//清除重复
                    juli();
                    newOrderListAdapter.setmList(dataBeanList);
                    newOrderListAdapter.notifyDataSetChanged();

                    //搜索订单
                    if (ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")) {
                        String searchTxt = etSearchOrder.getText().toString();
                        if (ValidateUtil.isNotNull(searchTxt)) {
                            searchOrder(searchTxt);
                        }

                    }

                } else {
                    ToastUtil.showToast(getActivity(), orderBean.getError());
                }

                finishRefresh();
                startAuto();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                finishRefresh();
                startAuto();
            }
        });
    }

    /**
     * 清除重复
     */
    private void clearRepeatOrder() {
        // Keeps the first bean for each order number and drops null beans and beans with an empty
        // order number. With overlapping pages, for example orders A,B,C then B,C,D, the result is
        // A,B,C,D.
        List<DemandBean.DataBean> localDataListData = new ArrayList<>();
        List<String> orderNos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dataBeanList)) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                DemandBean.DataBean dataBean = dataBeanList.get(i);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getOrderNo()) && !orderNos.contains(dataBean.getOrderNo())) {
                    orderNos.add(dataBean.getOrderNo());
                    localDataListData.add(dataBean);
                }
            }
        }
        // Replaces the field with a new list instead of filtering in place. The adapter still
        // holds the old reference until setmList is called after this, so that call must stay
        // after clearRepeatOrder.
        dataBeanList = localDataListData;
    }

    /***
     * 完成刷新
     */
    private void finishRefresh() {
        try {
            // onRefreshComplete is posted to the list view and runs 100 ms later on the UI thread
            // rather than inline.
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

    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.GRAB_SUCCESS://刷新可抢列表
                getNewsOrder(false, 0l);
                break;
            case CommonEventKey.NEW_ORDER_ALARM:
                String msg = event.getValue();
                // Only "0", compared without case, disables the sound; any other value, including
                // empty or null, enables it.
                if (!TextUtils.isEmpty(msg) && "0".equalsIgnoreCase(msg)) {
                    keepAlarm = false;
                } else {
                    keepAlarm = true;
                }
                break;
            // Event 8 stops both polling and the sound loop; the only restart of the sound loop
            // shown here is in onCreateView.
            case CommonEventKey.logout:
                stopAuto();
                stopAlarm();
                break;
        }
    }

    private void loadMore(PullToRefreshBase<ListView> refreshView) {
        Long lastCreateTime = 0l;
        if (dataBeanList.size() > 0) {
            // Load-more cursor is the createTime of the last row; with an empty list it falls back
            // to 0, the same value a refresh sends.
            lastCreateTime = dataBeanList.get(dataBeanList.size() - 1).getCreateTime();
        }
        getNewsOrder(true, lastCreateTime);
    }

    public void refresh(PullToRefreshBase<ListView> refreshView) {
        getNewsOrder(false, 0l);
    }


    Handler handlerAlarm = new Handler();
    /**
     * Sound loop: the first run is 1,000 ms after startAlarm and then every 8,000 ms. keepAlarm
     * decides each time whether a sound actually plays.
     */
    Runnable runnableAlarm = new Runnable() {
        @Override
        public void run() {
            try {
                keepAlarm();
                handlerAlarm.postDelayed(this, 8000);
                sysCommon.print("新订单提示音");
            } catch (Exception e) {
            }
        }
    };

    /**
     * 计算距离
     */
    private void juli() {
        if (null == dataBeanList || dataBeanList.size() <= 0) return;

        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i) == null) continue;

            // Beans without an order type, or failing either coordinate check, keep whatever
            // length they already had.
            if (dataBeanList.get(i).getOrderType() == null) continue;

            double lat = dataBeanList.get(i).getShopLat();
            double lng = dataBeanList.get(i).getShopLng();
            if (ValidateUtil.isNotLatLng(lat, lng)) continue;

            // For order types 3 and 8, a shop latitude of 0 or below is replaced with the user's
            // stored position. Double.parseDouble throws if the stored value is null or not a
            // number, and the exception leaves onSuccess.
            if (dataBeanList.get(i).getOrderType() == 3 || dataBeanList.get(i).getOrderType() == 8) {
                if (lat <= 0) {
                    lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                    lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                }
            }

            double lat2 = dataBeanList.get(i).getLat();
            double lng2 = dataBeanList.get(i).getLng();
            if (ValidateUtil.isNotLatLng(lat2, lng2)) continue;

            // Distance runs from the shop, or the user's location, to the order's own coordinates.
            // It is rounded by changeDouble1 and stored on the bean for the adapter to show.
            double distance = DistributionUtils.getDistance(new NaviLatLng(lat, lng), new NaviLatLng(lat2, lng2));
            distance = DoubleUtil.changeDouble1(distance);
            dataBeanList.get(i).setLength(distance);
        }
        newOrderListAdapter.notifyDataSetChanged();
    }

    /**
     * 开始自动刷新
     */
    private void startAuto() {
        handler.removeCallbacks(runnable);
        // A list answer that arrives after the fragment left its activity starts no polling.
        if (getActivity() == null) {
            return;
        }
        handler.postDelayed(runnable, refreshTimeSpace);
    }

    private void stopAuto() {
        sysCommon.print("关闭刷新");
        handler.removeCallbacks(runnable);

    }

    /**
     * Polling loop: each run reposts itself every 10,000 ms, but getNewsOrder calls stopAuto
     * first, which removes that repost, and the response re-arms it through startAuto. The
     * effective interval is therefore 10 s after each response, not after each request. If the
     * access token is empty, getNewsOrder returns before stopAuto, so the repost stands and
     * polling continues every 10 s.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                getNewsOrder(false, 0l);
                handler.postDelayed(this, refreshTimeSpace);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAuto();
        stopAlarm();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /***
     * 有订单时播放提示音
     */
    private void keepAlarm() {
        if (!keepAlarm) return;
        // Sound plays only while the loaded list has at least one order.
        if ((dataBeanList != null && dataBeanList.size() > 0)) {
            sysCommonV2.playSound();
        }
    }

    /***
     * 开始提示音
     */
    private void startAlarm() {
        try {
            if (null == sharePreferenceUtils) sharePreferenceUtils = new SharePreferenceUtils(getActivity());
            // The saved preference sets the initial value; event 53 can change it later.
            keepAlarm = SharePreferenceMethodUtils.getNewOrderAlarm();
            handlerAlarm.removeCallbacks(runnableAlarm);
            handlerAlarm.postDelayed(runnableAlarm, 1000);
        } catch (Exception e) {
        }
    }

    /***
     * 结束提示音
     */
    private void stopAlarm() {
        handlerAlarm.removeCallbacks(runnableAlarm);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 拒绝待接单的订单
     *
     * @param id
     */
    private void setChangeRefuse(String id) {
        OrderActions.setRefuseZBChangeOrder(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    ToastUtil.showToast(getActivity(), "已拒绝！");
                    getNewsOrder(false, 0l);
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 接单待接单的订单
     *
     * @param id
     */
    private void setChangeaccept(String id) {
        OrderActions.sureZBChangeOrder(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    ToastUtil.showToast(getActivity(), "接单成功！");
                    getNewsOrder(false, 0l);
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /***
     * 确定订单
     *
     * @param id
     */
    private void sureOrder(String id, int deliveryFlag) {
        // An empty id sends no request and gives no feedback.
        if (TextUtils.isEmpty(id)) return;
        OrderActions.sureZBOrder(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    ToastUtil.showToast(getActivity(), "接单成功");
                    // Event 15 is also handled by this fragment's own onEventMainThread, so a
                    // successful confirm reloads the first page here as well as in other
                    // subscribers.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /***
     * 抢单
     *
     * @param id
     */
    private void grabOrder(final String id, final int deliveryFlag) {
        if (TextUtils.isEmpty(id)) return;
        OrderActions.grabZBOrder(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    ToastUtil.showToast(getActivity(), "抢单成功");
                    if (deliveryFlag != 1) {
                        arrivalShop(id);
                    }
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /***
     * 到店
     *
     * @param id
     */
    private void arrivalShop(String id) {
        OrderActions.arrivalShop(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean pack = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == pack.getStatus()) {
                    // On success the list is reloaded; the order is expected to leave this list
                    // once it has been grabbed.
                    getNewsOrder(false, 0l);
                } else {
                    ToastUtil.showToast(getActivity(), pack.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    public static class EXTRA_CODE {
        public static String I_SHOW_TOP = "showTop";
    }

    public static class EXTRA_CODE_VALUE {
        public static int TYPE_HIDE = 0;
        public static int TYPE_SHOW = 1;
    }
}
