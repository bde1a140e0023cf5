/*
 * Shows the courier's list of new orders, polls the server every six seconds, and lets the courier
 * grab, accept or refuse an order from its row. onCreateView registers for EventBus events, builds
 * the views, then loads. Each load goes through getNewsOrder, then a check request unless loading
 * more, then afterCheckGetOrderList, which fetches the page, merges it into dataBeanList, drops
 * repeated order numbers, computes distances in juli and rebinds the adapter. isLastResponse keeps
 * at most one list request in flight, and each answer restarts the poll timer through startAuto.
 * Order actions that succeed reload the list, directly or through a GRAB_SUCCESS event, after
 * setting checkRefreshFlag to "-1".
 */
package com.eltalin.postman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.qrScanV2.CaptureActivity;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.CompanyOrderPriceListBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.postman.bean.manager.SignCompanyListBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.views.MyListView;
import com.eltalin.postman.activity.OrderDetailActivityV2;
import com.eltalin.postman.activity.TaskOrderDetailActivity;
import com.eltalin.postman.adapter.CompanyListAdapter;
import com.eltalin.postman.adapter.NewOrderListAdapterV2;
import com.eltalin.postman.bean.CheckRefreshOrderBean;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.data.CheckRefreshData;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Declared as a click listener, but its onClick is empty; clicks are handled by the listeners
 * attached in initView, initData, searchOrder and the two popups.
 */
public class NewOrderListFragmentV2 extends BaseFragment implements View.OnClickListener {

	private View view,contentView;
	private SharePreferenceUtils sharePreferenceUtils;
	private PullToRefreshListView listview;
    private PullToRefreshListView lvOrderSearch;
	private NewOrderListAdapterV2 newOrderListAdapter ;
    private NewOrderListAdapterV2 searchNewOrderListAdapter ;
    private CompanyListAdapter companyListAdapter;
    /**
     * Backs the main adapter and the phone search. clearRepeatOrder replaces this reference with a
     * new list, so each update hands the list to the adapter again with setDataList rather than
     * relying on the list passed at construction.
     */
    private List<DemandBean.DataBean> dataBeanList = new ArrayList<DemandBean.DataBean>();
    /**
     * Cleared and refilled in place by searchOrder and never reassigned, so notifying the search
     * adapter is enough after each search.
     */
    private List<DemandBean.DataBean> searchDataBeanList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Poll delay: 1000*6 = 6000 ms between a list answer and the next automatic load.
     */
    private long refreshTimeSpace = 1000*6;
    private FrameLayout llSearchOrder;
    private EditText etSearchOrder;
    /**
     * Sound switch read by keepAlarm: a NEW_ORDER_ALARM event with value "0" turns it off, any
     * other value turns it on, and startAlarm reloads it from preferences.
     */
    private boolean keepAlarm = true;
    /**
     * True when a listed order has status 13; keepAlarm then plays the system-order sound instead
     * of the plain one.
     */
    private boolean isHaveSystemOrder = false;
    /**
     * Companies the courier belongs to; read from SysDBUtils when empty and replaced by
     * getPostmanTypeList from the server.
     */
    private List<SignCompanyListBean.InfoBean.CompanyInfoListBean> companyInfoListBeanList = new ArrayList<>();
    /**
     * The courier's companies that also appear in the order's grab-able ids; shown in the company
     * popup, with prices written in by getCompanyListPrice.
     */
    private List<SignCompanyListBean.InfoBean.CompanyInfoListBean> companyInfoList = new ArrayList<>();
    private MyListView lv_listView;

