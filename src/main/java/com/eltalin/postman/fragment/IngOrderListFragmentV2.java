/*
 * Loads and shows the order list selected by the posting argument. Pages come from
 * OrderActions.getGrabListV2 into dataBeanList, which is then deduplicated, given distances,
 * checked for alert sounds and, when enabled, grouped by shop before the adapter redraws. Row
 * buttons, the popup menu and shop-group actions route each order by its status to arrivalShop,
 * setStatus, tryFinishOrder/doFinishOrder or finishOrder2, and each of these server calls resets
 * checkRefreshFlag to "-1" and reloads on success. Reloads go through getOrderList, which skips
 * the request when checkRefreshFlag already equals the shared CheckRefreshData.CheckRefreshInfo
 * token; pull-down refresh and load-more bypass that check. A Handler tick repeats the load every
 * refreshTimeSpace milliseconds while auto refresh is on, and EventBus events force reloads or
 * start and stop the tick.
 */
package com.eltalin.postman.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.qrScanV2.CaptureActivity;
import com.common.sys.SysMetaDataUtils;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.bean.RefundOrderListBean;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.MergerShopOrderActivity;
import com.eltalin.postman.adapter.IngOrderListAdapter;
import com.eltalin.postman.adapter.ShopPaotuiIngOrderListAdapter;
import com.eltalin.postman.bean.CheckRefreshOrderBean;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.data.CheckRefreshData;
import com.eltalin.postman.utils.ActivityUtils;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.postman.utils.NavigationBarUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lifecycle order matters: onCreate reads posting, onCreateView registers for EventBus and builds
 * views, adapter and listeners, onResume and setUserVisibleHint trigger loads, and onDestroy stops
 * the polling tick and unregisters from EventBus.
 */
public class IngOrderListFragmentV2 extends BaseFragment implements View.OnClickListener{

    private View view;
    protected PullToRefreshListView lv_order;
    protected TextView tv_code;
    /**
     * Rows of the main list. clearRepeatOrder replaces this reference with a new list after every
     * successful fetch, which is why afterCheckGetOrderList hands the current reference back to
     * the adapter with setmList before notifying it.
     */
    protected List<DemandBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds either an IngOrderListAdapter or a ShopPaotuiIngOrderListAdapter, chosen once in
     * setAdapter; adapter-specific calls such as setmList or setMergerOrders check the concrete
     * type with instanceof first.
     */
    protected BaseAdapter ingOrderListAdapter;
    /**
     * Filtered rows for the search list. searchOrder clears and refills this same object instead
     * of replacing it, because the search adapter is built on it once and later only notified.
     */
    protected List<DemandBean.DataBean> searchDataBeanList = new ArrayList<>();
    protected BaseAdapter searchOrderListAdapter;
    /**
     * Written only by the no-argument getOrderList, from the first returned row, and printed by
     * startAuto; load-more cursors are read from the rows in loadMore, not from this field.
     */
    private Long createTime = 0L;
    /**
     * Delay in milliseconds between auto-refresh ticks, used both by startAuto and by the tick
     * when it reschedules itself.
     */
    private long refreshTimeSpace = 5000;
    /**
     * Runs the polling tick; stopAuto and startAuto both call removeCallbacks on it, which keeps
     * at most one tick pending at a time.
     */
    private Handler handler = new Handler();
    /**
     * Argument key under which the caller passes the value that onCreate stores in posting.
     */
    public static class EXTRA_CODE {
        public static String S_POSTING = "posting";
    }
    /**
     * Values compared against posting: "0" (PICKED_UP) changes how grouped rows and shop batches
     * are handled, and "1" (IN_DELIVERY) enables the menu button and the scan-to-finish item.
     */
    public static class EXTRA_CODE_VALUE {
        public static String PICKED_UP = "0";
        public static String IN_DELIVERY = "1";
    }
    /**
     * List selector sent with every getGrabListV2 request. It stays "1" when the fragment has no
     * arguments; otherwise it takes the S_POSTING value, which Bundle.getString returns as null
     * when the key is absent.
     */
    private String posting = "1";
    /**
     * Read from settings in initView; the value 1 makes tryFinishOrder show driver_confirm instead
     * of the other confirmation texts.
     */
    private int useLineCarStyle = 0;
    private SharePreferenceUtils sharedperferences;
    /**
     * Confirmation texts loaded from string resources in initView; tryFinishOrder picks one of
     * them according to useLineCarStyle and payType.
     */
    private String order_confirm = "";
    private String cash_order_confirm = "";
    private String driver_confirm = "";
    /**
     * Pay type of the row most recently routed to tryFinishOrder by a handler that records it; the
     * value "arrive" selects cash_order_confirm in the confirmation dialog.
     */
    private String payType = "";
    /**
     * When true, any row with a refund application makes a pass play the refund sound, without
     * consulting or updating the per-order counts in refundOrderMap.
     */
    private boolean refundSoundAll = false; //退款一直播放
    /**
     * Read in initData. With "1", load-more pages are appended at the end and loadMore takes the
     * cursor from the last row; any other value prepends pages and uses the first row.
     */
    private String postmanNewOrderSort = "0";
    /**
     * Maps an order number to how many passes have sounded its refund alert. Counts run 1 to 3
     * while sounding; orders restored from the database in initData start at 3, so they stay
     * quiet.
     */
    private ConcurrentHashMap<String,Integer> refundOrderMap = new ConcurrentHashMap<>();
    /**
     * Check token this fragment last loaded against. getOrderList skips the request when it equals
     * CheckRefreshData.CheckRefreshInfo, so writing "-1" before a reload forces a fetch whenever
     * the shared token holds any other value.
     */
    private String checkRefreshFlag = "";
    /**
     * Built lazily on the first showMenuWindow call and then reused, so which items are visible is
     * fixed by the settings read at that first build.
     */
    private PopupWindow menuPopupWindow;
    private ValueAnimator menuAnimator;
    /**
     * Anchor for the popup; the popup offsets come from the container's size together with
     * tvDaodaCode's position inside it.
     */
    private RelativeLayout rlContainer;
    /**
     * Toggles the popup menu; it is made visible and clickable only when the one-click-delivery
     * setting is "1" and posting is IN_DELIVERY.
     */
    private TextView tvDaodaCode;
    private FrameLayout llSearchOrder;
    private EditText etSearchOrder;
    private PullToRefreshListView lvOrderSearch;
    /**
     * Read once in initView. "1" shows the search box and makes every non-load-more fetch re-run
     * the search with the current text.
     */
    private String postManHasOrderSearch;
    /**
     * Re-read after every successful fetch, so a changed setting takes effect on the next load;
     * "1" enables mergeShopOrders.
     */
    private String psHasShopOrderMerge;
    /**
     * Maps the shop id, as text, to that shop's rows. mergeShopOrders rebuilds it on each
     * successful fetch with merging on, and it is set to null when merging is off.
     */
    private HashMap<String,ArrayList<DemandBean.DataBean>> mergerOrders;

