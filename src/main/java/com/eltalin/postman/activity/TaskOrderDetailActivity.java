/*
 * Shows one delivery order to a courier and lets the courier act on it. The order is fetched from
 * the server by the order number passed in the intent, and its prices, addresses, timers, goods
 * lists and an AMap map fill a long scroll view. onCreate binds the views, and initData reads
 * intent extras and preferences and then calls getOrderDetail. Its success callback branches on
 * orderType (1, 15, or anything else) and stores orderStatus, phones, coordinates and
 * orderCompanyList, which the click handlers read later. The grab button's click picks
 * setChangeaccept, sureOrder or grabOrder from its label and orderStatus. When several companies
 * are eligible, it first shows a company popup and asks the server for per-company prices. Address
 * taps open MapChoiceWindow, and its built-in option takes a one-shot location fix before passing
 * start and end points to NavUtils.
 */
package com.eltalin.postman.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.adapter.OrderDetailAdapter;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.CompanyOrderPriceListBean;
import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.postman.bean.manager.SignCompanyListBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.MapContainer;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.views.MapChoiceWindow;
import com.eltalin.bdsh.views.MyExpandableListView;
import com.eltalin.bdsh.views.MyListView;
import com.eltalin.postman.adapter.CompanyListAdapter;
import com.eltalin.postman.adapter.orderDetail.OrderGoodsExpandListViewAdapter;
import com.eltalin.postman.adapter.orderDetail.TaskOrderDeailShopListAdapter;
import com.eltalin.postman.utils.NavUtils;
import com.eltalin.postman.utils.NumberFormatUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//配送中的任务详情 / 抢单任务详情
public class TaskOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_main_title;
    private TextView tv_main_right;
    private TextView tv_shopname;
    @BindView(R.id.ll_customer_info)
    LinearLayout llCustomerInfo;
    @BindView(R.id.tv_basic_money)
    TextView tvBasicMoney;
    @BindView(R.id.tv_traveling_time)
    TextView tvTravelTime;
    @BindView(R.id.tv_traveling_contact)
    TextView tvContact;
    @BindView(R.id.tv_traveling_count)
    TextView tv_travel_count;
    @BindView(R.id.tv_price_basics)
    TextView tvPriceBasics;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_price_prepaid)
    TextView tv_price_prepaid;
    @BindView(R.id.ll_all_money)
    LinearLayout llAllMoney;
    @BindView(R.id.ll_line_money)
    LinearLayout llLineMoney;
    @BindView(R.id.rl_price_prepaid)
    RelativeLayout rl_price_prepaid;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_type2)
    TextView tvOrderType2;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_address_user_phone)
    TextView tvAddressUserPhone;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_push_time2)
    TextView tvPushTime2;
    @BindView(R.id.tv_address_send_phone)
    TextView tvAddressSendPhone;
    @BindView(R.id.tv_address_send)
    TextView tvAddressSend;
    @BindView(R.id.tv_goods_list)
    TextView tvGoodsList;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_gratuity_price)
    TextView tvGratuity;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tv_order_time_errands)
    TextView tvOrderTimeErrands;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_special_price)
    TextView tvSpecialPrice;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    /**
     * The text on this button decides what onClick does with a tap, and getOrderDetail sets that
     * text, so the label doubles as the button's mode.
     */
    private TextView tv_grab;
    private TextView tv_refuse;
    /**
     * Flat goods list for a single order; for a grouped order getOrderDetail hides it in favour of
     * expandableListView.
     */
    private MyListView mylistview;
    private MapContainer map_container;
    /**
     * Holds the three order photos; getOrderDetail shows it only when the order's imagesSubmit
     * value equals 1.
     */
    private LinearLayout llPtImages;
    private ImageView imgPtimgOne;
    private ImageView imgPtimgTwo;
    private ImageView imgPtimgThree;
    @BindView(R.id.tv_otherNote)
    TextView tv_otherNote;
    private TextView tvPostManDeliveryMoney;
    private TextView tvPostManGoodsTypeMoney;
    private TextView tvPostManUrgentMoney;
    private TextView tvPostManWeightMoney;
    private TextView tvPostManXiaofeiMoney;
    private RelativeLayout rlPostManDeliveryMoney;
    private RelativeLayout rlPostManGoodsTypeMoney;
    private RelativeLayout rlPostManUrgentMoney;
    private RelativeLayout rlPostManWeightMoney;
    private RelativeLayout rlPostManXiaofeiMoney;
    @BindView(R.id.tv_order_time_service)
    TextView tv_order_time_service;
    @BindView(R.id.ll_rob_order)
    LinearLayout ll_rob_order;
    @BindView(R.id.lv_listView_shop)
    MyListView listView_shop;
    @BindView(R.id.lin_push_all)
    LinearLayout lin_push_all;
    @BindView(R.id.sv_scrollView)
    ScrollView sv_scrollView;
    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;
    @BindView(R.id.ll_shopReadyTime)
    LinearLayout llShopReadyTime;
    @BindView(R.id.tv_shopReadyTime)
    TextView tvShopReadyTime;

    /**
     * Read from the intent in initData; when it is null or empty, getOrderDetail, sureOrder and
     * grabOrder all return without sending a request.
     */
    private String orderNo = ""; //订单号
    /**
     * The shop and customer end points start at 0 and are overwritten by getOrderDetail or by
     * tapping a branch shop row; setLocation navigates only when both end values are above zero,
     * so before details arrive no navigation starts.
     */
    private Double latEndD_shop = (double) 0;//结束维度
    private Double lngEndD_shop = (double) 0;//结束经度
    private Double latEndD_user = (double) 0;//结束维度
    private Double lngEndD_user = (double) 0;//结束经度

    /**
     * Courier's current position, written only by the one-shot location callback in setLocation
     * just before navigation starts.
     */
    private Double latStartD = (double) 0;
    private Double lngStartD = (double) 0;

    /**
     * Place names handed to MapChoiceWindow together with the coordinates; filled from the shop
     * address and customer address of the loaded order.
     */
    private String poiName_shop = "";
    private String poiName_user = "";

    private OrderGoodsExpandListViewAdapter expandListViewAdapter;
    /**
     * Intent extra keys a caller uses to open this screen; S_TYPE is compared with
     * EXTRA_CODE_VALUE.ROB_ORDER to switch the screen into grab mode.
     */
    public static class EXTRA_CODE {
        public static String S_TYPE = "type";//抢单任务详情
        public static String S_ORDER_NO = "orderNo"; //订单号
        public static String S_DELIVERY_PRICE = "deliveryPrice"; //配送费 如果不为空直接显示
        public static String S_RECOMPANYID = "recomCompanyId"; //推荐的配送公司id
    }

    public static class EXTRA_CODE_VALUE {
        /**
         * When S_TYPE equals this value, getOrderDetail shows tv_grab with a grab or dispatch
         * label, and setView(1) hides the transfer action.
         */
        public static String ROB_ORDER = "robOrder";  //抢单跳进来的任务详情 --- 在操作栏按钮添加抢单、拒单
        public static String OVER = "over";
    }

    private static final int WITH_MAP = 1;     //设置过导航应用标志
    private static final int GAODE_MAP = 2;     //设置过高德地图应用标志
    private static final int GOGLE_MAP = 3;     //设置过高google地图应用标志
    private int useLineCarStyle = 0; //0默认配送方式 1组队配送方式
    /**
     * Courier share as a percentage string, replaced in initData from preferences; the orderType
     * 15 branch divides it by 100, so "80" gives a rate of 0.8.
     */
    private String postManRate = "100"; //配送员分成比比例 参考值100
    private String deliveryPrice = "";

    /**
     * When non-empty in multi-company mode, a grab goes straight to this company without showing
     * the company popup.
     */
    private String recomCompanyId = "";//订单列表中取到

    /**
     * All companies the courier is signed with, loaded from the local database in initData; the
     * grab path intersects it with orderCompanyList.
     */
    private List<SignCompanyListBean.InfoBean.CompanyInfoListBean> companyInfoListBeanList = new ArrayList<>();//保存后的配送公司列表
    /**
     * Company ids allowed to grab this order, split on commas from canGrabCompanyIds; stays an
     * empty array when the server sends none.
     */
    private String[] orderCompanyList = new String[0];
    /**
     * Intersection rebuilt on each grab tap and shown in the company popup, where each row also
     * holds a check flag and a price.
     */
    private List<SignCompanyListBean.InfoBean.CompanyInfoListBean> companyInfoList = new ArrayList<>();//保存后的配送公司列表

    private TaskOrderDeailShopListAdapter taskOrderDeailShopListAdapter;
    /**
     * Sub-orders of a grouped order; backs the branch shop list, and a row tap reads its shop
     * coordinates by position.
     */
    private List<OrderDetailBean.InfoBean.OrderInfoListBean> orderInfoListBeanList = new ArrayList<>();  //分店订单数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_order_detail);
        ButterKnife.bind(this);
        SystemBarTintManager.setTranslucentStatus(this);
        // AMap's MapView must receive onCreate with the saved state before setMap calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        // initView runs before initData because the detail request started in initData writes to
        // views that initView looks up.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        tv_grab = (TextView) findViewById(R.id.tv_grab);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        mylistview = (MyListView) findViewById(R.id.mylistview);
        map_container = (MapContainer) findViewById(R.id.map_container);
        llPtImages = (LinearLayout) findViewById(R.id.ll_ptImages);
        imgPtimgOne = (ImageView) findViewById(R.id.img_ptimgOne);
        imgPtimgTwo = (ImageView) findViewById(R.id.img_ptimgTwo);
        imgPtimgThree = (ImageView) findViewById(R.id.img_ptimgThree);
        tvPostManDeliveryMoney = (TextView) findViewById(R.id.tv_postManDeliveryMoney);
        tvPostManGoodsTypeMoney = (TextView) findViewById(R.id.tv_postManGoodsTypeMoney);
        tvPostManUrgentMoney = (TextView) findViewById(R.id.tv_postManUrgentMoney);
        tvPostManWeightMoney = (TextView) findViewById(R.id.tv_postManWeightMoney);
        tvPostManXiaofeiMoney = (TextView) findViewById(R.id.tv_postManXiaofeiMoney);
        rlPostManDeliveryMoney = (RelativeLayout) findViewById(R.id.rl_postManDeliveryMoney);
        rlPostManGoodsTypeMoney = (RelativeLayout) findViewById(R.id.rl_postManGoodsTypeMoney);
        rlPostManUrgentMoney = (RelativeLayout) findViewById(R.id.rl_postManUrgentMoney);
        rlPostManWeightMoney = (RelativeLayout) findViewById(R.id.rl_postManWeightMoney);
        rlPostManXiaofeiMoney = (RelativeLayout) findViewById(R.id.rl_postManXiaofeiMoney);

        // Back, grab, refuse and the right title action all route to this activity's onClick
        // switch.
        tv_main_title.setText(getResources().getString(R.string.order_details));
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(this);
        tv_grab.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);
    }

    /**
     * True when the stored custom system type is "1"; in that mode price rows ignore the courier
     * money and show the order's own price fields.
     */
    private boolean isCustomSystemType = false;

    @Override
    public void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // useLineCarStyle and postManRate come from preferences on each start, replacing the field
        // defaults.
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        postManRate = SharePreferenceMethodUtils.getPostManRate();
        orderNo = getIntent().getStringExtra(EXTRA_CODE.S_ORDER_NO);
        deliveryPrice = getIntent().getStringExtra(EXTRA_CODE.S_DELIVERY_PRICE);
        recomCompanyId = getIntent().getStringExtra(EXTRA_CODE.S_RECOMPANYID);
        // Empty recomCompanyId is what makes the grab path fall through to company selection
        // instead of grabbing directly.
        if ("null".equals(recomCompanyId)) { // the lists send a missing company as "" + null
            recomCompanyId = "";
        }
        // The field starts as an empty list, so on first entry the companies are always loaded
        // from the local database.
        if (companyInfoListBeanList != null && companyInfoListBeanList.size() <= 0) {//一单配多单 强制数据
            companyInfoListBeanList = SysDBUtils.getInstance().getCompanyInfoList();
        }
        // The branch shop adapter is attached while still empty; getOrderDetail fills it with
        // setData only for grouped orders.
        taskOrderDeailShopListAdapter = new TaskOrderDeailShopListAdapter(mContext);
        listView_shop.setAdapter(taskOrderDeailShopListAdapter);
        listView_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (orderInfoListBeanList != null && orderInfoListBeanList.size() >= position && orderInfoListBeanList.get(position) != null) {
                    // Overwrites the shared shop destination, so later shop navigation from the
                    // address views also targets this branch shop.
                    latEndD_shop = orderInfoListBeanList.get(position).getShopLat();
                    lngEndD_shop = orderInfoListBeanList.get(position).getShopLng();
                    poiName_shop = orderInfoListBeanList.get(position).getShopAddress();
                    choice_Map(view, "shop");
                }
            }
        });
        // Same preference that onClick checks again to decide between multi-company grabbing and a
        // plain grab with an empty company id.
        String userType = SharePreferenceMethodUtils.getCustomSystemType();
        if (ValidateUtil.isNotNull(userType) && userType.equals("1")) {
            isCustomSystemType = true;
        }
        // Called last so that isCustomSystemType and the shop list adapter are ready when the
        // response callback reads them.
        getOrderDetail(orderNo);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_shop_address://判断地图
                choice_Map(view, "shop");
                break;
            case R.id.ll_user_address://判断地图
                choice_Map(view, "user");
                break;
            case R.id.img_ptimgOne:
                // The index passed as the current item refers to the position in imageDatas, which
                // holds only the non-empty photo URLs in order one, two, three.
                if (imageDatas!=null&&imageDatas.size() > 0) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    intent.putExtra(PhotoActivity.PHOTODCURRENTITEM, 0);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.img_ptimgTwo:
                //显示
                if (imageDatas!=null&&imageDatas.size() > 0) {
                    Intent intent2 = new Intent(mContext, PhotoActivity.class);
                    intent2.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    intent2.putExtra(PhotoActivity.PHOTODCURRENTITEM, 1);
                    mContext.startActivity(intent2);
                }
                break;
            case R.id.img_ptimgThree:
                //显示
                if (imageDatas!=null&&imageDatas.size() > 0) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    intent.putExtra(PhotoActivity.PHOTODCURRENTITEM, 2);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_grab:
                // Routing compares the button's current text with string resources, so changing
                // those resource texts changes which action a tap runs.
                if (tv_grab.getText().equals(getResources().getString(R.string.order))) { //订单为待取货 执行接货操作
                    setChangeaccept(orderNo);
                } else if (tv_grab.getText().equals(getResources().getString(R.string.user_phone))) {//订单为已取货，这里为联系顾客
                    if (ValidateUtil.isNotNull(userPhone)) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone)));
                    }
                } else if (orderStatus != null) {
                    // Status 13 goes to sureOrder; getOrderDetail labels the button with the
                    // Syatem_PaiDan string for the same status.
                    if (orderStatus == 13) {//系统派单
                        sureOrder(orderNo);
                    } else if (orderStatus == 5 || orderStatus == 2 || orderStatus == 23 || orderStatus == 16 || orderStatus == 20) {//抢单
                        if ("1".equals(SharePreferenceMethodUtils.getCustomSystemType())) { //是否为一单多配
                            if (!TextUtils.isEmpty(recomCompanyId)) { //存在推荐的配送公司，抢单直接走
                                grabOrder(orderNo, recomCompanyId);
                                return;
                            } else {
                                // No popup is needed when the order names exactly one company or
                                // the courier has exactly one; the order's list wins. With
                                // canGrabCompanyIds "7", the grab uses "7" even if the courier has
                                // three companies.
                                if (orderCompanyList.length == 1 || companyInfoListBeanList.size() == 1) {
                                    if (orderCompanyList.length == 1) {
                                        grabOrder(orderNo, orderCompanyList[0]); //订单为一单多配   筛选可抢的订单
                                        return;
                                    } else {
                                        grabOrder(orderNo, companyInfoListBeanList.get(0).getCompanyId() + "");
                                        return;
                                    }
                                } else {
                                    // Cleared first so repeated taps do not pile up rows. With
                                    // signed ids 3, 5 and 9 and order ids "5" and "9", the list
                                    // becomes the companies 5 and 9, and an id listed twice in the
                                    // order adds its company twice.
                                    companyInfoList.clear();
                                    for (int i = 0; i < companyInfoListBeanList.size(); i++) {
                                        for (int j = 0; j < orderCompanyList.length; j++) {
                                            // Compares the company id's text with the split parts
                                            // exactly, so a part with spaces, like " 9" from "5,
                                            // 9", matches nothing.
                                            if (companyInfoListBeanList.get(i).getCompanyId().toString().equals(orderCompanyList[j])) {
                                                companyInfoList.add(companyInfoListBeanList.get(i));
                                            }
                                        }
                                    }
                                    // The popup is built first because it creates
                                    // companyListAdapter, which the price response then refreshes
                                    // with notifyDataSetChanged.
                                    showCompanyList(sv_scrollView, orderNo);
                                    getCompanyListPrice(orderNo);
                                }
                            }
                        } else {//未配置一单多配系统
                            // Outside multi-company mode the grab request carries an empty company
                            // id.
                            grabOrder(orderNo, "");
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Copied from the loaded order at the end of a successful detail load; the phone rows and the
     * grab button dial these numbers.
     */
    private String userPhone = "", shopPhone = "";
    private Integer orderStatus; //订单转态
    /**
     * Filled with each non-empty photo URL as the detail loads and passed whole to PhotoActivity.
     */
    private ArrayList<String> imageDatas = new ArrayList<String>();

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderNo) {
        // With no order number the screen stays unfilled and no error is shown.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        OrderActions.getOrderInfo(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                // Gson throws on malformed JSON, and nothing in this callback catches that.
                final OrderDetailBean bean = gson.fromJson(responseInfo.result, OrderDetailBean.class);
                // A null bean or a null info section leaves the screen untouched with no message;
                // only a parsed bean whose status is not 1 shows its error text.
                if (bean != null && bean.getInfo() != null) {
                    if (1 == bean.getStatus()) {
                        if (null != bean.getInfo() && null != bean.getInfo().getOrderPay()) {
                            // Each of the five courier pay rows is shown only when
                            // ValidateUtil.isNotNull accepts its value, independent of the order
                            // type.
                            if (ValidateUtil.isNotNull(bean.getInfo().getOrderPay().getPostManDeliveryMoney())) {
                                tvPostManDeliveryMoney.setText(bean.getInfo().getOrderPay().getPostManDeliveryMoney());
                                rlPostManDeliveryMoney.setVisibility(View.VISIBLE);
                            } else {
                                rlPostManDeliveryMoney.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getOrderPay().getPostManGoodsTypeMoney())) {
                                tvPostManGoodsTypeMoney.setText(bean.getInfo().getOrderPay().getPostManGoodsTypeMoney());
                                rlPostManGoodsTypeMoney.setVisibility(View.VISIBLE);
                            } else {
                                rlPostManGoodsTypeMoney.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getOrderPay().getPostManUrgentMoney())) {
                                tvPostManUrgentMoney.setText(bean.getInfo().getOrderPay().getPostManUrgentMoney());
                                rlPostManUrgentMoney.setVisibility(View.VISIBLE);
                            } else {
                                rlPostManUrgentMoney.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getOrderPay().getPostManWeightMoney())) {
                                tvPostManWeightMoney.setText(bean.getInfo().getOrderPay().getPostManWeightMoney());
                                rlPostManWeightMoney.setVisibility(View.VISIBLE);
                            } else {
                                rlPostManWeightMoney.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getOrderPay().getPostManXiaofeiMoney())) {
                                tvPostManXiaofeiMoney.setText(bean.getInfo().getOrderPay().getPostManXiaofeiMoney());
                                rlPostManXiaofeiMoney.setVisibility(View.VISIBLE);
                            } else {
                                rlPostManXiaofeiMoney.setVisibility(View.GONE);
                            }
                        }

                        if (bean.getInfo().orderType == 1) {//商超跑腿
                            // The ready time row appears only when the value is present and not
                            // "0", and reads as the prefix string, the value, then the minutes
                            // string.
                            if (!ValidateUtil.isNull(bean.getInfo().getShopReadyTime()) && !bean.getInfo().getShopReadyTime().equals("0")) {
                                llShopReadyTime.setVisibility(View.VISIBLE);
                                tvShopReadyTime.setText(getResources().getString(R.string.shopReadyTime) + bean.getInfo().getShopReadyTime() + getResources().getString(R.string.minutes));
                            } else {
                                llShopReadyTime.setVisibility(View.GONE);
                            }
                            tv_shopname.setText(bean.getInfo().getShopName());

                            // Shows the courier money formatted when present and not in custom
                            // system mode; otherwise the order's deliveryPrice is appended as it
                            // comes, unformatted.
                            if (null != bean.getInfo().getOrderPay() && null != bean.getInfo().getOrderPay().getPostmanMoney() && !isCustomSystemType) {
                                tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(bean.getInfo().getOrderPay().getPostmanMoney(), false));
                                tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(bean.getInfo().getOrderPay().getPostmanMoney(), false));
                            } else {
                                tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().getDeliveryPrice());
                                tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().getDeliveryPrice());
                            }
                            // Both times are in milliseconds, since the elapsed time is compared
                            // with the limit in minutes multiplied by 60,000.
                            long nowTime_l = Long.parseLong(DateTimeUtils.timeStamp());
                            long startTime_l = bean.getInfo().getCreateTime();
                            long diff = nowTime_l - startTime_l;
                            long goTime_l;
                            // The time limit in minutes is the agent's over time when it is
                            // positive, otherwise 35.
                            if (null != bean.getInfo().getAgentPostmanOverTime() && bean.getInfo().getAgentPostmanOverTime() > 0) {
                                goTime_l = bean.getInfo().getAgentPostmanOverTime();   //代理设置的超时时间(分钟)
                            } else {
                                goTime_l = 35;
                            }
                            String temp;
                            try {
                                // For a scheduled order the limit grows to the scheduled span.
                                // Created at T and scheduled at T plus 90 minutes, the span is
                                // 5,400,000 ms, which exceeds 2,100,000 ms for 35 minutes, so the
                                // limit becomes 90. A missing or non-numeric value keeps the
                                // limit.
                                long l = Long.parseLong(bean.getInfo().getZiQuTime()) - startTime_l;//定时送,超时时间为预计送达时间
                                if (l > goTime_l * 1000 * 60) {
                                    goTime_l = l / 60000;
                                }
                            } catch (Exception e) {

                            }
                            // Minutes left are counted with integer division. With a 35 minute
                            // limit and 12.5 minutes elapsed, 750,000 / 60,000 is 12, so "23" is
                            // shown; past the limit the Timed_out text appears and tvPushTime2 is
                            // hidden.
                            if (diff > goTime_l * 1000 * 60) {
                                tvPushTime.setText(getResources().getString(R.string.Timed_out));
                                tvPushTime2.setVisibility(View.GONE);
                            } else {
                                temp = goTime_l - diff / (1000 * 60) + "";
                                tvPushTime.setVisibility(View.VISIBLE);
                                tvPushTime.setText("" + temp);
                            }

                            // In this order type the first address row shows the shop name and
                            // shop address, and the second shows the buyer, phone and delivery
                            // address.
                            tvAddressUser.setText(bean.getInfo().getShopName());
                            tvAddressUserPhone.setText(bean.getInfo().getShopAddress());
                            tvAddressSendPhone.setText(bean.getInfo().getBuyer() + "     " + bean.getInfo().getTelephone());
                            tvAddressSend.setText(bean.getInfo().getAddress());

                            tvOrderNumber.setText(bean.getInfo().getOrderNo());
                            tvOrderTimeErrands.setText(DateTimeUtils.timeStamp2Date(bean.getInfo().getCreateTime()) + "");
                            tvOrderRemarks.setText(bean.getInfo().getNote());
                            // Stored for choice_Map and setLocation, which read these fields
                            // rather than the bean.
                            latEndD_shop = bean.getInfo().getShopLat();
                            lngEndD_shop = bean.getInfo().getShopLng();
                            latEndD_user = bean.getInfo().getLat();
                            lngEndD_user = bean.getInfo().getLng();
                            poiName_shop = bean.getInfo().getShopAddress();
                            poiName_user = bean.getInfo().getAddress();
                            // A scheduled time that parses is shown as a date; one that fails to
                            // parse shows the as-soon-as-possible text instead.
                            if (!TextUtils.isEmpty("" + bean.getInfo().getZiQuTime()) && !"0".equals(bean.getInfo().getZiQuTime())) {
                                try {
                                    tv_order_time_service.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(bean.getInfo().getZiQuTime())));
                                } catch (Exception e) {
                                    tv_order_time_service.setText(getResources().getString(R.string.As_soon_as_possible_delivery));
                                }
                            } else {
                                // With no scheduled time, the expected delivery time is creation
                                // time plus the time limit in minutes (the agent's, or 35).
                                long serviceTime = startTime_l + goTime_l * 1000 * 60;
                                tv_order_time_service.setText(DateTimeUtils.timeStamp2Date(serviceTime));
                            }
                            // For example "3,5" becomes the two ids "3" and "5"; these are the ids
                            // onClick matches against the courier's companies.
                            if (!TextUtils.isEmpty(bean.getInfo().getCanGrabCompanyIds())) {
                                orderCompanyList = bean.getInfo().getCanGrabCompanyIds().split(",");
                            }
                            // Grab mode shows the button, labelled as system dispatch for status
                            // 13 and as a grab otherwise; onClick routes on those same conditions.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CODE.S_TYPE)) && EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(EXTRA_CODE.S_TYPE))) {
                                tv_grab.setVisibility(View.VISIBLE);
                                if (13 == bean.getInfo().getOrderStatus()) {
                                    tv_grab.setText(getResources().getString(R.string.Syatem_PaiDan));
                                } else {
                                    tv_grab.setText(getResources().getString(R.string.Grab_a_single));
                                }
                            }
                            // This local value hides the orderStatus field, which is set only
                            // after all branches finish.
                            int orderStatus = bean.getInfo().getOrderStatus();
                            // For these statuses setView(1) offers the transfer action when no
                            // change-postman is recorded; otherwise setView(2) hides the action
                            // buttons.
                            if (orderStatus == 21 || orderStatus == 33 || orderStatus == 8 || orderStatus == 51 || orderStatus == 61 || orderStatus == 23) {
                                if (TextUtils.isEmpty(bean.getInfo().getChangePostman())) {
                                    setView(1);
                                } else {
                                    setView(2);
                                }
                            }

                            // The flat goods adapter is always set; a grouped order (groupState 1
                            // with sub-orders) then switches to the branch shop list and the
                            // expandable goods list.
                            orderDetailAdapter = new OrderDetailAdapter(TaskOrderDetailActivity.this, bean.getInfo().getGoods());
                            mylistview.setAdapter(orderDetailAdapter);
                            if (bean.getInfo().getGroupState() != null && bean.getInfo().getGroupState() == 1 && bean.getInfo().getOrderInfoList() != null && bean.getInfo().getOrderInfoList().size() > 0) {
                                lin_push_all.setVisibility(View.GONE);
                                listView_shop.setVisibility(View.VISIBLE);
                                orderInfoListBeanList.clear();
                                orderInfoListBeanList.addAll(bean.getInfo().getOrderInfoList());
                                taskOrderDeailShopListAdapter.setData(orderInfoListBeanList);
                                expandableListView.setVisibility(View.VISIBLE);
                                mylistview.setVisibility(View.GONE);
                                expandListViewAdapter = new OrderGoodsExpandListViewAdapter(mContext, bean.getInfo().getOrderInfoList(), true);
                                expandableListView.setAdapter(expandListViewAdapter);
                                if (expandableListView != null && bean.getInfo().getOrderInfoList() != null && bean.getInfo().getOrderInfoList().size() > 0) {
                                    // Expands every group so each sub-order's goods are visible
                                    // without a tap.
                                    for (int i = 0; i < bean.getInfo().getOrderInfoList().size(); i++) {
                                        expandableListView.expandGroup(i);
                                    }
                                }
                            }

                        } else if (bean.getInfo().orderType == 15) {//顺路车
                            // The orderType 15 layout hides the total, prepaid and goods rows and
                            // shows the line price and customer rows instead.
                            llLineMoney.setVisibility(View.VISIBLE);
                            llAllMoney.setVisibility(View.GONE);
                            rl_price_prepaid.setVisibility(View.GONE);
                            tvGoodsList.setVisibility(View.GONE);
                            llCustomerInfo.setVisibility(View.VISIBLE);
                            tv_shopname.setText(bean.getInfo().getShopName());
                            double price;
                            // Uses the courier money when present and not in custom system mode,
                            // else the total price times the share. With postManRate "80" and a
                            // total of 50, the rate is 0.8 and the price 40.
                            if (null != bean.getInfo().getOrderPay() && null != bean.getInfo().getOrderPay().getPostmanMoney() && !isCustomSystemType) {
                                price = bean.getInfo().getOrderPay().getPostmanMoney();
                            } else {
                                double rate = DoubleUtil.div(Double.parseDouble(postManRate), 100d, 2);
                                price = DoubleUtil.mul(bean.getInfo().getTotalPrice(), rate);
                            }
                            tvBasicMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(price, false));
                            tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(price, false));
                            tvDeliveryTime.setText(getResources().getString(R.string.Departure_Time));

                            // The same countdown as the orderType 1 branch, but the limit is only
                            // the agent's value or 35, with no scheduled-time extension.
                            long nowTime_l = Long.parseLong(DateTimeUtils.timeStamp());
                            long startTime_l = bean.getInfo().getCreateTime();
                            long diff = nowTime_l - startTime_l;
                            long goTime_l;
                            if (null != bean.getInfo().getAgentPostmanOverTime() && bean.getInfo().getAgentPostmanOverTime() > 0) {
                                goTime_l = bean.getInfo().getAgentPostmanOverTime();
                            } else {
                                goTime_l = 35;
                            }
                            String temp;
                            if (diff > goTime_l * 1000 * 60) {
                                tvPushTime.setText(getResources().getString(R.string.Timed_out));
                                tvPushTime2.setVisibility(View.GONE);
                            } else {
                                temp = goTime_l - diff / (1000 * 60) + "";
                                tvPushTime.setVisibility(View.VISIBLE);
                                tvPushTime.setText("" + temp);
                            }

                            ll_rob_order.setVisibility(View.GONE);

                            // The travel time comes from the same ZiQuTime value, parsed as a
                            // millisecond timestamp.
                            tvTravelTime.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(bean.getInfo().getZiQuTime())) + "");
                            tvContact.setText(bean.getInfo().getBuyer());
                            tv_travel_count.setText("" + bean.getInfo().getTotalCount());

                            tvAddressUser.setText(bean.getInfo().getShopName());
                            tvAddressUserPhone.setText(bean.getInfo().getShopAddress());
                            tvAddressSendPhone.setText(bean.getInfo().getBuyer() + "     " + bean.getInfo().getTelephone());
                            tvAddressSend.setText(bean.getInfo().getAddress());

                            tvOrderNumber.setText(bean.getInfo().getOrderNo());
                            tvOrderTimeErrands.setText(DateTimeUtils.timeStamp2Date(bean.getInfo().getCreateTime()) + "");
                            tvOrderRemarks.setText(bean.getInfo().getNote());
                            latEndD_shop = bean.getInfo().getShopLat();
                            lngEndD_shop = bean.getInfo().getShopLng();
                            latEndD_user = bean.getInfo().getLat();
                            lngEndD_user = bean.getInfo().getLng();
                            poiName_shop = bean.getInfo().getShopAddress();
                            poiName_user = bean.getInfo().getAddress();
                            if (!TextUtils.isEmpty("" + bean.getInfo().getZiQuTime()) && !"0".equals(bean.getInfo().getZiQuTime())) {
                                try {
                                    tv_order_time_service.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(bean.getInfo().getZiQuTime())));
                                } catch (Exception e) {
                                    tv_order_time_service.setText(getResources().getString(R.string.As_soon_as_possible_delivery));
                                }
                            } else {
                                long serviceTime = startTime_l + goTime_l * 1000 * 60;
                                tv_order_time_service.setText(DateTimeUtils.timeStamp2Date(serviceTime));
                            }
                            if (!TextUtils.isEmpty(bean.getInfo().getCanGrabCompanyIds())) {
                                orderCompanyList = bean.getInfo().getCanGrabCompanyIds().split(",");
                            }
                            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CODE.S_TYPE)) && EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(EXTRA_CODE.S_TYPE))) {
                                tv_grab.setVisibility(View.VISIBLE);
                                if (13 == bean.getInfo().getOrderStatus()) {
                                    tv_grab.setText(getResources().getString(R.string.Syatem_PaiDan));
                                } else {
                                    tv_grab.setText(getResources().getString(R.string.Grab_a_single));
                                }
                            }
                            int orderStatus = bean.getInfo().getOrderStatus();
                            // This branch's status list also includes 77 and 79 and behaves like
                            // the orderType 1 branch otherwise.
                            if (orderStatus == 21 || orderStatus == 33 || orderStatus == 8 || orderStatus == 51 || orderStatus == 61 || orderStatus == 23 || orderStatus == 77 || orderStatus == 79) {
                                if (TextUtils.isEmpty(bean.getInfo().getChangePostman())) {
                                    setView(1);
                                } else {
                                    setView(2);
                                }
                            }

                            // A grouped order here gets the same shop list and expanded goods
                            // treatment as in the orderType 1 branch.
                            orderDetailAdapter = new OrderDetailAdapter(TaskOrderDetailActivity.this, bean.getInfo().getGoods());
                            mylistview.setAdapter(orderDetailAdapter);
                            if (bean.getInfo().getGroupState() != null && bean.getInfo().getGroupState() == 1 && bean.getInfo().getOrderInfoList() != null && bean.getInfo().getOrderInfoList().size() > 0) {
                                lin_push_all.setVisibility(View.GONE);
                                listView_shop.setVisibility(View.VISIBLE);
                                orderInfoListBeanList.clear();
                                orderInfoListBeanList.addAll(bean.getInfo().getOrderInfoList());
                                taskOrderDeailShopListAdapter.setData(orderInfoListBeanList);
                                expandableListView.setVisibility(View.VISIBLE);
                                mylistview.setVisibility(View.GONE);
                                expandListViewAdapter = new OrderGoodsExpandListViewAdapter(mContext, bean.getInfo().getOrderInfoList(), true);
                                expandableListView.setAdapter(expandListViewAdapter);
                                if (expandableListView != null && bean.getInfo().getOrderInfoList() != null && bean.getInfo().getOrderInfoList().size() > 0) {
                                    for (int i = 0; i < bean.getInfo().getOrderInfoList().size(); i++) {
                                        expandableListView.expandGroup(i);
                                    }
                                }
                            }
                        } else {
                            // All other order types read addresses, prices and photos mainly from
                            // otherOrderInfo and the image URLs.
                            tv_shopname.setText(bean.getInfo().getShopName());
                            latEndD_shop = bean.getInfo().getShopLat();
                            lngEndD_shop = bean.getInfo().getShopLng();
                            latEndD_user = bean.getInfo().getLat();
                            lngEndD_user = bean.getInfo().getLng();
                            poiName_shop = bean.getInfo().getShopAddress();
                            poiName_user = bean.getInfo().getAddress();
                            Integer isNotShowImg = bean.getInfo().getImagesSubmit();
                            // The photo section is shown only when imagesSubmit is exactly 1; a
                            // null or any other value hides it.
                            if (null != isNotShowImg && (isNotShowImg - 1) == 0) {
                                llPtImages.setVisibility(View.VISIBLE);
                            }else{
                                llPtImages.setVisibility(View.GONE);
                            }
                            // Each present URL is loaded into its view with Glide, made clickable
                            // and appended to imageDatas; an absent one hides its view.
                            if (ValidateUtil.isNotNull(bean.getInfo().getImageUrl1())) {
                                Glide.with(TaskOrderDetailActivity.this).load(bean.getInfo().getImageUrl1()).into(imgPtimgOne);
                                imgPtimgOne.setOnClickListener(TaskOrderDetailActivity.this);
                                imageDatas.add(bean.getInfo().getImageUrl1());
                            }else{
                                imgPtimgOne.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getImageUrl2())) {
                                Glide.with(TaskOrderDetailActivity.this).load(bean.getInfo().getImageUrl2()).into(imgPtimgTwo);
                                imgPtimgTwo.setOnClickListener(TaskOrderDetailActivity.this);
                                imageDatas.add(bean.getInfo().getImageUrl2());
                            }else{
                                imgPtimgTwo.setVisibility(View.GONE);
                            }
                            if (ValidateUtil.isNotNull(bean.getInfo().getImageUrl3())) {
                                Glide.with(TaskOrderDetailActivity.this).load(bean.getInfo().getImageUrl3()).into(imgPtimgThree);
                                imgPtimgThree.setOnClickListener(TaskOrderDetailActivity.this);
                                imageDatas.add(bean.getInfo().getImageUrl3());
                            }else{
                                imgPtimgThree.setVisibility(View.GONE);
                            }
                            // Only types 2, 3 and 8 set a label; any other type keeps whatever
                            // text the layout gives.
                            if (bean.getInfo().orderType == 2) { //跑腿
                                tvOrderType.setText("跑腿");
                            } else if (bean.getInfo().orderType == 3) { //代购
                                tvOrderType.setText("代购");
                            } else if (bean.getInfo().orderType == 8) { //帮办
                                tvOrderType.setText("帮办");
                            }

                            // When otherOrderInfo is null, none of these rows are filled and they
                            // keep their layout text.
                            if (bean.getInfo().otherOrderInfo != null) {
                                tv_price_prepaid.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().otherOrderInfo.goodsPrice);
                                tvOrderType2.setText(bean.getInfo().otherOrderInfo.goodsType + " | " + bean.getInfo().otherOrderInfo.weight);
                                tvAddressUser.setText(bean.getInfo().otherOrderInfo.fromAddress);
                                tvAddressUserPhone.setText(bean.getInfo().otherOrderInfo.fromUser + "     " + bean.getInfo().otherOrderInfo.fromPhone);
                                tvAddressSend.setText(bean.getInfo().otherOrderInfo.toAddress);
                                tvAddressSendPhone.setText(bean.getInfo().otherOrderInfo.toUser + "     " + bean.getInfo().otherOrderInfo.toPhone);
                                tvOrderNumber.setText(bean.getInfo().otherOrderInfo.orderNo);
                                tvOrderTimeErrands.setText(DateTimeUtils.timeStamp2Date(bean.getInfo().otherOrderInfo.createTime) + "");

                                // Splits the formatted pickup time by position, taking characters
                                // 5 to 9 for the date row and 11 to 15 for the time row, so the
                                // formatted text must be at least 16 characters long.
                                if (ValidateUtil.isAbsLong(bean.getInfo().otherOrderInfo.pickUpTime)) {
                                    String timeStamp2Date = DateTimeUtils.timeStamp2Date(bean.getInfo().otherOrderInfo.pickUpTime);
                                    tvPushTime2.setText(timeStamp2Date.substring(5, 10));
                                    tvPushTime.setText(timeStamp2Date.substring(11, 16));
                                } else {
                                    tvPushTime2.setText("");
                                    tvPushTime.setText(getResources().getString(R.string.As_soon_as_possible_delivery));
                                }
                                // Both price rows take the formatted courier money in the first
                                // case; otherwise they take the delivery price and the total money
                                // from otherOrderInfo separately.
                                if (null != bean.getInfo().getOrderPay() && null != bean.getInfo().getOrderPay().getPostmanMoney() && !isCustomSystemType) {
                                    tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(bean.getInfo().getOrderPay().getPostmanMoney(), false));
                                    tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(bean.getInfo().getOrderPay().getPostmanMoney(), false));
                                } else {
                                    tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().otherOrderInfo.deliveryPrice.doubleValue());
                                    tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().otherOrderInfo.totalMoney);
                                }
                                // xiaofei and specialPrice are unboxed with doubleValue, so each
                                // must be present in otherOrderInfo.
                                tvGratuity.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().otherOrderInfo.xiaofei.doubleValue());
                                tvSpecial.setText(bean.getInfo().otherOrderInfo.special);
                                tvOrderRemarks.setText(bean.getInfo().otherOrderInfo.note);
                                tvSpecialPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + bean.getInfo().otherOrderInfo.specialPrice.doubleValue());
                                tv_otherNote.setVisibility(View.VISIBLE);
                                tv_otherNote.setText(bean.getInfo().getOtherNote());
                            }

                            // Unlike the other two branches, this one always uses the grab label,
                            // with no status 13 case.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CODE.S_TYPE)) && EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(EXTRA_CODE.S_TYPE))) {
                                tv_grab.setVisibility(View.VISIBLE);
                                tv_grab.setText(getResources().getString(R.string.Grab_a_single));
                            }
                            int orderStatus = bean.getInfo().getOrderStatus();
                            // Here the list has 7 instead of 33, and setView(2) runs only when the
                            // recorded change-postman differs from the stored user name; when they
                            // match, neither view change happens.
                            if (orderStatus == 21 || orderStatus == 7 || orderStatus == 8 || orderStatus == 51 || orderStatus == 61 || orderStatus == 23) {
                                if (TextUtils.isEmpty(bean.getInfo().getChangePostman())) {
                                    setView(1);
                                } else if (!bean.getInfo().getChangePostman().equals(SharePreferenceMethodUtils.getShareUserName())) {
                                    setView(2);
                                }
                            }

                        }

                        // Copied into fields after every branch so that onClick and onViewClicked
                        // can dial and route by status.
                        shopPhone = bean.getInfo().getShopPhone();
                        userPhone = bean.getInfo().getTelephone();
                        orderStatus = bean.getInfo().getOrderStatus();

                        // The map is set up and the scroll view returned to the top once the
                        // fields above are filled.
                        TaskOrderDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setMap(bean.getInfo());
                                sv_scrollView.smoothScrollTo(0, 0);
                            }
                        });
                    } else {
                        ToastUtil.showToast(mContext, bean.getError());
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure only a toast appears and the screen stays unfilled; there
                // is no retry.
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * 确认
     *
     * @param orderNo
     */
    private void sureOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // The progress dialog is hidden in both the success and the failure callback, so neither
        // path leaves it showing.
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.sureOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                CommonRequestResultBean bean = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    ToastUtil.showToast(TaskOrderDetailActivity.this, getResources().getString(R.string.Grab_a_single_success));
                    // Other screens that subscribe to GRAB_SUCCESS on the default EventBus can
                    // refresh; this screen stays open with the button hidden.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    tv_grab.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(TaskOrderDetailActivity.this, bean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });

    }


    /**
     * companyId may be empty outside multi-company mode; it comes from the recommended company,
     * the single candidate or the popup choice.
     */
    public void grabOrder(String orderNo, String companyId) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.grabOrder(orderNo, companyId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                CommonRequestResultBean bean = gson.fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    ToastUtil.showToast(TaskOrderDetailActivity.this, getResources().getString(R.string.Grab_a_single_success));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));//抢单成功刷新任务列表、

                    // A successful grab hides both the operation bar and the grab button so the
                    // same order cannot be grabbed again from this screen.
                    ll_rob_order.setVisibility(View.GONE);
                    tv_grab.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(TaskOrderDetailActivity.this, bean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }


    /**
     * Mode 1 shows the transfer action unless the screen is in grab mode; mode 2 hides the action
     * buttons.
     */
    private void setView(int viewString) {
        if (1 == viewString) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CODE.S_TYPE)) && EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(EXTRA_CODE.S_TYPE))) {
                tv_main_right.setVisibility(View.GONE);
            } else {
                tv_main_right.setVisibility(View.VISIBLE);
                tv_main_right.setText(getResources().getString(R.string.Transfer_order));
            }
        } else if (2 == viewString) {
            // The second call wins, so in mode 2 the grab button ends up hidden along with refuse.
            tv_grab.setVisibility(View.VISIBLE);
            tv_grab.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
        }
    }

    private void setMap(OrderDetailBean.InfoBean info) {
        // The scroll view is handed to map_container before the map is shown.
        map_container.setScrollView(sv_scrollView);
        map_container.setVisibility(View.VISIBLE);
        // getMap is called only once; later calls reuse the stored AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // The camera centres on the customer point at zoom 19 with the icon_put marker only when
        // both customer coordinates are present.
        if (null != info.getLng() && null != info.getLat()) {
            // 将地图移动到定位点
            if (null == info.getLng() || null == info.getLat()) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(info.getLat(), info.getLng()), 19));
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(info.getLat(), info.getLng()), 19));
            //添加 Marker显示定位位置
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(info.getLat(), info.getLng()));
            markerOptions.visible(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_put)));
            aMap.addMarker(markerOptions);
        }
        // The shop point gets its own icon_get marker; markers are added on each call, and setMap
        // runs once per successful detail load.
        if (null != info.getShopLat() && null != info.getShopLng()) {
            final MarkerOptions markerOptions2 = new MarkerOptions();
            markerOptions2.position(new LatLng(info.getShopLat(), info.getShopLng()));
            markerOptions2.visible(true);
            markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_get)));
            aMap.addMarker(markerOptions2);
        }
    }

    /**
     * 接单
     */
    private void setChangeaccept(String orderNo) {
        // There is no empty-order check and no progress dialog here; success posts GRAB_SUCCESS
        // and closes the screen with onBackPressed.
        OrderActions.setChangeaccept(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                sysCommon.print(stringResponseInfo.result.toString());
                Gson gson = new Gson();
                // The raw response is printed and then parsed, and the status is read from the
                // parsed bean.
                CommonRequestResultBean bean = gson.fromJson(stringResponseInfo.result.toString(), CommonRequestResultBean.class);
                if (1 == bean.getStatus()) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.Order_successfully));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    onBackPressed();
                } else {
                    ToastUtil.showToast(mContext, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();//生命周期监听
        // AMap's MapView must receive onResume, onPause, onSaveInstanceState and onDestroy from
        // its host activity, so each lifecycle method here forwards to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();//生命周期监听
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();//生命周期监听
    }

    /**
     * Bound by ButterKnife like the other annotated fields, so it exists once onCreate has called
     * bind.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Fetched lazily from mapView in setMap and reused on later calls.
     */
    private AMap aMap;


    /*****************************************改派选单*****************************************/


    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * The popup and its adapter are created in showCompanyList; companyListAdapter is null until
     * that method has run once.
     */
    private PopupWindow sortPopupWindow;
    private MyListView lv_listView;
    private View contentView;
    private CompanyListAdapter companyListAdapter;
    /**
     * 获取配送公司
     */
    private void getCompanyListPrice(String orderNo) {
        // Creates the preference helper if initData has not already done so.
        if (null == sharePreferenceUtils) {
            sharePreferenceUtils = new SharePreferenceUtils(mContext);
        }
        String userName =  SharePreferenceMethodUtils.getShareUserName();
        String companyId = "";
        // The ids are joined with a trailing comma; companies 5 and 9 give "5,9,".
        for (int i = 0; i < companyInfoList.size(); i++) {
            companyId += companyInfoList.get(i).getCompanyId() + ",";
        }
        OrderActions.getCompanyListPrice(userName, orderNo, companyId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                if (null != stringResponseInfo && null != stringResponseInfo.result) {
                    Gson gson = new Gson();
                    CompanyOrderPriceListBean bean = gson.fromJson(stringResponseInfo.result, CompanyOrderPriceListBean.class);
                    if (null == bean) {
                        return;
                    }
                    if (1 == bean.getStatus() && null != bean.getData() && bean.getData().size() > 0) {
                        // Each price row is matched to a popup company by id, and its allowance is
                        // stored with setPeice on that company.
                        for (int j = 0; j < bean.getData().size(); j++) {
                            for (int i = 0; i < companyInfoList.size(); i++) {
                                if (bean.getData().get(j).getCompanyId() == companyInfoList.get(i).getCompanyId()) {
                                    companyInfoList.get(i).setPeice(bean.getData().get(j).getAllowance());
                                }
                            }
                        }
                        // The adapter exists because onClick calls showCompanyList before this
                        // request.
                        companyListAdapter.notifyDataSetChanged();
                    } else {
                        // A status other than 1, or an empty data list, shows the bean's error
                        // text; a network failure is silently ignored.
                        ToastUtil.showToast(mContext, bean.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 改派-选单
     */
    private void showCompanyList(View view, final String orderNo) {
        // The popup is inflated fresh on each call, so no previous selection carries over.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_company_list, null);

        // Full-screen and focusable; tapping anywhere on the content view that is not handled by a
        // child dismisses it.
        sortPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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

        // This background replaces the one set earlier, dimming the screen behind the list.
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black_50));

        lv_listView = contentView.findViewById(R.id.lv_listView);
        TextView tv_ok = contentView.findViewById(R.id.tv_submit);
        // A one-element array lets the row listener change the chosen id; it starts empty, so
        // pressing submit without a choice grabs with an empty company id.
        final String[] companyId = {""};
        companyListAdapter = new CompanyListAdapter(mContext, companyInfoList);
        lv_listView.setAdapter(companyListAdapter);
        lv_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: only the tapped row is checked, and its id becomes the one
                // submitted.
                for (int i = 0; i < companyInfoList.size(); i++) {
                    if (i == position) {
                        companyInfoList.get(i).setCheck(true);
                        companyId[0] = companyInfoList.get(i).getCompanyId() + "";
                    } else {
                        companyInfoList.get(i).setCheck(false);
                    }
                }
                companyListAdapter.notifyDataSetChanged();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grab request is sent before the popup is dismissed; the result shows up
                // later through grabOrder's callbacks.
                grabOrder(orderNo, companyId[0]);
                sortPopupWindow.dismiss();
            }
        });
        sortPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    private void choice_Map(View startView, final String where) {
        MapChoiceWindow mapChoiceWindow = null;
        try {
            // The window gets both destinations plus the where flag ("shop" or "user"), so it can
            // offer routes to either point.
            mapChoiceWindow = new MapChoiceWindow(this, startView, where, latEndD_user, lngEndD_user, latEndD_shop, lngEndD_shop, poiName_shop, poiName_user);
            mapChoiceWindow.setmItemsOnClick(new MapChoiceWindow.ItemsOnClick() {
                @Override
                public void itemsOnClick(int choice) {
                    // Only choice 1 is handled here: it starts a location fix toward the selected
                    // destination. Any exception while building the window is only printed.
                    if (choice == 1) {//内置地图
                        if (where.equals("shop")) {
                            setLocation(latEndD_shop, lngEndD_shop);
                        } else if (where.equals("user")) {
                            setLocation(latEndD_user, lngEndD_user);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断手机是否安装某应用
     *
     * @param context
     * @param packageName
     * @return true 为安装则返回true, false 为未安装返回false
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Lists all installed packages and then checks whether the given package name is among
        // them.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * [获取应用程序名称]
     */
    private String getApplicationName(Context context) {
        // Looks up the label of this app's own package through the application context.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Phone rows open the dialer with ACTION_DIAL, which lets the user place the call, and address
     * rows open the map choice. The first address row navigates to the shop because it shows the
     * shop in orderType 1 and 15.
     */
    @OnClick({R.id.tv_address_send_phone, R.id.tv_address_user_phone, R.id.tv_address_send, R.id.tv_address_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_send_phone:
                if (ValidateUtil.isNotNull(userPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone)));
                }
                break;
            case R.id.tv_address_send:
                choice_Map(view, "user");
                break;
            case R.id.tv_address_user_phone:
                if (ValidateUtil.isNotNull(shopPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone)));
                }
                break;
            case R.id.tv_address_user:
                choice_Map(view, "shop");
                break;
        }
    }

    /**
     * Each call creates a new location client; the listener stops and destroys it after the first
     * result, whether or not the fix succeeded.
     */
    private void setLocation(final double latEndD, final double lngEndD) {
        AMapLocationClientOption mLocationOption = null;
        AMapLocationClient mlocationClient = null;
        AMapLocationListener mLocationListener = null;
        mlocationClient = new AMapLocationClient(mContext.getApplicationContext());
        final AMapLocationClient finalMLocationClient = mlocationClient;
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        latStartD = aMapLocation.getLatitude();
                        lngStartD = aMapLocation.getLongitude();
                        // Navigation starts only when all four coordinates are above zero, so an
                        // unset zero end point or a zero fix gives no navigation and no message.
                        if (latEndD > 0 && lngEndD > 0 && latStartD > 0 && lngStartD > 0) {
                            NavUtils.gotoNav(mContext, latStartD, lngStartD, latEndD, lngEndD);
                        }
                    } else {
                        // A non-zero error code shows a failure toast, and the client is still
                        // stopped and destroyed below.
                        ToastUtil.showToast(mContext, "定位失败!");
                    }
                    //关闭弹窗
                    sysCommon.hideProgressDialog();
                    //关闭定位
                    finalMLocationClient.stopLocation();
                    finalMLocationClient.onDestroy();
                }
            }
        };
        // The listener is attached before startLocation, so the single result is never missed.
        mlocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
}