    /**
     * List order: "1" appends later pages at the end and takes the load-more cursor from the last
     * row; any other value inserts them at the front and takes it from the first row.
     */
    private String postmanNewOrderSort ="0";
    /**
     * Last info string from the check request; writing "-1" makes the next non-empty info count as
     * new, so it is copied into CheckRefreshData.
     */
    private String checkRefreshFlag = "";
    private Long lastCheckTime = 0L;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_order_list_v2, container,
				false);
		// greenrobot EventBus throws when a subscriber registers twice, so the check lets
		// onCreateView run again for the same fragment.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// initView must come first because initData attaches adapters to the list views it finds,
		// and the first load needs newOrderListAdapter to exist.
		initView();
		initData();
        getNewsOrder(false,0L);
		return view;
	}
	
	@Override
	public void onClick(View v) {
	}
	
	private void initView() {
		listview = (PullToRefreshListView) view.findViewById(R.id.lv_order);
        system_bar_tint = (LinearLayout) view.findViewById(R.id.system_bar_tint);
        // The same empty view is later given to the search list when search is turned on.
        View emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pulltorefreshview_common_empty, null);
        listview.setEmptyView(emptyView);

        llSearchOrder = (FrameLayout) view.findViewById(R.id.fl_searchOrder);
        etSearchOrder = (EditText) view.findViewById(R.id.et_searchOrder);
        lvOrderSearch = (PullToRefreshListView) view.findViewById(R.id.lv_order_search);
        // The search box appears only when this preference is "1"; getNewsOrder checks the same
        // field before re-running a search.
        postManHasOrderSearch = SharePreferenceMethodUtils.getPostManHasOrderSearch();
        if(ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")){
            llSearchOrder.setVisibility(View.VISIBLE);
            lvOrderSearch.setEmptyView(emptyView);
        }
        etSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    // Filtering starts at four characters; one to three leave the current list on
                    // screen. The length is taken before trimming, so "123 " passes and searches
                    // for "123".
                    if(s.length()>=4){
                        lvOrderSearch.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        searchOrder(s.toString().trim());
                    }
                }else{
                    // An emptied box hides the search results and shows the full list again.
                    lvOrderSearch.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvCode = (TextView) view.findViewById(R.id.tv_code);
        String postManHasScanOrder = SharePreferenceMethodUtils.getPostManHasScanOrder();
        // The scan button is shown and wired only when this preference is "1" and the layout has
        // the view.
        if(ValidateUtil.isNotNull(postManHasScanOrder) && postManHasScanOrder.equals("1")){
            if(tvCode!=null){
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the camera permission is checked; the request uses mPermissions
                        // with code 2222, and onRequestPermissionsResult opens the scanner once it
                        // is granted.
                        String[] permissions = new String[]{Manifest.permission.CAMERA};
                        //判断权限是否已经授予
                        if (!PermissionsUtil.hasPermission(getContext(), permissions)) {
                            //没有权限，提示用户开启
                            requestPermissions(mPermissions, PERMISSON_REQUESTCODE);
                        }else{
                            // Already granted: open the scanner straight away in order-confirm
                            // mode.
                            CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_SURE_ORDER);
                        }
                    }
                });
            }
        }

	}

    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request.
     */
    private static final int PERMISSON_REQUESTCODE = 2222;
    private static final String[] mPermissions = new String[]{Manifest.permission.CAMERA};

    private LinearLayout system_bar_tint;
    /**
     * False while a list request is running; afterCheckGetOrderList returns at once in that state,
     * so overlapping polls, pulls and reloads send at most one list request.
     */
    public boolean isLastResponse = true;

    /**
     * Keeps dataBeanList rows whose telephone ends with the key, e.g. key "1234" keeps
     * "13800001234" and drops "13800001235"; null rows and rows with no telephone never match. It
     * reads the list as it is now, so results reflect the last completed load.
     */
    private void searchOrder(String str){
       searchDataBeanList.clear();
       if(ValidateUtil.isAbsList(dataBeanList)){
           for(DemandBean.DataBean dataBean:dataBeanList){
               if(dataBean!=null && ValidateUtil.isNotNull(dataBean.getTelephone())){
                   if(dataBean.getTelephone().endsWith(str)){
                       searchDataBeanList.add(dataBean);
                   }
               }
           }
       }

        // The search adapter and its list settings are built on the first search only; later
        // searches just notify it.
        if(searchNewOrderListAdapter ==null){
            searchNewOrderListAdapter = new NewOrderListAdapterV2(getActivity(), searchDataBeanList,
                    new NewOrderListAdapterV2.GrabOnClick() {
                        @Override
                        public void onClick( String orderNo, int orderMode, int orderStatus, String changeReason, boolean isConfirm,DemandBean.DataBean dataBean) {
                            if(SharePreferenceMethodUtils.getPostManIsWork() == 0){
                                ToastUtil.showToast(getActivity(),getResources().getString(R.string.Go_to_work_first));
                                return;
                            }
                            //拒绝与通过改派单
                            if(!TextUtils.isEmpty(changeReason)){
                                if (isConfirm) {
                                    setChangeaccept(orderNo);
                                    // arrivalShop starts at once, without waiting for the accept
                                    // answer; it is skipped only for orderMode 1.
                                    if(orderMode != 1)arrivalShop(orderNo);
                                }else{
                                    setChangeRefuse(orderNo);
                                }
                            }
                            //系统派单 拒绝与通过系统派单
                            else if(orderStatus == 13){
                                if (isConfirm) {
                                    sureOrder(orderNo,orderMode);
                                    if(orderMode != 1)arrivalShop(orderNo);
                                }else{
                                    // Remembered so the refuse popup's submit button knows which
                                    // order to refuse.
                                    orderNum = orderNo;
                                    showClassPopupWindow(system_bar_tint);
                                }
                            }else if( orderStatus==2 || orderStatus == 5 || orderStatus==16 || orderStatus==23 || orderStatus == 20){
                                String customSystemType = SharePreferenceMethodUtils.getCustomSystemType();
                                if("1".equals(customSystemType)){
                                    // A recommended company wins: the grab goes straight to it and
                                    // no company list is consulted.
                                    if(dataBean.getRecomCompanyId()!=null){
                                        grabOrder(orderNo,orderMode,dataBean.getRecomCompanyId()+"");
                                    }else{
                                        // The in-memory company list is loaded from the local
                                        // database only when it is empty.
                                        if(companyInfoListBeanList!=null&&companyInfoListBeanList.size()<=0){
                                            companyInfoListBeanList = SysDBUtils.getInstance().getCompanyInfoList();
                                        }
                                        if(companyInfoListBeanList.size()!=0){

                                            String[] orderCompanyList = {};
                                            if(!TextUtils.isEmpty(dataBean.getCanGrabCompanyIds())){
                                                orderCompanyList = dataBean.getCanGrabCompanyIds().split(",");
                                            }

                                            // One id, e.g. "12", grabs for that company directly.
                                            // Two or more, e.g. "12,15", or none at all (an empty
                                            // array) go to getPostmanTypeList, which asks the
                                            // server for the courier's companies.
                                            if(orderCompanyList.length ==1){
                                                grabOrder(orderNo,orderMode,orderCompanyList[0]);
                                            }else{
                                                getPostmanTypeList(orderCompanyList,orderNo,orderMode);
                                            }

                                            // Runs right after the grab or company lookup is
                                            // started, even while the company popup may still be
                                            // waiting for a choice.
                                            if(orderMode != 1)arrivalShop(orderNo);

                                        }else{
                                            ToastUtil.showToast(getActivity(),"您还没有加入公司，请先加入公司");
                                        }
                                    }

                                }else{
                                      // Outside custom system type "1", grabs carry no company id.
                                      grabOrder(orderNo,0,"");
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
                    // The click position counts the pull-to-refresh header row, so position 1 is
                    // index 0 of the list.
                    String orderNo = searchDataBeanList.get(position-1).getOrderNo();
                    if (TextUtils.isEmpty(orderNo)) {
                        return;
                    }
                    // isShowInternational "1" opens the generic order detail; otherwise the task
                    // detail gets the price and recommended company as strings, where a null
                    // company id becomes the text "null".
                    if(ValidateUtil.isNotNull(isShowInternational) && isShowInternational.equals("1")){
                        JumpActivityUtils.gotoOrderDetail(getActivity(),orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER);
                    }else{
                        Intent intent = new Intent(getActivity(), TaskOrderDetailActivity.class);
                        intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_ORDER_NO, orderNo);
                        intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_TYPE, TaskOrderDetailActivity.EXTRA_CODE_VALUE.ROB_ORDER);
                        intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_DELIVERY_PRICE, "" + searchDataBeanList.get(position-1).getDeliveryPrice());
                        intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_RECOMPANYID, "" + searchDataBeanList.get(position-1).getRecomCompanyId());
                        startActivity(intent);
                    }
                }
            });
        }else{
            searchNewOrderListAdapter.notifyDataSetChanged();
        }



    }

	private String orderNum;
    private String isShowInternational;
    private String postManHasOrderSearch;
	/**
	 * Reads arguments and preferences, builds the main adapter with the same action routing as the
	 * search adapter, and wires pull-to-refresh and row clicks. It must run after initView.
	 */
	private void initData() {

		sharePreferenceUtils = new SharePreferenceUtils(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both are sent with every list request; without arguments they stay empty strings.
            groupId =  bundle.getString("groupId");
            shopId =  bundle.getString("shopId");
        }

        postmanNewOrderSort = SharePreferenceMethodUtils.getPostManNewOrderSort();
        isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        newOrderListAdapter = new NewOrderListAdapterV2(getActivity(), dataBeanList,
                new NewOrderListAdapterV2.GrabOnClick() {
                    @Override
                    public void onClick( String orderNo, int orderMode, int orderStatus, String changeReason, boolean isConfirm,DemandBean.DataBean dataBean) {
                        if(SharePreferenceMethodUtils.getPostManIsWork() == 0){
                            ToastUtil.showToast(getActivity(),getResources().getString(R.string.Go_to_work_first));
                            return;
                        }
                        //拒绝与通过改派单
                        if(!TextUtils.isEmpty(changeReason)){
                            if (isConfirm) {
                                setChangeaccept(orderNo);
                                if(orderMode != 1)arrivalShop(orderNo);
                            }else{
                                setChangeRefuse(orderNo);
                            }
                        }
                        //系统派单 拒绝与通过系统派单
                        else if(orderStatus == 13){
                            if (isConfirm) {
                                sureOrder(orderNo,orderMode);
                                if(orderMode != 1)arrivalShop(orderNo);
                            }else{
                                orderNum = orderNo;
                                showClassPopupWindow(system_bar_tint);
                            }
                        }else if( orderStatus==2 || orderStatus == 5 || orderStatus==16 || orderStatus==23 || orderStatus == 20){
                            String customSystemType = SharePreferenceMethodUtils.getCustomSystemType();
                            if("1".equals(customSystemType)){
                                if(dataBean.getRecomCompanyId()!=null){
                                    grabOrder(orderNo,orderMode,dataBean.getRecomCompanyId()+"");
                                }else{
                                    if(companyInfoListBeanList!=null&&companyInfoListBeanList.size()<=0){
                                        companyInfoListBeanList = SysDBUtils.getInstance().getCompanyInfoList();
                                    }
                                    if(companyInfoListBeanList.size()!=0){

                                        String[] orderCompanyList = {};
                                        if(!TextUtils.isEmpty(dataBean.getCanGrabCompanyIds())){
                                            orderCompanyList = dataBean.getCanGrabCompanyIds().split(",");
                                        }

                                        if(orderCompanyList.length ==1){
                                            grabOrder(orderNo,orderMode,orderCompanyList[0]);
                                        }else{
                                            getPostmanTypeList(orderCompanyList,orderNo,orderMode);
                                        }

                                        if(orderMode != 1)arrivalShop(orderNo);

                                    }else{
                                        ToastUtil.showToast(getActivity(),"您还没有加入公司，请先加入公司");
                                    }
                                }

                            }else{
                                grabOrder(orderNo,0,"");
                            }
                        }

                    }
                });

		listview.setAdapter(newOrderListAdapter);
		// Mode BOTH: pulling down calls refresh, pulling up calls loadMore.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.onRefreshComplete();
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// refresh goes straight to afterCheckGetOrderList, skipping the check request and
				// the search re-run done by getNewsOrder.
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
				String orderNo = dataBeanList.get(position-1).getOrderNo();
				if (TextUtils.isEmpty(orderNo)) {
					return;
				}
                if(ValidateUtil.isNotNull(isShowInternational) && isShowInternational.equals("1")){
                    JumpActivityUtils.gotoOrderDetail(getActivity(),orderNo, OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER);
                }else{
                    Intent intent = new Intent(getActivity(), TaskOrderDetailActivity.class);
                    intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_ORDER_NO, orderNo);
                    intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_TYPE, TaskOrderDetailActivity.EXTRA_CODE_VALUE.ROB_ORDER);
                    intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_DELIVERY_PRICE, "" + dataBeanList.get(position-1).getDeliveryPrice());
                    intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_RECOMPANYID, "" + dataBeanList.get(position-1).getRecomCompanyId());
                    startActivity(intent);
                }

			}
		});
	}


    private String groupId = "";
    private String shopId = "";
    /**
     * Fetches the courier's companies, replaces the cached list in memory and, when the server
     * sends any, in the database, then picks the grab path: more than one company shows the
     * company popup, exactly one grabs with it, none shows a toast. A status other than 1 or
     * missing info does nothing.
     */
    private void getPostmanTypeList(String[] orderCompanyList, String orderNo, int orderMode) {
        String shareUserName = SharePreferenceMethodUtils.getShareUserName();
        MineActions.getPostmanTypeList(shareUserName, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                SignCompanyListBean result = gson.fromJson(responseInfo.result, SignCompanyListBean.class);
                if (1 == result.getStatus() && result.getInfo() != null) {
                    // Cleared even when the server list is empty, which then leads to the
                    // join-a-company toast below.
                    companyInfoListBeanList.clear();
                    if(result.getInfo().getCompanyInfoList()!=null && result.getInfo().getCompanyInfoList().size()>0){
                        SysDBUtils.getInstance().cleartCompanyInfoListBean();
                        SysDBUtils.getInstance().saveOrUpdateCompanyInfoListBean(result.getInfo().getCompanyInfoList());
                        companyInfoListBeanList.addAll(result.getInfo().getCompanyInfoList());
                    }

                    if(companyInfoListBeanList.size()>1){
                        companyInfoList.clear();
                        // Keeps companies whose id text equals one of the order's ids, e.g. a
                        // courier in 12, 15 and 20 with order ids "12,15" leaves 12 and 15. Ids
                        // are compared as exact strings, so " 15" would not match.
                        for (int i = 0; i < companyInfoListBeanList.size(); i++) {
                            for (int j = 0; j < orderCompanyList.length; j++) {
                                if( companyInfoListBeanList.get(i).getCompanyId().toString().equals(orderCompanyList[j])) companyInfoList.add(companyInfoListBeanList.get(i));
                            }

                        }
                        // The popup must be built first: getCompanyListPrice's answer refreshes
                        // the companyListAdapter that showCompanyList creates.
                        showCompanyList(system_bar_tint,orderNo);
                        getCompanyListPrice(orderNo);
                    }else if(companyInfoListBeanList.size()>0){
                        grabOrder(orderNo,orderMode,companyInfoListBeanList.get(0).getCompanyId()+"");
                    }else{
                        ToastUtil.showToast(getActivity(),"您还没有加入公司，请先加入公司");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    @Override
	public void onResume() {
		super.onResume();
        // Forces the next check answer to count as new after the fragment returns to the screen.
        checkRefreshFlag = "-1";
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Single entry point for loads from polling, events, visibility and order actions. It re-runs
	 * the phone search on the current list, then either goes straight to the list request (load
	 * more) or sends a check request first.
	 */
	private void getNewsOrder(boolean isLoadMore, Long createTime) {

        if(ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")){
            String searchKey = etSearchOrder.getText().toString();
            if(ValidateUtil.isNotNull(searchKey)) searchOrder(searchKey);
        }

        // A call within 2000 ms of lastCheckTime only ends the pull animation. lastCheckTime is
        // set only here and starts at 0, so the reload that follows a grab is never dropped.
        if(System.currentTimeMillis()-lastCheckTime<2000){
            lastCheckTime =System.currentTimeMillis();
            finishRefresh();
            return;
        }
        //如果是加载更多 直接加载数据
        if(isLoadMore){
            // Load more skips the check request and goes straight to the list request.
            afterCheckGetOrderList(isLoadMore,createTime);
        }else{
            // The check answer never blocks the load: every branch, failure included, calls
            // afterCheckGetOrderList. Its only other effect is to store a changed info string,
            // e.g. flag "-1" and info "abc" stores "abc", and a second "abc" stores nothing.
            OrderActions.checkGetOrderList( new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    LogUtils.eTag("检查刷新",responseInfo.result);
                    Gson gson = new Gson();
                    CheckRefreshOrderBean checkRefreshOrderBean =gson.fromJson(responseInfo.result, CheckRefreshOrderBean.class);
                    if(checkRefreshOrderBean!=null&&checkRefreshOrderBean.getStatus()!=null&&(1==checkRefreshOrderBean.getStatus())){

                        if(ValidateUtil.isNotNull(checkRefreshOrderBean.getInfo())){
                            if(!checkRefreshFlag.equals(checkRefreshOrderBean.getInfo())){
                                checkRefreshFlag = checkRefreshOrderBean.getInfo();
                                CheckRefreshData.CheckRefreshInfo = checkRefreshFlag;
                                afterCheckGetOrderList(isLoadMore,createTime);
                            }else{
                                afterCheckGetOrderList(isLoadMore,createTime);
                            }
                        }else{
                            afterCheckGetOrderList(isLoadMore,createTime);
                        }

                    }else{
                        afterCheckGetOrderList(isLoadMore,createTime);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    afterCheckGetOrderList(isLoadMore,createTime);
                }
            });
        }

	}



    /**
     * Sends the list request and merges the answer into dataBeanList. Nothing happens while a
     * request is in flight or when no access token is stored. A full refresh (isLoadMore false and
     * createTime 0) replaces the list; load more adds to it.
     */
    private void afterCheckGetOrderList(boolean isLoadMore, Long createTime) {
        if (!isLastResponse) {
            return;
        }
        if (sharePreferenceUtils == null)sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        if (!TextUtils.isEmpty(SharePreferenceMethodUtils.getShareAccessToken())) {
            // Removes the pending poll, including the one the poll runnable just queued; startAuto
            // queues the next one when this request ends, so the 6000 ms count starts from the
            // answer.
            stopAuto();
            this.isLastResponse = false;
            // The paging flag is 1 for load more and 0 otherwise; the cursor is sent as text, "0"
            // for a full refresh.
            OrderActions.getDemandList(groupId, shopId, isLoadMore ? 1 : 0, createTime + "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    isLastResponse = true;
                    if (responseInfo != null && responseInfo.result != null) {
                        Gson gson = new Gson();
                        DemandBean result = gson.fromJson(responseInfo.result, DemandBean.class);
                        if (null == result) {
                            // A null parse result empties the list only on a full refresh with
                            // rows present; a load-more answer leaves the list alone.
                            if (!isLoadMore && ValidateUtil.isAbsList(dataBeanList) && 0 == createTime) {
                                dataBeanList.clear();
                                newOrderListAdapter.setDataList(dataBeanList);
                                newOrderListAdapter.notifyDataSetChanged();
                            }
                            updateFloatWaiteNum(dataBeanList.size() + "");
                            finishRefresh();
                            startAuto();
                            return;
                        }

                        if (result.getStatus() != null && 1 == result.getStatus()) {

                            // A successful full refresh clears first, so the list becomes exactly
                            // the server page.
                            if (!isLoadMore && dataBeanList != null && dataBeanList.size() > 0 && createTime == 0) {
                                dataBeanList.clear();
                            }

                            if (result.getData() != null && result.getData().size() > 0) {

                                if (isLoadMore) {
                                    if(postmanNewOrderSort==null) postmanNewOrderSort = "0";
                                    // With sort "1", list [A, B] and page [C] become [A, B, C];
                                    // any other sort gives [C, A, B].
                                    if("1".equalsIgnoreCase(postmanNewOrderSort)){
                                        dataBeanList.addAll(result.getData());
                                    }else{
                                        dataBeanList.addAll(0,result.getData());
                                    }
                                }else{
                                    dataBeanList.addAll(result.getData());
                                }
                                // Merging can repeat order numbers across pages; this keeps the
                                // first of each and replaces dataBeanList with a new list.
                                clearRepeatOrder();
                                // This loop only ever sets the flag; keepAlarm runs next, so its
                                // sound choice uses this result or the one left by the previous
                                // juli, which clears and recomputes the flag right after.
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    if (dataBeanList.get(i) != null && dataBeanList.get(i).getOrderType() != null) {
                                        if (13 == dataBeanList.get(i).getOrderStatus()) {
                                            isHaveSystemOrder = true;
                                            break;
                                        }
                                    }
                                }
                                // A sound plays on every successful load that returns rows, when
                                // the sound switch allows it.
                                keepAlarm();
                                juli();

                            } else {
                                if (!isLoadMore && ValidateUtil.isAbsList(dataBeanList) && 0 == createTime) {
                                    dataBeanList.clear();
                                }
                            }

                            // setDataList is needed because clearRepeatOrder may have swapped the
                            // list object.
                            newOrderListAdapter.setDataList(dataBeanList);
                            newOrderListAdapter.notifyDataSetChanged();

                        } else {
                            // A status other than 1 shows the server's error and empties the list
                            // only on a full refresh; the end-of-load steps below still run.
                            ToastUtil.showToast(getActivity(), result.getError());
                            if (!isLoadMore && ValidateUtil.isAbsList(dataBeanList) && 0 == createTime) {
                                dataBeanList.clear();
                                newOrderListAdapter.setDataList(dataBeanList);
                                newOrderListAdapter.notifyDataSetChanged();
                            }
                        }
                    }else{
                        // A missing body is handled like a null parse result.
                        if(!isLoadMore&&ValidateUtil.isAbsList(dataBeanList)&&0==createTime){
                            dataBeanList.clear();
                            newOrderListAdapter.setDataList(dataBeanList);
                            newOrderListAdapter.notifyDataSetChanged();
                        }
                        updateFloatWaiteNum(dataBeanList.size()+"");
                        finishRefresh();
                        startAuto();
                        return;
                    }
                    updateFloatWaiteNum(dataBeanList.size()+"");
                    finishRefresh();
                    startAuto();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure the guard is released and polling restarts; a full refresh also
                    // empties the list.
                    isLastResponse = true;
                    finishRefresh();
                    startAuto();
                    if (!isLoadMore && ValidateUtil.isAbsList(dataBeanList) && 0 == createTime) {
                        dataBeanList.clear();
                        newOrderListAdapter.setDataList(dataBeanList);
                        newOrderListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    //如果有重复的orderNo需要清空
    private void clearRepeatOrder(){
        // Builds a new list keeping the first row for each order number in its original order;
        // null rows and rows with no order number are dropped, e.g. [A1, B2, A1'] gives [A1, B2].
        // The adapter still holds the old list until setDataList is called.
        List<DemandBean.DataBean> tempDataBeanList = new ArrayList<>();
        List<String> orderNoList = new ArrayList<>();

        if(!CollectionUtils.isEmpty(dataBeanList)){
            for (int i = 0; i <dataBeanList.size(); i++) {
                DemandBean.DataBean dataBean = dataBeanList.get(i);
                if(dataBean!=null && !TextUtils.isEmpty(dataBean.getOrderNo())){
                    if(!orderNoList.contains(dataBean.getOrderNo())){
                        orderNoList.add(dataBean.getOrderNo());
                        tempDataBeanList.add(dataBean);
                    }
                }

            }
        }
        dataBeanList = tempDataBeanList;
    }

    /**
     * 获取公司价格
     */
    private void getCompanyListPrice(String orderNo) {
        if(sharePreferenceUtils ==null) sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        String userName = SharePreferenceMethodUtils.getShareUserName();
        // Ids are joined with a trailing comma, e.g. 12 and 15 give "12,15,"; no companies give an
        // empty string.
        String companyIds = "";
        for (int i = 0; i <companyInfoList.size() ; i++) {
            companyIds +=companyInfoList.get(i).getCompanyId()+",";
        }
        OrderActions.getCompanyListPrice(userName, orderNo, companyIds, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    Gson gson = new Gson();
                    CompanyOrderPriceListBean result = gson.fromJson(responseInfo.result, CompanyOrderPriceListBean.class);
                    if (null == result) {
                        return;
                    }
                    if (1 == result.getStatus() && result.getData() != null && result.getData().size() > 0) {

                        // Each returned allowance is written onto every company in companyInfoList
                        // whose id compares equal; companies with no entry keep their previous
                        // price.
                        for (int i = 0; i <result.getData().size() ; i++) {
                            for (int j = 0; j <companyInfoList.size() ; j++) {
                                if(result.getData().get(i).getCompanyId() == companyInfoList.get(j).getCompanyId()){
                                    companyInfoList.get(j).setPeice(result.getData().get(i).getAllowance());
                                }
                            }
                        }

                        // Relies on showCompanyList having created companyListAdapter before this
                        // answer arrives.
                        companyListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getActivity(), result.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private void finishRefresh() {
        try {

            // Ends the pull animation 100 ms later through the list's message queue rather than at
            // once.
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
	 * greenrobot EventBus calls this on the main thread. Logout stops polling and the sound loop;
	 * NEW_ORDER_ALARM sets the sound switch; GRAB_SUCCESS, posted by sureOrder and grabOrder,
	 * reloads the list after resetting checkRefreshFlag.
	 */
	public void onEventMainThread(CommonEvent event) {
		switch (event.getKey()) {
			case CommonEventKey.logout: //停止自动刷新
			{
                stopAuto();
                stopAlarm();
            }
			break;
            case CommonEventKey.NEW_ORDER_ALARM: //禁止语音播报
            {
                String value = event.getValue();
                // Only the exact value "0" turns sound off; an empty or missing value turns it on.
                if(!TextUtils.isEmpty(value) && "0".equalsIgnoreCase(value))
                {
                    keepAlarm = false;
                }else{
                    keepAlarm = true;
                }

            }
            break;
            case CommonEventKey.GRAB_SUCCESS:
            {
                checkRefreshFlag = "-1";
                getNewsOrder(false,0L);
            }
            break;
			default:
				break;
		}
	}

	
	// 上拉加载更多
	private void loadMore(PullToRefreshBase<ListView> refreshView) {
		// The cursor is the createTime of the last row with sort "1", else of the first row; an
		// empty list sends 0. Because isLoadMore is true, a 0 cursor here never triggers the
		// clearing done for full refreshes.
		Long createTime = 0L;
		if(dataBeanList.size()>0){
            if(postmanNewOrderSort==null) postmanNewOrderSort = "0";
            if("1".equalsIgnoreCase(postmanNewOrderSort)){
                createTime = dataBeanList.get(dataBeanList.size()-1).getCreateTime();
            }else{
                createTime = dataBeanList.get(0).getCreateTime();
            }


        }
        getNewsOrder(true,createTime);
	}
	
	public void refresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down bypasses getNewsOrder, so there is no check request, no search re-run and no
        // 2000 ms gate.
        afterCheckGetOrderList(false,0L);
	}

	/**
	 * Walks dataBeanList once: recomputes isHaveSystemOrder, records each status-13 order in the
	 * app-wide set and the local database the first time it is seen, stores two distances per row,
	 * then rebinds the adapter. Rows that are null or have no orderType are skipped entirely.
	 */
	private void juli() {
        isHaveSystemOrder = false;
		if (dataBeanList != null && dataBeanList.size() > 0) {
			for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i) != null && dataBeanList.get(i).getOrderType() != null) {
                    if (13 == dataBeanList.get(i).getOrderStatus()) {
                        isHaveSystemOrder = true;
                        // The app-wide set is created on the first status-13 order; later orders
                        // are added and saved only when not yet in it, so each is saved once while
                        // the set lives.
                        if (MyApplication.getInstance().getSysSureOrderSet() == null) {
                            HashSet<String> sysSureOrderSet = new HashSet<String>();
                            sysSureOrderSet.add(dataBeanList.get(i).getOrderNo());
                            MyApplication.getInstance().setSysSureOrderSet(sysSureOrderSet);
                            SysDBUtils.getInstance().saveSysSureOrder(dataBeanList.get(i).getOrderNo(), dataBeanList.get(i).getCreateTime());
                        } else if (!MyApplication.getInstance().getSysSureOrderSet().contains(dataBeanList.get(i).getOrderNo())) {
                            MyApplication.getInstance().getSysSureOrderSet().add(dataBeanList.get(i).getOrderNo());
                            SysDBUtils.getInstance().saveSysSureOrder(dataBeanList.get(i).getOrderNo(), dataBeanList.get(i).getCreateTime());
                        }
                    }
                    double shopLat = dataBeanList.get(i).getShopLat();
                    double shopLng = dataBeanList.get(i).getShopLng();
                    // Rows whose shop coordinates make ValidateUtil.isNotLatLng return true keep
                    // their old distances.
                    if (ValidateUtil.isNotLatLng(shopLat, shopLng))
                        continue;
                    // For order types 3 and 8, a shop latitude of 0 or less that got past that
                    // check is replaced by the courier's saved position, so the courier-to-shop
                    // distance comes out as zero and length runs from the courier to the customer.
                    if ((3 == dataBeanList.get(i).getOrderType() || 8 == dataBeanList.get(i).getOrderType()) && shopLat <= 0) {
                        shopLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        shopLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                    }

                    double lat = dataBeanList.get(i).getLat();
                    double lng = dataBeanList.get(i).getLng();

                    if (ValidateUtil.isNotLatLng(lat, lng))
                        continue;

                    NaviLatLng startLatLng = new NaviLatLng(shopLat, shopLng);
                    NaviLatLng mylatLng = new NaviLatLng(Double.parseDouble(SharePreferenceMethodUtils.getUserLat()), Double.parseDouble(SharePreferenceMethodUtils.getUserLng()));
                    // length runs from shop to customer and post_shopLength from courier to shop,
                    // both passed through DoubleUtil.changeDouble1.
                    double length = DoubleUtil.changeDouble1(DistributionUtils.getDistance(startLatLng, new NaviLatLng(lat, lng)));
                    dataBeanList.get(i).setLength(length);

                    double post_shopLength = DoubleUtil.changeDouble1(DistributionUtils.getDistance(mylatLng, startLatLng));
                    dataBeanList.get(i).setPost_shopLength(post_shopLength);
                }
			}

			newOrderListAdapter.setDataList(dataBeanList);
			newOrderListAdapter.notifyDataSetChanged();
		}

	}

	private void startAuto() {
		// Removing first keeps at most one poll queued however often startAuto is called.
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
	 * Loads, then queues itself again; when afterCheckGetOrderList sends a request it removes that
	 * repeat, and startAuto queues a fresh one when the answer comes. An exception skips the
	 * repeat, so polling then resumes only through startAuto.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				getNewsOrder(false,0L);
				 handler.postDelayed(this, refreshTimeSpace);
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the poll and drops the event subscription so no more loads or events reach the
		// destroyed fragment.
		stopAuto();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible reloads, but only once initData has built the adapter, since this can
		// be called before the views exist.
		if(isVisibleToUser){
			if(newOrderListAdapter!=null){
                getNewsOrder(false,0L);
            }
		}
	}
    /**
     * Plays one sound when the switch is on and the list has rows: the system-order sound if
     * isHaveSystemOrder, the plain one otherwise.
     */
    private void keepAlarm() {
        if(!keepAlarm) return;
        if (dataBeanList != null && dataBeanList.size() > 0){
            if(isHaveSystemOrder){
                sysCommonV2.playSystemSound();
            }else{
                sysCommonV2.playSound();
            }
        }
	}

    Handler handlerAlarm = new Handler();
    /**
     * Repeats keepAlarm every 8000 ms once startAlarm queues it; stopAlarm removes it, and an
     * exception skips the repeat.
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
	private void startAlarm() {
		try {
			if (sharePreferenceUtils == null) {
				sharePreferenceUtils = new SharePreferenceUtils(getActivity());
			}
            // Reloads the sound switch from preferences, then restarts the loop with a first sound
            // after 1000 ms.
            keepAlarm = SharePreferenceMethodUtils.getNewOrderAlarm();
            handlerAlarm.removeCallbacks(runnableAlarm);
            handlerAlarm.postDelayed(runnableAlarm, 1000);
		} catch (Exception e) {
		}
	}

    private void stopAlarm() {
        handlerAlarm.removeCallbacks(runnableAlarm);
    }


    private void updateFloatWaiteNum(String s) {
    }
    /**
     * 拒绝
     * @param orderNo
     */
    private void setChangeRefuse(final String orderNo) {
        // The progress dialog stays up until the answer; on success the list is reloaded with
        // checkRefreshFlag reset.
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.setChangeRefuse(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                sysCommonV2.hideProgressDialog();
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == result.getStatus()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.rejected));
                    checkRefreshFlag = "-1";
                    getNewsOrder(false,0L);
                } else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });

    }

    /**
     * 同意
     * @param orderNo
     */
    private void setChangeaccept(final String orderNo) {
        // Accepting a reassignment reloads the list on success; the dialog is hidden after the
        // answer is handled either way.
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.setChangeaccept(orderNo,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == result.getStatus()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Order_successfully));
                    checkRefreshFlag = "-1";
                    getNewsOrder(false,0L);
                } else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });

    }

    /**
     * 接受派单
     */

    private void sureOrder(String orderNo, final int canRob) {

         LogUtils.eTag("接受派单",orderNo);
        // An empty order number returns before any dialog or request.
        if (TextUtils.isEmpty(orderNo))
        {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.sureOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                // Success stops the new-order sound and posts GRAB_SUCCESS; the list reloads
                // through onEventMainThread, not here.
                if (1 == result.getStatus()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Order_successfully));
                    sysCommonV2.stopSound();
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });

    }
    /**
     * 拒绝接受派单
     */
    private void refuseOrder(String orderNo, String words){
        // The popup closes first, even when the order number is empty and nothing is sent.
        sortPopupWindow.dismiss();
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        // words is the refusal reason typed into the popup; success reloads the list.
        OrderActions.refuseOrder(orderNo,words ,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == result.getStatus()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.rejected));
                    checkRefreshFlag = "-1";
                    getNewsOrder(false,0L);
                }
                else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                sysCommonV2.hideProgressDialog();
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * 抢单
     */
    final void grabOrder(String orderNo, final int canRob, String companyId) {
        // Package-visible so prompt listeners in this package can call it. Only orderNo and
        // companyId are sent, with companyId "" when no company applies; success posts
        // GRAB_SUCCESS, which reloads the list.
        if (TextUtils.isEmpty(orderNo))
        {
            return;
        }
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.grabOrder(orderNo, companyId,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == result.getStatus()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Grab_a_single_success));
                    sysCommonV2.stopSound();
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                } else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                sysCommonV2.hideProgressDialog();
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private EditText et_phone;
    private TextView tv_submit;
    private TextView tvCode;

    /**
     * 弹框
     */
    private void showClassPopupWindow(View parent) {
        // Builds a new full-screen popup each time and stores it in sortPopupWindow, which
        // showCompanyList also uses, so refuseOrder dismisses whichever popup was opened last.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_upload_abnormal, null);
        sortPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Tapping the popup's root view where no child takes the touch closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWindow.dismiss();
            }
        });
        // Returning false lets every touch go on to the popup's views.
        sortPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        // This background replaces the one set above.
        sortPopupWindow.setBackgroundDrawable(
                getResources().getDrawable(R.color.black_50));
        et_phone = (EditText) contentView.findViewById(R.id.et_phone);
        tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);

        et_phone.setHint(getResources().getString(R.string.Please_enter_rejection));

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank reason only shows a toast; otherwise refuseOrder is called with the
                // order saved in orderNum.
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    refuseOrder(orderNum,et_phone.getText().toString());
                } else {
                    ToastUtil.showToast(getContext(), getResources().getString(R.string.Please_enter_rejection));
                }
            }
        });
        sortPopupWindow.showAtLocation(parent,  Gravity.CENTER, 0, 0);
    }

    private PopupWindow sortPopupWindow;

    private void arrivalShop(final String orderNo) {

        // No progress dialog here; success resets checkRefreshFlag and reloads the list.
        OrderActions.arrivalShop(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                Gson gson = new Gson();
                CommonRequestResultBean result = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == result.getStatus()) {
                    checkRefreshFlag = "-1";
                    getNewsOrder(false,0L);
                } else {
                    ToastUtil.showToast(getActivity(), result.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });

    }

    private void showCompanyList(View parent, String orderNo) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_company_list, null);
        sortPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWindow.dismiss();
            }
        });
        sortPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        sortPopupWindow.setBackgroundDrawable(
                getResources().getDrawable(R.color.black_50));
        lv_listView = (MyListView) contentView.findViewById(R.id.lv_listView);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        // One-element array so the listeners below can write the chosen id; it starts empty.
        final String[] companyId = {""};



        companyListAdapter = new CompanyListAdapter(getActivity(),companyInfoList);
        lv_listView.setAdapter(companyListAdapter);
        lv_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped company as checked and remembers its id, e.g. tapping the
                // second row checks companyInfoList index 1 and clears the rest.
                for (int j = 0; j<companyInfoList.size(); j++) {
                    if(j == position){
                            companyInfoList.get(j).setCheck(true);
                            companyId[0] = companyInfoList.get(j).getCompanyId()+"";
                    }else{
                        companyInfoList.get(j).setCheck(false);
                    }
                }
                companyListAdapter.notifyDataSetChanged();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tap in this popup, a company still marked checked on the shared beans
                // is used, the last one found winning; with none, the grab is sent with an empty
                // id.
                if(TextUtils.isEmpty(companyId[0])){
                    for (int j = 0; j<companyInfoList.size(); j++) {
                         if( companyInfoList.get(j).isCheck()) {
                             companyId[0] = companyInfoList.get(j).getCompanyId() + "";
                         }
                    }
                }
                // Grabs with mode 0 and then closes the popup.
                grabOrder(orderNo,0,companyId[0]);
                sortPopupWindow.dismiss();
            }
        });
        sortPopupWindow.showAtLocation(parent,  Gravity.CENTER, 0, 0);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case PERMISSON_REQUESTCODE:{
                // Opens the scanner only when the first result is granted; a denial does nothing,
                // and other request codes go to the superclass.
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_SURE_ORDER);
                }
                break;
            }
            default:super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        }
    }
}