    /**
     * Reads posting before any view exists, because initView, the menu and every row handler test
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            posting = getArguments().getString(EXTRA_CODE.S_POSTING);
        }
    }

    /**
     * Views are built before data because initData calls setAdapter and sets listeners on
     * lv_order, which initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ing_order_list,container,false);
        // onCreateView can run more than once for one fragment instance, and EventBus rejects a
        // second registration of the same subscriber, so the check keeps exactly one registration,
        // which onDestroy removes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return view;
    }
    /**
     * Toggles the popup menu anchored near tvDaodaCode: the first call builds it, later calls
     * either dismiss it or show it again with a scale-in animation.
     */
    private void showMenuWindow(){
        if(menuPopupWindow == null){
            // Items are configured only while the popup does not exist yet; later setting changes
            // do not alter an already built menu.
            View menuView = getLayoutInflater().inflate(R.layout.window_menu, null);
            TextView tvMenuOne = menuView.findViewById(R.id.tv_menuOne);
            TextView tvMenuTwo = menuView.findViewById(R.id.tv_menuTwo);
            TextView tvMenuThree = menuView.findViewById(R.id.tv_menuThree);
            // The first item appears only with the scan-confirm setting "1" and posting
            // IN_DELIVERY; it opens the capture screen in TYPE_FINISH mode and closes the menu.
            String postmanHasScanConfirmDelivery = SharePreferenceMethodUtils.getPostmanHasScanConfirmDelivery();
            if (ValidateUtil.isNotNull(postmanHasScanConfirmDelivery) && postmanHasScanConfirmDelivery.equals("1")) {
                if (ValidateUtil.isNotNull(posting) && EXTRA_CODE_VALUE.IN_DELIVERY.equals(posting)) {
                    tvMenuOne.setVisibility(View.VISIBLE);
                    tvMenuOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_FINISH);
                            menuPopupWindow.dismiss();
                        }
                    });
                }
            }
            // The third item, shown when the many-packet setting is "1", asks for confirmation and
            // then runs allArriveToPoint over the loaded rows.
            String hasManyPacket = SharePreferenceMethodUtils.getHasManyPacket();
            if (ValidateUtil.isNotNull(hasManyPacket) && hasManyPacket.equals("1")) {
                tvMenuThree.setVisibility(View.VISIBLE);
                tvMenuThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getContext());
                        // Both dialog buttons also dismiss the popup, so choosing either one
                        // closes the menu together with the dialog.
                        confirmDialog.setNegativeButton(GetTextUtil.getResText(getContext(),R.string.Cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                menuPopupWindow.dismiss();
                            }
                        });
                        confirmDialog.setPositiveButton(GetTextUtil.getResText(getContext(),R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                allArriveToPoint();
                                menuPopupWindow.dismiss();
                            }
                        });
                        confirmDialog.setTitle(GetTextUtil.getResText(getContext(),R.string.notifyTitle));
                        confirmDialog.setMessage(GetTextUtil.getResText(getContext(),R.string.allArriveTrip));
                        AlertDialog dialog = confirmDialog.create();
                        dialog.show();
                    }
                });

            }
            // The second item gets its listener whatever the settings are (its visibility comes
            // from the layout); confirming runs allArrive, which finishes eligible rows through
            // doFinishOrder.
            tvMenuTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getContext());
                    confirmDialog.setNegativeButton(GetTextUtil.getResText(getContext(),R.string.Cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            menuPopupWindow.dismiss();
                        }
                    });
                    confirmDialog.setPositiveButton(GetTextUtil.getResText(getContext(),R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            allArrive();
                            menuPopupWindow.dismiss();
                        }
                    });
                    confirmDialog.setTitle(GetTextUtil.getResText(getContext(),R.string.notifyTitle));
                    confirmDialog.setMessage(GetTextUtil.getResText(getContext(),R.string.allArriveTrip));
                    AlertDialog dialog = confirmDialog.create();
                    dialog.show();
                }
            });
            // The last constructor argument makes the popup focusable, and with outside touches
            // enabled a tap outside it closes the menu.
            menuPopupWindow = new PopupWindow(menuView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            menuPopupWindow.setOutsideTouchable(true);
        }
        // A second tap on the menu button while the popup is showing closes it instead of showing
        // it again.
        if(menuPopupWindow.isShowing()){
            menuPopupWindow.dismiss();
        }else{
            // The animator is created once and restarted on each show, scaling the content view
            // from 0.1 to 1 over 200 ms.
            if(menuAnimator == null){
                menuAnimator = ValueAnimator.ofFloat(0.1f,1f);
                menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        menuPopupWindow.getContentView().setScaleX(value);
                        menuPopupWindow.getContentView().setScaleY(value);
                    }
                });
                menuAnimator.setDuration(200);
            }
            menuAnimator.start();
            // The navigation bar height is added to the vertical offset so the popup is not placed
            // behind the bar when the device has one.
            int navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(getContext());
            // With Gravity BOTTOM|END the offsets count from the right and bottom edges. Example:
            // a 1080×1920 container with the button at left 900, top 1700 and no navigation bar
            // gives offsets 180 and 220, so the popup's bottom-right corner lands on the button's
            // top-left corner.
            menuPopupWindow.showAtLocation(rlContainer, Gravity.BOTTOM | Gravity.END,rlContainer.getWidth()-tvDaodaCode.getLeft(),rlContainer.getHeight()-tvDaodaCode.getTop()+navigationBarHeight);
        }

    }

    /**
     * Calls finishOrder2 for every loaded row whose status is 7, 61, 51 or 59 and leaves the
     * others. There is no distance check or confirmation, and each success triggers its own forced
     * reload.
     */
    private void allArriveToPoint() {
        if(ValidateUtil.isAbsList(dataBeanList)){
            for(int i =0 ;i<dataBeanList.size();i++) {
                if ((7 == dataBeanList.get(i).getOrderStatus()) || (61 == dataBeanList.get(i).getOrderStatus())||(51==dataBeanList.get(i).getOrderStatus())||(59==dataBeanList.get(i).getOrderStatus())) {
                    finishOrder2(dataBeanList.get(i).getOrderNo());
                }
            }
        }
    }
    /**
     * Finishes the remaining rows through doFinishOrder without the confirmation dialog. Skipped
     * rows are grouped rows when posting is "0" and the statuses that the row handlers send to
     * arrivalShop or setStatus.
     */
    private void allArrive() {
        if(ValidateUtil.isAbsList(dataBeanList)){
            for(int i =0 ;i<dataBeanList.size();i++){
                // In list "0", grouped rows are handled child by child through operaChildOrder by
                // the row buttons, so they are left out here.
                if ((dataBeanList.get(i).getGroupState() != null && dataBeanList.get(i).getGroupState().intValue() == 1) && posting.equals("0")) {
                    continue;
                }
                // 到店和取货状态的订单跳过
                if((8 == dataBeanList.get(i).getOrderStatus()) || ((23 == dataBeanList.get(i).getOrderStatus()) && (dataBeanList.get(i).getPostmanArrShopTime() == 0))||(56==dataBeanList.get(i).getOrderStatus()) || (66==dataBeanList.get(i).getOrderStatus()) ||(77 == dataBeanList.get(i).getOrderStatus()) || (21 == dataBeanList.get(i).getOrderStatus())||((23 == dataBeanList.get(i).getOrderStatus()) && (dataBeanList.get(i).getPostmanArrShopTime() > 0))||(58==dataBeanList.get(i).getOrderStatus())) {
                    continue;
                }
                // The arrival check runs only when the arrivals setting is "1" and the row has
                // non-null, non-zero coordinates; rows without coordinates pass unchecked.
                if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                    if(dataBeanList.get(i).getLat() != null && dataBeanList.get(i).getLng() != null && dataBeanList.get(i).getLat().doubleValue()!=0 && dataBeanList.get(i).getLng().doubleValue()!=0) {
                        Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                        double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(i).getLat(),dataBeanList.get(i).getLng())));
                        String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                        // The limit defaults to 0.5. A numeric setting replaces it after division
                        // by 1000, so "300" gives 0.3. A setting that fails to parse keeps 0.5,
                        // because the exception is swallowed.
                        double maxLongLength = 0.5d;
                        if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                            try {
                                maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                            } catch (Exception e) {
                            }
                        }
                        // The return leaves the whole method, not just this row: rows before it
                        // have already been sent to doFinishOrder, and rows after it are not
                        // processed.
                        if (v > maxLongLength) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.User_location_not_reached));
                            return;
                        }
                    }
                }
                doFinishOrder(dataBeanList.get(i).getOrderNo());
            }
        }
    }
    /**
     * Looks up the views, applies the visibility rules taken from settings and system version,
     * loads the confirmation texts, and wires the search box to searchOrder.
     */
    private void initView() {
        sharedperferences=new SharePreferenceUtils(getActivity());
        lv_order = (PullToRefreshListView) view.findViewById(R.id.lv_order);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        rlContainer = view.findViewById(R.id.rl_container);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty, null);
        lv_order.setEmptyView(emptyView);
        // tv_code is shown only when SysMetaDataUtils reports the value 3, since 3-sysVersion is
        // zero only then.
        int sysVersion = SysMetaDataUtils.getSysVersion(getActivity());
        if(3-sysVersion==0){
            tv_code.setVisibility(View.VISIBLE);
        }else{
            tv_code.setVisibility(View.GONE);
        }
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        order_confirm = getActivity().getString(R.string.order_confirm_finish);
        driver_confirm = getActivity().getString(R.string.driver_confirm_finish);
        cash_order_confirm = getActivity().getString(R.string.cash_order_confirm_finish);
        llSearchOrder = view.findViewById(R.id.fl_searchOrder);
        etSearchOrder = (EditText) view.findViewById(R.id.et_searchOrder);
        lvOrderSearch = (PullToRefreshListView) view.findViewById(R.id.lv_order_search);
        tvDaodaCode = view.findViewById(R.id.tv_daodaCode);
        // The menu button is wired only for the IN_DELIVERY list; in other lists it keeps its
        // layout visibility and has no click handler.
        String oneclickdelivery = SharePreferenceMethodUtils.getOneclickdelivery();
        if(ValidateUtil.isNotNull(oneclickdelivery) && oneclickdelivery.equals("1")){
            if(ValidateUtil.isNotNull(posting) && EXTRA_CODE_VALUE.IN_DELIVERY.equals(posting)){
                tvDaodaCode.setVisibility(View.VISIBLE);
                tvDaodaCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenuWindow();
                    }
                });
            }
        }
        psHasShopOrderMerge = SharePreferenceMethodUtils.getPsHasShopOrderMerge();
        postManHasOrderSearch = SharePreferenceMethodUtils.getPostManHasOrderSearch();
        // The search list shares the main list's empty view; it is assigned only when search is
        // enabled.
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
                // Text of 1 to 3 characters leaves the current view as it is. From 4 characters
                // on, each change switches to the search list and filters by the trimmed text, and
                // clearing the box returns to the main list. So "123" changes nothing, "1234"
                // filters, and deleting back to "123" keeps the last results shown.
                if(!TextUtils.isEmpty(s)){
                    if(s.length()>=4){
                        lvOrderSearch.setVisibility(View.VISIBLE);
                        lv_order.setVisibility(View.GONE);
                        searchOrder(s.toString().trim());
                    }
                }else{
                    lvOrderSearch.setVisibility(View.GONE);
                    lv_order.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Keeps the loaded rows whose telephone ends with the given text, so "1234" matches "5551234".
     * It filters dataBeanList as it stands, builds the search adapter and its listeners on first
     * use, and afterwards only notifies that adapter.
     */
    private void searchOrder(String phoneNumber){
        // Cleared even when no rows are loaded, so an empty main list gives an empty search
        // result.
        searchDataBeanList.clear();
        if(ValidateUtil.isAbsList(dataBeanList)){
            for(DemandBean.DataBean bean:dataBeanList){
                if(bean!=null && ValidateUtil.isNotNull(bean.getTelephone()) && bean.getTelephone().endsWith(phoneNumber)){
                    searchDataBeanList.add(bean);
                }
            }
        }
        if(searchOrderListAdapter == null){
            searchOrderListAdapter = new IngOrderListAdapter(getActivity(), searchDataBeanList, new IngOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNo, int position) {
                    // Two-argument handler. Grouped rows in list "0" go to operaChildOrder.
                    // Statuses 8, 56, 66, and 23 with no shop arrival time go to arrivalShop after
                    // a shop distance check. Statuses 77, 21, 58, and 23 with an arrival time go
                    // to setStatus. Anything else is checked against the customer coordinates and
                    // then sent to tryFinishOrder.
                    if (searchDataBeanList.get(position).getGroupState() != null && searchDataBeanList.get(position).getGroupState()==1 && posting.equals("0")) {
                        operaChildOrder(orderNo);
                    } else {
                        if ((8 == searchDataBeanList.get(position).getOrderStatus()) || ((23 == searchDataBeanList.get(position).getOrderStatus()) && (searchDataBeanList.get(position).getPostmanArrShopTime() == 0))||(56==searchDataBeanList.get(position).getOrderStatus()) || (66==searchDataBeanList.get(position).getOrderStatus())) {
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(searchDataBeanList.get(position).getShopLat() != null && searchDataBeanList.get(position).getShopLng() != null && searchDataBeanList.get(position).getShopLat().doubleValue()!=0 && searchDataBeanList.get(position).getShopLng().doubleValue()!=0) {
                                    // The user position is parsed from stored strings on every
                                    // check, so it reflects the latest stored location.
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(searchDataBeanList.get(position).getShopLat(),searchDataBeanList.get(position).getShopLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                        // A failed distance check only shows the toast;
                                        // arrivalShop is not called for this row.
                                        return;
                                    }
                                }
                            }
                            arrivalShop(orderNo);
                        } else if (77 == searchDataBeanList.get(position).getOrderStatus()) {
                            setStatus(orderNo);
                        } else if ((21 == searchDataBeanList.get(position).getOrderStatus())||((23 == searchDataBeanList.get(position).getOrderStatus()) && (searchDataBeanList.get(position).getPostmanArrShopTime() > 0))||(58==searchDataBeanList.get(position).getOrderStatus())) {
                            setStatus(orderNo);
                        } else {
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(searchDataBeanList.get(position).getLat() != null && searchDataBeanList.get(position).getLng() != null && searchDataBeanList.get(position).getLat().doubleValue()!=0 && searchDataBeanList.get(position).getLng().doubleValue()!=0) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(searchDataBeanList.get(position).getLat(),searchDataBeanList.get(position).getLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.User_location_not_reached));
                                        return;
                                    }
                                }
                            }
                            // Recorded before tryFinishOrder so the confirmation dialog can choose
                            // the cash text for "arrive" orders.
                            payType = searchDataBeanList.get(position).getPayType();
                            tryFinishOrder(orderNo);
                        }
                    }
                }

                // Three-argument handler; its second int is used as the row index. Grouped rows go
                // to operaChildOrder whatever posting is, statuses 8 and 56 go to arrivalShop
                // after the shop check, 77, 21 and 58 go to setStatus, and the rest go straight to
                // finishOrder2 with no distance check or confirmation.
                @Override
                public void onClick(String orderNo, int status, int isDaomen) {
                    if(searchDataBeanList.get(status).getGroupState() != null && searchDataBeanList.get(status).getGroupState()==1){
                        operaChildOrder(orderNo);
                    }else{
                        if ((8 == searchDataBeanList.get(status).getOrderStatus()||(56==searchDataBeanList.get(status).getOrderStatus()))) {
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(searchDataBeanList.get(status).getShopLat() != null && searchDataBeanList.get(status).getShopLng() != null && searchDataBeanList.get(status).getShopLat().doubleValue()!=0 && searchDataBeanList.get(status).getShopLng().doubleValue()!=0) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(searchDataBeanList.get(status).getShopLat(),searchDataBeanList.get(status).getShopLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                        return;
                                    }
                                }
                            }
                            arrivalShop(orderNo);
                        } else if (77 == searchDataBeanList.get(status).getOrderStatus()) {
                            setStatus(orderNo);
                        } else if ((21 == searchDataBeanList.get(status).getOrderStatus())||(58==searchDataBeanList.get(status).getOrderStatus())) {
                            setStatus(orderNo);
                        } else {
                            finishOrder2(orderNo);
                        }
                    }
                }

                @Override
                public void orderBackonClick(String orderNo, int status) {
                    orderBack(orderNo);
                }
            });
            // Only IngOrderListAdapter takes the list type and a merger listener; for search
            // results, tapping a merged item opens the merged-order screen through
            // JumpActivityUtils.
            if(searchOrderListAdapter instanceof IngOrderListAdapter){
                ((IngOrderListAdapter) searchOrderListAdapter).setType(posting);
                ((IngOrderListAdapter) searchOrderListAdapter).setMergerOrderListener(new IngOrderListAdapter.MergerOrderListener() {
                    @Override
                    public void onItemClick(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {
                        JumpActivityUtils.gotoShopMergerOrderActivity(getContext(),posting,orders);
                    }

                    @Override
                    public void onTakeGoods(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {

                    }

                    @Override
                    public void onArriveShop(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {

                    }
                });
            }
            lvOrderSearch.setAdapter(searchOrderListAdapter);
            // Pull gestures are disabled on the search list, and onRefreshComplete clears any
            // refreshing state it may show.
            lvOrderSearch.setMode(PullToRefreshBase.Mode.DISABLED);
            lvOrderSearch.onRefreshComplete();
            lvOrderSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions from the pull-to-refresh list are one above the row index, as the
                    // position-1 reads rely on, so position 1 opens row 0.
                    if(searchDataBeanList != null && searchDataBeanList.get(position-1) != null){
                        String orderNo = searchDataBeanList.get(position-1).getOrderNo();
                        if(TextUtils.isEmpty(orderNo))return;
                        JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, null);
                    }
                }
            });
        }else{
            // After the first build, notifying is enough because searchDataBeanList was refilled
            // in place.
            searchOrderListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the main adapter once per view creation, choosing the adapter class by the
     * hasShopPaotui setting. The handlers read dataBeanList at click time, so they see whatever
     * list the field holds after later fetches.
     */
    protected void setAdapter() {
        String hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
            // The ShopPaotui handlers do not route grouped rows: statuses 8 and 56 go to
            // arrivalShop after the shop distance check, 21 and 58 go to setStatus, and anything
            // else goes to tryFinishOrder here or to finishOrder2 in the three-argument variant.
            ingOrderListAdapter = new ShopPaotuiIngOrderListAdapter(getActivity(), dataBeanList, new ShopPaotuiIngOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNo, int status) {
                    // The status index here is the row position passed by the adapter.
                    if (dataBeanList.get(status).getOrderStatus().intValue() == 8||(56==dataBeanList.get(status).getOrderStatus())) {
                        if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                            if(dataBeanList.get(status).getShopLat() != null && dataBeanList.get(status).getShopLng() != null && dataBeanList.get(status).getShopLat().doubleValue()!=0 && dataBeanList.get(status).getShopLng().doubleValue()!=0){
                                Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(status).getShopLat(),dataBeanList.get(status).getShopLng())));
                                String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                double maxLongLength = 0.5d;
                                if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                    try {
                                        maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                    } catch (Exception e) {
                                    }
                                }
                                if (v > maxLongLength) {
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                    return;
                                }
                            }
                        }
                        arrivalShop(orderNo);
                    }
                    else if (dataBeanList.get(status).getOrderStatus().intValue() == 21||(58==dataBeanList.get(status).getOrderStatus())) {
                        setStatus(orderNo);
                    } else {
                        tryFinishOrder(orderNo);
                    }
                }

                @Override
                public void onClick(String orderNo, int status,int isDaomen) {
                    if (dataBeanList.get(status).getOrderStatus().intValue() == 8||(56==dataBeanList.get(status).getOrderStatus())) {
                        if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                            if(dataBeanList.get(status).getShopLat() != null && dataBeanList.get(status).getShopLng() != null && dataBeanList.get(status).getShopLat().doubleValue()!=0 && dataBeanList.get(status).getShopLng().doubleValue()!=0){
                                Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(status).getShopLat(),dataBeanList.get(status).getShopLng())));
                                String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                double maxLongLength = 0.5d;
                                if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                    try {
                                        maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                    } catch (Exception e) {
                                    }
                                }
                                if (v > maxLongLength) {
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                    return;
                                }
                            }
                        }
                        arrivalShop(orderNo);
                    }
                    else if (dataBeanList.get(status).getOrderStatus().intValue() == 21||(58==dataBeanList.get(status).getOrderStatus())) {
                        setStatus(orderNo);
                    } else {
                        finishOrder2(orderNo);
                    }
                }

                @Override
                public void orderBackonClick(String orderNo, int status) {
                    orderBack(orderNo);
                }
            });
        } else {
            // Routes exactly like the search list's handlers, but reads dataBeanList instead of
            // searchDataBeanList.
            ingOrderListAdapter = new IngOrderListAdapter(getActivity(), dataBeanList, new IngOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNo, int position) {
                    if (dataBeanList.get(position).getGroupState() != null && dataBeanList.get(position).getGroupState()==1 && posting.equals("0")) {
                        operaChildOrder(orderNo);
                    } else {
                        // These statuses need a shop arrival first, so the shop coordinates, not
                        // the customer ones, are checked against the limit.
                        if ((8 == dataBeanList.get(position).getOrderStatus()) || ((23 == dataBeanList.get(position).getOrderStatus()) && (dataBeanList.get(position).getPostmanArrShopTime() == 0))||(56 == dataBeanList.get(position).getOrderStatus()) || (66 == dataBeanList.get(position).getOrderStatus())) {
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(dataBeanList.get(position).getShopLat() != null && dataBeanList.get(position).getShopLng() != null && dataBeanList.get(position).getShopLat().doubleValue()!=0 && dataBeanList.get(position).getShopLng().doubleValue()!=0) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(position).getShopLat(),dataBeanList.get(position).getShopLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                        return;
                                    }
                                }
                            }
                            arrivalShop(orderNo);
                        } else if (77 == dataBeanList.get(position).getOrderStatus()) {
                            setStatus(orderNo);
                        } else if ((21 == dataBeanList.get(position).getOrderStatus())||((23 == dataBeanList.get(position).getOrderStatus()) && (dataBeanList.get(position).getPostmanArrShopTime() > 0))||(58 == dataBeanList.get(position).getOrderStatus())) {
                            setStatus(orderNo);
                        } else {
                            // Rows that reach this branch are checked against the customer
                            // coordinates and show the user-location toast when too far away.
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(dataBeanList.get(position).getLat() != null && dataBeanList.get(position).getLng() != null && dataBeanList.get(position).getLat().doubleValue()!=0 && dataBeanList.get(position).getLng().doubleValue()!=0) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(position).getLat(),dataBeanList.get(position).getLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.User_location_not_reached));
                                        return;
                                    }
                                }
                            }
                            payType = dataBeanList.get(position).getPayType();
                            tryFinishOrder(orderNo);
                        }
                    }


                }

                @Override
                public void onClick(String orderNo, int position, int isDaomen) {
                    // Unlike the two-argument handler, this variant sends grouped rows to
                    // operaChildOrder in every list, not only in list "0".
                    if (dataBeanList.get(position).getGroupState() != null && dataBeanList.get(position).getGroupState()==1) {
                        operaChildOrder(orderNo);
                    } else {
                        if ((8 == dataBeanList.get(position).getOrderStatus())||(56 == dataBeanList.get(position).getOrderStatus())) {
                            if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                                if(dataBeanList.get(position).getShopLat() != null && dataBeanList.get(position).getShopLng() != null && dataBeanList.get(position).getShopLat().doubleValue()!=0 && dataBeanList.get(position).getShopLng().doubleValue()!=0) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                                    double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(dataBeanList.get(position).getShopLat(),dataBeanList.get(position).getShopLng())));
                                    String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    double maxLongLength = 0.5d;
                                    if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                        try {
                                            maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (v > maxLongLength) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                        return;
                                    }
                                }
                            }
                            arrivalShop(orderNo);
                        } else if (77 == dataBeanList.get(position).getOrderStatus()) {
                            setStatus(orderNo);
                        } else if ((21 == dataBeanList.get(position).getOrderStatus())||(58 == dataBeanList.get(position).getOrderStatus())) {
                            setStatus(orderNo);
                        } else {
                            finishOrder2(orderNo);
                        }
                    }
                }

                @Override
                public void orderBackonClick(String orderNo, int position) {
                    orderBack(orderNo);
                }
            });
            // The merger listener set here is replaced by mergeShopOrders's listener whenever a
            // fetch completes with merging enabled.
            if(ingOrderListAdapter instanceof IngOrderListAdapter){
                ((IngOrderListAdapter) ingOrderListAdapter).setType(posting);
                ((IngOrderListAdapter) ingOrderListAdapter).setMergerOrderListener(new IngOrderListAdapter.MergerOrderListener() {
                    @Override
                    public void onItemClick(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {
                    }

                    @Override
                    public void onTakeGoods(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {

                    }

                    @Override
                    public void onArriveShop(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {

                    }
                });
            }
        }
        // The adapter is attached here, after both branches, so the list shows whichever adapter
        // was chosen.
        lv_order.setAdapter(ingOrderListAdapter);
    }

    /**
     * Sends the order back. The progress dialog covers the request and is hidden on both success
     * and failure; success shows a toast and forces a reload.
     */
    protected void orderBack(String orderId) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.orderBack(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response is parsed as CommonRequestResultBean, and only status 1 counts as
                // success; other statuses show the server's error text.
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    ToastUtil.showToast(getActivity(), "退回成功！");
                    checkRefreshFlag = "-1";
                    getOrderList(false, 0l);
                } else {
                    ToastUtil.showToast(getActivity(), bean.getError());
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
     * Called by operaChildOrder for each child order. It shows no progress dialog, so several
     * requests can run side by side, and each success forces its own reload.
     */
    protected void childOrderArrivalShop(String orderId){
        OrderActions.arrivalShop(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean bean =new Gson() .fromJson(responseInfo.result,CommonRequestResultBean.class);
                if(1==bean.getStatus()){
                    checkRefreshFlag = "-1";
                    getOrderList(false,0l);
                }else{
                    ToastUtil.showToast(getActivity(),bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(),getResources().getString(R.string.Network_connection_error));
            }
        });
    }
    /**
     * The child-order counterpart of setStatus, called per child by operaChildOrder, with no
     * progress dialog; each success forces its own reload.
     */
    private void setChildOrderStatus(String orderId){
        OrderActions.setOrderPull(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean bean =new Gson() .fromJson(responseInfo.result,CommonRequestResultBean.class);
                if(1==bean.getStatus()){
                    checkRefreshFlag = "-1";
                    getOrderList(false,0l);
                }else{
                    ToastUtil.showToast(getActivity(),bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(getActivity(),getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Marks arrival at the shop for one order behind a progress dialog; success forces a reload
     * and failure shows the server error or the network error.
     */
    protected void arrivalShop(String orderId) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.arrivalShop(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    checkRefreshFlag = "-1";
                    getOrderList(false,0l);
                } else {
                    ToastUtil.showToast(getActivity(), bean.getError());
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
     * Calls OrderActions.setOrderPull for rows the handlers route here, those with statuses 77,
     * 21, 58, or 23 with a shop arrival time, behind a progress dialog, and forces a reload on
     * success.
     */
    private void setStatus(String orderNo) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.setOrderPull(orderNo,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        sysCommon.print(responseInfo.result.toString());
                        CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                        if (1 == bean.getStatus()) {
                            checkRefreshFlag = "-1";
                            getOrderList(false,0l);
                        } else {
                            ToastUtil.showToast(getActivity(), bean.getError());
                        }
                        sysCommonV2.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
                        sysCommonV2.hideProgressDialog();
                    }
                });
    }

    /**
     * Reads the sort setting, builds the adapter, wires pull gestures and row taps, and seeds
     * refundOrderMap from the database before any list arrives.
     */
    private void initData() {
        postmanNewOrderSort = SharePreferenceMethodUtils.getPostManNewOrderSort();
        setAdapter();
        // BOTH enables pull-down, which calls refresh and always fetches, and pull-up, which calls
        // loadMore.
        lv_order.setMode(PullToRefreshBase.Mode.BOTH);
        lv_order.onRefreshComplete();
        lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh(refreshView);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore(refreshView);
            }
        });
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index is one below the reported position, matching the offset used in
                // the search list's tap handler.
                if(dataBeanList != null && (dataBeanList.get(position-1) != null)){
                    String orderNo = dataBeanList.get(position-1).getOrderNo();
                    if(TextUtils.isEmpty(orderNo))return;
                    JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, null);
                }
            }
        });
        // Refund orders saved earlier start at count 3, the value at which playRefundAndSureBySys
        // stops sounding for them, so they stay quiet after a restart.
        List<RefundOrderListBean> refundOrder = SysDBUtils.getInstance().getRefundOrder();
        if(ValidateUtil.isAbsList(refundOrder)){
            for(int i = 0;i<refundOrder.size();i++){
                RefundOrderListBean bean = refundOrder.get(i);
                if(bean != null && !ValidateUtil.isNull(bean.getOrderNo())){
                    refundOrderMap.put(bean.getOrderNo(),3);
                }
            }
        }
    }

    /**
     * Finishes one order, asking first when the finish-confirm setting is 1; an empty order number
     * does nothing.
     */
    private void tryFinishOrder(final String orderNo) {
        if(TextUtils.isEmpty(orderNo))return;
        // The dialog is shown only while the activity is alive and a context exists; otherwise, or
        // with the setting off, the order is finished immediately.
        if (SharePreferenceMethodUtils.getHasPostManFinishConfirm() == 1 && !ActivityUtils.isDestroy(getActivity()) && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            String firmMsg = order_confirm;
            // useLineCarStyle takes priority over payType; with neither condition, order_confirm
            // is shown.
            if (1 == useLineCarStyle) {
                firmMsg = driver_confirm;
            } else if ("arrive".equals(payType)) {
                firmMsg = cash_order_confirm;
            }
            builder.setMessage(firmMsg).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doFinishOrder(orderNo);
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            doFinishOrder(orderNo);
        }

    }

    /**
     * Finishes the order on the server behind a progress dialog; success forces a reload, posts
     * FINISH_ORDER for other subscribers and shows a success toast.
     */
    private void doFinishOrder(String orderNo) {
        sysCommonV2.showProgressDialog(getActivity());
        OrderActions.finishOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    checkRefreshFlag = "-1";
                    refreshList();
                    // FINISH_ORDER falls to the default case in this fragment's own event handler,
                    // so posting it does not trigger a second reload here.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Identify_successful));
                } else {
                    ToastUtil.showToast(getActivity(), bean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                sysCommonV2.hideProgressDialog();
            }
        });
    }
    /**
     * No progress dialog here; a failure shows the network error message. checkRefreshFlag is
     * reset before the reload that follows a success, so the gate does not skip it.
     */
    private void finishOrder2(String orderId) {
        if(TextUtils.isEmpty(orderId))return;
        // Each call runs independently, so allArriveToPoint and shopAllArriveToPoint start one
        // request per eligible row, and each success causes its own reload.
        OrderActions.finishOrderPoint(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    checkRefreshFlag = "-1";
                    refreshList();
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.Identify_successful));
                } else {
                    ToastUtil.showToast(getActivity(), bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }
    /**
     * synchronized covers only the check-and-set of checkRefreshFlag and the start of the request;
     * the response arrives later on its callback.
     */
    private synchronized void getOrderList(boolean isLoadMore,Long createTime) {
        // Example: with the shared token "abc" and the flag "-1", the flag becomes "abc" and a
        // fetch starts; a second call then finds "abc" equal and only finishes the refresh
        // animation. A missing shared token lets every call through.
        if (!isLoadMore&&ValidateUtil.isNotNull(CheckRefreshData.CheckRefreshInfo)) {
            if (!CheckRefreshData.CheckRefreshInfo.equals(checkRefreshFlag)) {
                checkRefreshFlag = CheckRefreshData.CheckRefreshInfo;
                afterCheckGetOrderList(isLoadMore,createTime);
            } else {
                finishRefresh();
            }
        } else {
            afterCheckGetOrderList(isLoadMore,createTime);
        }
    }
    /**
     * Loads a grouped order's detail and sends each child order to the right single-order call;
     * there is no distance check on this path.
     */
    private void operaChildOrder(String orderNo) {
        OrderActions.getOrderInfo(orderNo, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("订单详情", responseInfo.result.toString());
                OrderDetailBean infoBean = new Gson().fromJson(responseInfo.result, OrderDetailBean.class);
                if(infoBean != null && infoBean.getInfo() != null){
                    try {
                        if (1 == infoBean.getStatus()) {
                            if (infoBean.getInfo().getGroupState() != null && infoBean.getInfo().getGroupState() == 1 && infoBean.getInfo().getOrderInfoList() != null && infoBean.getInfo().getOrderInfoList().size() > 0) {
                                // The arrival time comes from the group order, not from each
                                // child, and stays 0 when missing or not positive; it decides
                                // which way status-23 children go.
                                Long postmanArrShopTime = 0l;
                                if(infoBean.getInfo().getPostmanArrShopTime() != null && infoBean.getInfo().getPostmanArrShopTime()>0){
                                    postmanArrShopTime = infoBean.getInfo().getPostmanArrShopTime();
                                }
                                for (OrderDetailBean.InfoBean.OrderInfoListBean orderInfoListBean : infoBean.getInfo().getOrderInfoList()) {
                                    // Statuses 21, 58, 51, and 23 with a group arrival time go to
                                    // setChildOrderStatus; 8, 56, and 23 without one go to
                                    // childOrderArrivalShop; other children are left alone.
                                    if ((21 == orderInfoListBean.getOrderStatus()) || ((23 == orderInfoListBean.getOrderStatus()) && (postmanArrShopTime > 0)) || (58 == orderInfoListBean.getOrderStatus()) || (51 == orderInfoListBean.getOrderStatus())) {
                                        setChildOrderStatus(orderInfoListBean.getOrderNo());
                                    } else if ((8 == orderInfoListBean.getOrderStatus()) || ((23 == orderInfoListBean.getOrderStatus()) && (postmanArrShopTime == 0)) || (56 == orderInfoListBean.getOrderStatus())) {
                                        childOrderArrivalShop(orderInfoListBean.getOrderNo());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.eTag(e.getMessage());
                    }
                }
            }

            // Failure is ignored: no message is shown and no reload happens.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Performs the actual fetch: it re-runs any active search, pauses the tick, requests a page,
     * and on success rebuilds dataBeanList through dedup, distances, alert sounds and optional
     * shop merging before redrawing.
     */
    private void afterCheckGetOrderList(boolean isLoadMore,Long createTime) {
        // The search re-run uses the rows held before this fetch completes, and the text is not
        // trimmed here as it is in the text watcher.
        if(ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")){
            String s = etSearchOrder.getText().toString();
            if(ValidateUtil.isNotNull(s)){
                searchOrder(s);
            }
        }
        // Cancels a tick pending at this moment; both callbacks schedule a fresh one when the
        // auto-refresh setting is "1".
        stopAuto();
        // Mode 1 for load-more and 0 otherwise; the cursor is sent as text, so a full reload sends
        // "0".
        OrderActions.getGrabListV2(isLoadMore ? 1:0 , createTime+"", posting, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                System.out.println("已抢订单" + responseInfo.result.toString());
                if(posting.equals(EXTRA_CODE_VALUE.PICKED_UP)){
                    LogUtils.eTag("已抢订单", responseInfo.result);
                }
                DemandBean bean = new Gson().fromJson(responseInfo.result, DemandBean.class);
                if (1 == bean.getStatus()) {
                    // A full reload (not load-more, cursor 0) empties the list before the new page
                    // is added; load-more keeps the existing rows.
                    if (!isLoadMore && dataBeanList != null && dataBeanList.size() > 0 && createTime==0) {
                        dataBeanList.clear();
                    }
                    if((bean.getData()) != null && (bean.getData().size() > 0 )){
                        if(isLoadMore){
                            // With postmanNewOrderSort "1", a page is appended at the end;
                            // otherwise it goes in front. loadMore takes its cursor from the same
                            // end.
                            if(postmanNewOrderSort != null && "1".equalsIgnoreCase(postmanNewOrderSort)){
                                // Appending here matches loadMore taking its cursor from the last
                                // row when the sort setting is "1".
                                dataBeanList.addAll(bean.getData());
                            }else{
                                dataBeanList.addAll(0,bean.getData());
                            }
                        }else{
                            dataBeanList.addAll(bean.getData());
                        }
                    }else{
                        // An empty page on a full reload leaves the list empty, since it was
                        // cleared above; on load-more it shows the no-more toast.
                        if(isLoadMore){
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_more));
                        }
                    }
                    // Order matters: duplicates are removed first so distances and alerts are
                    // counted once per order, and merging then reorders the final list by shop.
                    clearRepeatOrder();
                    juli();
                    playRefundAndSureBySys();
                    psHasShopOrderMerge = SharePreferenceMethodUtils.getPsHasShopOrderMerge();
                    if(ValidateUtil.isNotNull(psHasShopOrderMerge) && psHasShopOrderMerge.equals("1")){
                        mergeShopOrders();
                    }else{
                        mergerOrders = null;
                    }
                    // clearRepeatOrder and mergeShopOrders leave dataBeanList as a new list
                    // object, so the adapter is handed the current reference before it is
                    // notified.
                    if(ingOrderListAdapter instanceof IngOrderListAdapter){
                        ((IngOrderListAdapter) ingOrderListAdapter).setmList(dataBeanList);
                    } else if (ingOrderListAdapter instanceof ShopPaotuiIngOrderListAdapter) {
                        ((ShopPaotuiIngOrderListAdapter) ingOrderListAdapter).setmList(dataBeanList);
                    }
                    ingOrderListAdapter.notifyDataSetChanged();
                }else{
                    // A non-1 status on a full reload clears the shown rows; on load-more the
                    // current rows stay.
                    if (!isLoadMore) {
                            if (dataBeanList != null && dataBeanList.size() > 0 && createTime == 0l) {
                                dataBeanList.clear();
                                ingOrderListAdapter.notifyDataSetChanged();
                            }
                    }
                }
                // Runs on both the success and the error-status path, so the pull indicator stops
                // either way.
                finishRefresh();
                if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                    startAuto();
                }

            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                finishRefresh();
                if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                    startAuto();
                }
                ToastUtils.showShort(R.string.Network_connection_error);
            }
        });

    }

    /**
     * Rebuilds dataBeanList keeping the first row for each order number and dropping null rows and
     * rows without an order number. Example: A, B, A, null, empty gives A, B.
     */
    private void clearRepeatOrder() {
        List<DemandBean.DataBean> listClear = new ArrayList<>();
        List<String> idMap = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dataBeanList)){
            for(int i = 0;i<dataBeanList.size();i++){
                DemandBean.DataBean dataBean = dataBeanList.get(i);
                if(dataBean!=null){
                    if(!TextUtils.isEmpty(dataBean.getOrderNo())){
                        // A linear contains check per row makes this quadratic in the row count;
                        // the first occurrence wins, so on load-more the older copy of a repeated
                        // order is the one kept.
                        if(!idMap.contains(dataBean.getOrderNo())){
                            idMap.add(dataBean.getOrderNo());
                            listClear.add(dataBean);
                        }
                    }
                }
            }
        }
        // Assigning a new list object here is why the adapter has to receive the list again
        // through setmList.
        dataBeanList = listClear;
    }

    /**
     * Groups rows by shop id, rewrites dataBeanList so each shop's rows sit together, and gives
     * IngOrderListAdapter the groups plus a listener that acts on a whole shop group at once; an
     * empty list leaves everything unchanged.
     */
    private void mergeShopOrders() {
        if(ValidateUtil.isAbsList(dataBeanList)){
            mergerOrders = new HashMap<>();
            for(DemandBean.DataBean bean : dataBeanList){
                // Keys are the shop id turned into text, so rows with the same id share one list.
                ArrayList<DemandBean.DataBean> dataBeans = mergerOrders.get(bean.getShopId() + "");
                if(dataBeans == null){
                    dataBeans = new ArrayList<>();
                    dataBeans.add(bean);
                    mergerOrders.put(bean.getShopId() + "",dataBeans);
                }else{
                    dataBeans = mergerOrders.get(bean.getShopId() + "");
                    if(dataBeans != null){
                        dataBeans.add(bean);
                    }
                }
            }
            // Rebuilt from the map, so shop groups follow HashMap iteration order rather than the
            // order received; within a group the received order is kept.
            dataBeanList.clear();
            Set<Map.Entry<String, ArrayList<DemandBean.DataBean>>> entries = mergerOrders.entrySet();
            for(Map.Entry<String, ArrayList<DemandBean.DataBean>> entry :entries){
                dataBeanList.addAll(entry.getValue());
            }
            // The groups and the working listener are given only to IngOrderListAdapter; a
            // ShopPaotui adapter keeps its flat rows.
            if(ingOrderListAdapter instanceof IngOrderListAdapter){
                ((IngOrderListAdapter) ingOrderListAdapter).setMergerOrders(mergerOrders);
                ((IngOrderListAdapter) ingOrderListAdapter).setMergerOrderListener(new IngOrderListAdapter.MergerOrderListener() {
                    @Override
                    public void onItemClick(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {
                        // Opens the merged-order screen with the list type, the group's rows and
                        // the tapped row's shop name as extras.
                        Intent intent = new Intent(getContext(), MergerShopOrderActivity.class);
                        intent.putExtra(MergerShopOrderActivity.EXTRA_CODE.S_POSTING, posting);
                        intent.putExtra(MergerShopOrderActivity.EXTRA_CODE.MERGER_ORDERS, orders);
                        intent.putExtra(MergerShopOrderActivity.EXTRA_CODE.SHOP_NAME, dataBean.getShopName());
                        startActivity(intent);
                    }

                    @Override
                    public void onTakeGoods(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {
                        // In list "0" taking goods runs the full per-status routing over the
                        // group; in other lists it only finishes qualifying rows through
                        // shopAllArriveToPoint, and only when the many-packet setting is "1".
                        if(posting.equals(EXTRA_CODE_VALUE.PICKED_UP)){
                            shopAllArrive(orders);
                        }else{
                            String hasManyPacket = SharePreferenceMethodUtils.getHasManyPacket();
                            if (ValidateUtil.isNotNull(hasManyPacket) && hasManyPacket.equals("1")) {
                                shopAllArriveToPoint(orders);
                            }
                        }
                    }

                    @Override
                    public void onArriveShop(DemandBean.DataBean dataBean, ArrayList<DemandBean.DataBean> orders) {
                        shopAllArrive(orders);
                    }
                });
            }
        }
    }
    /**
     * Group version of allArriveToPoint: it calls finishOrder2 for each row with status 7, 61, 51
     * or 59.
     */
    private void shopAllArriveToPoint(List<DemandBean.DataBean> dataBeans) {
        if(ValidateUtil.isAbsList(dataBeans)){
            for(int i=0;i<dataBeans.size();i++){
                if((7 ==dataBeans.get(i).getOrderStatus())||(61 ==dataBeans.get(i).getOrderStatus())||(51 ==dataBeans.get(i).getOrderStatus())||(59 ==dataBeans.get(i).getOrderStatus())){
                    finishOrder2(dataBeans.get(i).getOrderNo());
                }
            }
        }
    }
    /**
     * Applies the two-argument row handler's routing to every row in a shop group. A failed
     * distance check returns from the whole method, so rows before it have already been sent and
     * the rest of the group is not processed.
     */
    private void shopAllArrive(List<DemandBean.DataBean> dataBeans){
        if(ValidateUtil.isAbsList(dataBeans)){
            for(int i =0 ;i<dataBeans.size();i++){
                if((8 == dataBeans.get(i).getOrderStatus()) || ((23 == dataBeans.get(i).getOrderStatus()) && (dataBeans.get(i).getPostmanArrShopTime() == 0))||(56==dataBeans.get(i).getOrderStatus() || (66==dataBeans.get(i).getOrderStatus()))) {
                    if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                        if(dataBeans.get(i).getShopLat() != null && dataBeans.get(i).getShopLng() != null && dataBeans.get(i).getShopLat().doubleValue()!=0 && dataBeans.get(i).getShopLng().doubleValue()!=0){
                            Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                            Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                            double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat,userLng),new NaviLatLng(dataBeans.get(i).getShopLat(),dataBeans.get(i).getShopLng())));
                            String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                            double maxLongLength = 0.5d;
                            if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                try {
                                    maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                } catch (Exception e) {
                                }
                            }
                            if (v > maxLongLength) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.Shop_location_not_reached));
                                return;
                            }
                        }
                    }
                    // Each row's request runs independently with its own progress dialog and its
                    // own reload on success.
                    arrivalShop(dataBeans.get(i).getOrderNo());
                } else if (77 == dataBeans.get(i).getOrderStatus()) {
                    setStatus(dataBeans.get(i).getOrderNo());
                } else if ((21 == dataBeans.get(i).getOrderStatus())||((23 == dataBeans.get(i).getOrderStatus()) && (dataBeans.get(i).getPostmanArrShopTime() > 0))||(58==dataBeans.get(i).getOrderStatus())) {
                    // These statuses go to setStatus without a distance check, like status 77
                    // above.
                    setStatus(dataBeans.get(i).getOrderNo());
                } else {
                    if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){
                        if(dataBeans.get(i).getLat() != null && dataBeans.get(i).getLng() != null && dataBeans.get(i).getLat().doubleValue()!=0 && dataBeans.get(i).getLng().doubleValue()!=0){
                            Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                            Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                            double v = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat,userLng),new NaviLatLng(dataBeans.get(i).getLat(),dataBeans.get(i).getLng())));
                            String postmanArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                            double maxLongLength = 0.5d;
                            if (ValidateUtil.isNotNull(postmanArrivalsDistance)) {
                                try {
                                    maxLongLength = Double.valueOf(postmanArrivalsDistance) / 1000.0;
                                } catch (Exception e) {
                                }
                            }
                            if (v > maxLongLength) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.User_location_not_reached));
                                return;
                            }
                        }
                    }
                    // payType is overwritten for each row, so each tryFinishOrder call uses its
                    // own row's pay type for the dialog text.
                    payType = dataBeans.get(i).getPayType();
                    tryFinishOrder(dataBeans.get(i).getOrderNo());
                }
            }
        }
    }

    /**
     * The cursor is the createTime of the row at the end where pages are added (the last row
     * with postmanNewOrderSort "1", else the first), or 0 when the list is empty.
     */
    private void loadMore(PullToRefreshBase<ListView> refreshView) {
        Long createTime = 0l;
        if(dataBeanList.size()>0){
            if("1".equalsIgnoreCase(postmanNewOrderSort)){
                // Example: with sort "1" and rows whose createTime values are 100 then 90, the
                // cursor is 90; with any other setting it is 100.
                createTime = dataBeanList.get(dataBeanList.size()-1).getCreateTime();
            }else{
                createTime = dataBeanList.get(0).getCreateTime();
            }
        }
        // Load-more skips the check-token gate inside getOrderList and always fetches.
        getOrderList(true,createTime);
    }

    /**
     * For each row, stores the distance from the start point to the customer as length and the
     * distance from the user to the start point as post_shopLength, both rounded by
     * DoubleUtil.changeDouble1.
     */
    private void juli() {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {

                double begin_lat = dataBeanList.get(i).getShopLat();
                double begin_lng = dataBeanList.get(i).getShopLng();
                // For orderType 3 with no shop latitude above 0, the user's position becomes the
                // start, so post_shopLength comes out as the distance from the user to the same
                // point, 0.
                if (dataBeanList.get(i).getOrderType() == 3) {
                    if (begin_lat <= 0d) {
                        begin_lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        begin_lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                    }
                }

                double end_lat = dataBeanList.get(i).getLat();
                double end_lng = dataBeanList.get(i).getLng();
                final NaviLatLng start = new NaviLatLng(begin_lat,begin_lng);
                final NaviLatLng end = new NaviLatLng(end_lat,end_lng);
                double distance = DoubleUtil.changeDouble1(DistributionUtils.getDistance(start, end));
                dataBeanList.get(i).setLength(distance);

                // Parsed for every row, so each row uses the stored position as it is at that
                // moment.
                Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());

                double postShopDistance = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng),new NaviLatLng(begin_lat,begin_lng)));
                dataBeanList.get(i).setPost_shopLength(postShopDistance);

            }
            // Notifying here updates the shown distances even on paths where no later notify
            // happens.
            ingOrderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-down refresh: it asks the server for the current check token, stores it in the flag and
     * the shared CheckRefreshData field when it changed, and fetches in every case, including when
     * the check fails.
     */
    private void refresh(final PullToRefreshBase<ListView> refreshView) {
        OrderActions.checkGetOrderList(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("检查刷新", responseInfo.result);
                CheckRefreshOrderBean bean = new Gson().fromJson(responseInfo.result, CheckRefreshOrderBean.class);
                // (getStatus()-1)==0 means status 1; a missing or empty info also falls back to a
                // plain fetch.
                if (bean != null && bean.getStatus() != null && (bean.getStatus() - 1) == 0 && ValidateUtil.isNotNull(bean.getInfo())) {
                    if (!checkRefreshFlag.equals(bean.getInfo())) {
                        checkRefreshFlag = bean.getInfo();
                        CheckRefreshData.CheckRefreshInfo = checkRefreshFlag;
                        afterCheckGetOrderList(false,0l);
                    } else {
                        afterCheckGetOrderList(false,0l);
                    }
                } else {
                    afterCheckGetOrderList(false,0l);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                afterCheckGetOrderList(false,0l);
            }
        });
    }

    /**
     * Goes through the gate without resetting the flag, so returning to the screen fetches only
     * when the shared token changed since the last load.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderList(false,0l);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops the pull indicator 100 ms later through the list's message queue; it runs after both
     * fetched and skipped loads.
     */
    private void finishRefresh() {
        lv_order.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_order.onRefreshComplete();
            }
        }, 100);
    }

    /**
     * Goes through the gate; callers set checkRefreshFlag to "-1" first so the reload is not
     * skipped.
     */
    private void refreshList() {
        getOrderList(false,0l);
    }

    /**
     * Stops polling before unregistering, so no later tick triggers a load after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAuto();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Becoming visible forces a reload. The adapter check limits this to after onCreateView,
     * because setUserVisibleHint can be called before the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && ingOrderListAdapter != null) {
            checkRefreshFlag = "-1";
            getOrderList(false,0l);
        }
    }

    /**
     * EventBus 2 delivers events to a method with this name on the main thread, so list and view
     * updates here run on the UI thread.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.logout:// 停止刷新
                // Logout only stops polling; the loaded rows stay.
                stopAuto();
                break;
            case CommonEventKey.ORDER_AUTO_REFRESH:// 是否自动刷新
                // The setting is read again when the event arrives, so the event only signals a
                // change and the stored value decides.
                if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                    startAuto();
                } else {
                    stopAuto();
                }
                break;
            case CommonEventKey.CONFIRM_DELIVERY:
                // Forces a fetch and then announces FINISH_ORDER, which this fragment ignores, so
                // one delivery confirmation causes a single reload here.
                checkRefreshFlag = "-1";
                refreshList();
                EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                break;
            case CommonEventKey.GRAB_SUCCESS:
                // Grab and pickup successes elsewhere change this list's contents, so both force a
                // fetch past the gate.
                checkRefreshFlag = "-1";
                getOrderList(false,0l);
                break;
            case CommonEventKey.PICKUP_SUCCESS:
                checkRefreshFlag = "-1";
                getOrderList(false,0l);
                break;
            default:
                break;
        }

    }
    @Override
    public void onClick(View v) {
    }

    /**
     * Alternate loader that requests cursor "-1", replaces all rows with the response, and records
     * the first row's createTime. It skips deduplication, merging and setmList, does nothing
     * without a stored access token, and ends the pull indicator only on failure.
     */
    private synchronized void getOrderList() {
        stopAuto();
        String accessToken = SharePreferenceMethodUtils.getShareAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // Mode 0 with cursor "-1" asks for a full list in one request.
            OrderActions.getGrabListV2(0, "-1", posting, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        System.out.println("已抢最新订单:" + responseInfo.result.toString());
                        DemandBean bean = new Gson().fromJson(responseInfo.result, DemandBean.class);
                        if (1 == bean.getStatus()) {
                            dataBeanList.clear();
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // The first returned row's createTime is kept in the field that
                                // startAuto prints.
                                createTime = bean.getData().get(0).getCreateTime();
                                dataBeanList.addAll(0, bean.getData());
                            }

                            juli();
                            playRefundAndSureBySys();
                            ingOrderListAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.showToast(getActivity(), bean.getError());
                        }

                        if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                            startAuto();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    finishRefresh();
                    if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
                        startAuto();
                    }
                }
            });
        }
    }
    /**
     * Scans the rows for four alert conditions — near-timeout, refund application, automatic
     * confirmation and customer urging — and plays at most one sound per condition per pass.
     * Orders already alerted are remembered in app-wide sets, in refundOrderMap and in the
     * database.
     */
    private void playRefundAndSureBySys() {
        if(ValidateUtil.isAbsList(dataBeanList)){
            // The silent sound plays on every pass with a non-empty list, before any alert is
            // checked.
            sysCommonV2.playSilentSoundReal();
            boolean hasTimeOutOrder = false;
            boolean hasAgentAppealOrder = false;
            boolean hasAutoSureOrder = false;
            boolean hasUrgeTimeOrder = false;
            for(int i = 0;i<dataBeanList.size();i++){
                DemandBean.DataBean dataBean = dataBeanList.get(i);
                if(dataBean!=null){
                    //接单超时提醒
                    long postmanRecTime = Long.parseLong(DateTimeUtils.timeStamp()) - dataBeanList.get(i).getPostmanSureTime();
                    // Defaults are 35 and 3 minutes, replaced by the row's own values when they
                    // are positive. Elapsed time is counted as the current timestamp minus
                    // getPostmanSureTime.
                    int agentPostmanOverTime = 35;
                    int alertPostmanTime =3;
                    if(dataBeanList.get(i).getAgentPostmanOverTime()!= null && dataBeanList.get(i).getAgentPostmanOverTime()>0){
                        agentPostmanOverTime = dataBeanList.get(i).getAgentPostmanOverTime();
                    }
                    if(dataBeanList.get(i).getAlertPostmanTime()!= null && dataBeanList.get(i).getAlertPostmanTime()>0){
                        alertPostmanTime = dataBeanList.get(i).getAlertPostmanTime();
                    }
                    long time = agentPostmanOverTime*60*1000-postmanRecTime;
                    // Counting in milliseconds, as the 60*1000 factors do, the defaults put the
                    // alert window between 32 and 34 minutes after getPostmanSureTime: 2,100,000
                    // minus the elapsed time must fall between 60,000 and 180,000.
                    if(time <= alertPostmanTime*60*1000 && time >= 60*1000){
                        //超时提醒
                        if(MyApplication.getInstance().getOutTimeOrderSet() == null){
                            // The app-wide set records orders already alerted so each one sounds
                            // the timeout once per process; the order is also saved to the
                            // database.
                            HashSet<String> integers = new HashSet<>();
                            integers.add(dataBean.getOrderNo());
                            MyApplication.getInstance().setOutTimeOrderSet(integers);
                            SysDBUtils.getInstance().saveOutTimeOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                        }else{
                            // 已提醒过的订单不再做后续检查
                            if(MyApplication.getInstance().getOutTimeOrderSet().contains(dataBean.getOrderNo())){
                                // This continue fires only for an order already alerted that is
                                // still inside the window, and it also skips that row's refund,
                                // auto-confirm and urge checks for this pass.
                                continue;
                            }
                            MyApplication.getInstance().getOutTimeOrderSet().add(dataBean.getOrderNo());
                            SysDBUtils.getInstance().saveOutTimeOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                        }
                        hasTimeOutOrder = true;
                    }
                    // 退款订单提醒
                    if(!hasAgentAppealOrder){
                        // Once one row has decided the refund sound for this pass, later rows are
                        // not counted, so their counters advance only on passes where no earlier
                        // row sounded.
                        if(dataBean.getIsRefundApply() != null && dataBean.getIsRefundApply() - 1 ==0){
                            if(refundSoundAll){
                                hasAgentAppealOrder = true;
                            }else{
                                String orderNo = dataBean.getOrderNo();
                                if(ValidateUtil.isNotNull(orderNo)){
                                    // Count trace for one order: absent gives 1 and sounds; 1
                                    // gives 2 and sounds; 2 gives 3, sounds and is saved to the
                                    // database; at 3 nothing changes and no sound plays. Each
                                    // refund order therefore sounds on three passes.
                                    if(refundOrderMap.containsKey(orderNo)){
                                        Integer integer = refundOrderMap.get(orderNo);
                                        if(integer==null){
                                            refundOrderMap.put(orderNo,1);
                                            hasAgentAppealOrder = true;
                                        }else{
                                            if(integer <= 2){
                                                refundOrderMap.put(orderNo,integer+1);
                                                hasAgentAppealOrder = true;
                                                if(integer+1 > 2){
                                                    SysDBUtils.getInstance().saveRefundOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                                                }
                                            }
                                        }
                                    }else{
                                        refundOrderMap.put(orderNo,1);
                                        hasAgentAppealOrder = true;
                                    }
                                }
                            }
                        }
                    }
                    //系统自动确认提醒
                    if(dataBean.getPostmanSureBySys() != null && dataBean.getPostmanSureBySys() > 0){
                        // Each auto-confirmed order sounds once per process: the set is created on
                        // first use, and an order already in it adds no sound; every new order is
                        // also saved to the database.
                        if(MyApplication.getInstance().getSysSureOrderSet() == null){
                            HashSet<String> integers = new HashSet<>();
                            integers.add(dataBean.getOrderNo());
                            MyApplication.getInstance().setSysSureOrderSet(integers);
                            SysDBUtils.getInstance().saveSysSureOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                            hasAutoSureOrder = true;
                        }else{
                            if(!MyApplication.getInstance().getSysSureOrderSet().contains(dataBean.getOrderNo())){
                                MyApplication.getInstance().getSysSureOrderSet().add(dataBean.getOrderNo());
                                SysDBUtils.getInstance().saveSysSureOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                                hasAutoSureOrder = true;
                            }
                        }
                    }
                    //催单提醒
                    if(dataBean.getUserUrgeTime() != null && dataBean.getUserUrgeTime() > 0){
                        // Urge alerts follow the same once-per-order rule with their own app-wide
                        // set and database table.
                        if(MyApplication.getInstance().getUrgeTimeOrderSet() == null){
                            HashSet<String> integers = new HashSet<>();
                            integers.add(dataBean.getOrderNo());
                            MyApplication.getInstance().setUrgeTimeOrderSet(integers);
                            SysDBUtils.getInstance().saveUrgeOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                            hasUrgeTimeOrder = true;
                        }else{
                            if(!MyApplication.getInstance().getUrgeTimeOrderSet().contains(dataBean.getOrderNo())){
                                MyApplication.getInstance().getUrgeTimeOrderSet().add(dataBean.getOrderNo());
                                SysDBUtils.getInstance().saveUrgeOrder(dataBean.getOrderNo(),dataBean.getCreateTime());
                                hasUrgeTimeOrder = true;
                            }
                        }
                    }
                }
            }
            // One sound per condition per pass, however many rows triggered it.
            if(hasTimeOutOrder){
                sysCommonV2.playTimeOutSound();
            }
            if(hasAgentAppealOrder){
                sysCommonV2.playRefundSound();
            }
            if(hasAutoSureOrder){
                sysCommonV2.playSystemSound();
            }
            if(hasUrgeTimeOrder){
                sysCommonV2.playUrgeOrderSound();
            }
        }
    }

    /**
     * Schedules the next tick refreshTimeSpace milliseconds from now, replacing any pending one.
     */
    private void startAuto() {
        System.out.println("开始刷新" + createTime);
        // Removing first keeps at most one tick pending however often startAuto is called.
        handler.removeCallbacks(runnable);
        // A list answer that arrives after the fragment left its activity starts no polling.
        if (getActivity() == null) {
            return;
        }
        // A tick that is already running is not affected; only the queued one is replaced.
        handler.postDelayed(runnable, refreshTimeSpace);
    }

    /**
     * Each tick asks for a fresh fix of the rider's position, reschedules itself and then goes
     * through the gate. When the gate lets the fetch
     * through, stopAuto drops this reschedule and the response's startAuto sets up the next tick
     * instead. Exceptions are swallowed, so a failing tick ends the chain until startAuto is
     * called again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // the client exists once the rider has accepted the privacy policy
                if (MyApplication.getInstance().mLocationClient != null) {
                    // Requests a new location fix before loading, so the stored user position used
                    // by the distance checks and juli can update between ticks.
                    MyApplication.getInstance().mLocationClient.startLocation();
                }
                // Goes through the gate without resetting the flag, so a tick fetches only when
                // the shared token differs from the last loaded one; otherwise it just ends the
                // pull indicator.
                getOrderList(false,0l);
                // Posted after getOrderList returns, so the stopAuto inside that call cannot
                // remove it; when a fetch was started, the startAuto in its response removes this
                // post and schedules a fresh 5000 ms delay.
                handler.postDelayed(this, refreshTimeSpace);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Removes only the queued tick; a tick that is running when this is called still reposts
     * itself at its end.
     */
    public void stopAuto() {
        System.out.println("关闭刷新");
        handler.removeCallbacks(runnable);
    }

}
