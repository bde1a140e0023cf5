/*
 * Shows one delivery order to a courier and lets the courier act on it. The screen reads an order
 * number and a mode from its intent, fetches the order from the server, and fills one of three
 * layouts based on the order type: 1, 15, or any other value. The label and visibility that
 * getOrderDetail gives the main action button decide what onClick does with the next tap. So each
 * step (arrival, pickup, delivery, grab, accept, refuse) is an OrderActions request whose success
 * either reloads the detail or leaves the screen, and also posts a CommonEvent. Coordinates, phone
 * numbers, chat accounts, status and company id stay in fields between the load and later taps,
 * and a map tap turns the stored coordinates into a one-shot location fix followed by navigation.
 */
package com.eltalin.postman.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.common.qrScanV2.CaptureActivity;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.OnlineTimeBean;
import com.eltalin.bdsh.postman.adapter.OrderDetailAdapter;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.LanguageUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.views.MapChoiceWindow;
import com.eltalin.bdsh.views.MyExpandableListView;
import com.eltalin.bdsh.views.MyListView;
import com.eltalin.postman.adapter.orderDetail.OrderDetailListAdapter;
import com.eltalin.postman.adapter.orderDetail.OrderGoodsExpandListViewAdapter;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.factory.ChatFactory;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.postman.utils.MixInfoUtils;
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

/**
 * The activity is the single click listener for every view it wires, so onClick picks its action
 * by view id alone. mContext, used here for toasts, dialogs and intents, is inherited from
 * BaseActivity. EventBus registration spans onCreate to onDestroy so other screens can close this
 * one through a CommonEvent.
 */
public class OrderDetailActivityV2 extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_packetPrice;
    private TextView tv_main_title;
    private TextView tv_main_right;
    private TextView tv_otherNote;
    private TextView tv_Total;
    private TextView tv_delivery_price;
    private TextView tv_number;
    /**
     * Set from the S_ORDER_NO extra in initData. The reloads after setStatus and arrivalShop, and
     * the transfer, address-change, scan, abnormal and delivery actions, all read this field. That
     * holds even when the action itself was started for a sub-order chosen from the group list.
     */
    private String orderNo = "";
    private TextView tv_delivery_time;

    private TextView tv_shopname;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_order_number;
    private TextView tv_address;
    private TextView tv_beizhu;
    private TextView tv_grab;
    private TextView tv_refuse;
    private TextView tv_paytypename;
    private TextView tv_order_time;
    private TextView tv_timename;
    private TextView tv_shop_address;
    private TextView tv_status;
    private TextView tv_shop_name;
    private TextView tv_shop_phone;
    private TextView tv_abnormal;
    private TextView tv_abnormal_errands;
    private TextView tv_change_man;

    private ImageView img_tel;
    private LinearLayout ll_beizhu;
    private LinearLayout ll_pull;
    private LinearLayout ll_jiedan_time;
    private LinearLayout ll_quhuo_time;
    private LinearLayout ll_daodian_time;
    private LinearLayout ll_songda_time;
    private LinearLayout ll_buyer_phone;
    private LinearLayout ll_change_man;
    private LinearLayout llUserInfo;
    private LinearLayout llFinshandpsTime;
    private TextView tvFinshTime;
    private TextView tvPsTime;
    private LinearLayout ll_delivery_time;
    private TextView tvChangeAddress;

    private TextView tv_jiedan_time;
    private TextView tv_daodian_time;
    private TextView tv_quhuo_time;
    private TextView tv_songda_time;
    /**
     * Stays hidden unless the detail request takes longer than 1000 ms; it then shows the elapsed
     * milliseconds. Later fast loads do not hide it again.
     */
    TextView tv_api_time;

    LinearLayout ll_shop;
    LinearLayout ll_shop_name;
    private LinearLayout ll_shop_address;
    private LinearLayout ll_user_address;
    private MyListView mylistview;
    MyExpandableListView expandableListView;
    private OrderDetailAdapter orderDetailAdapter;
    RelativeLayout rl_goods_name;
    TextView tv_order_name;
    private OrderDetailBean.InfoBean orderInfo;
    /**
     * Chat account ids and display names for the shop and the customer, filled from the detail
     * response. An empty id makes the matching chat button show an offline toast instead of
     * opening a chat. For group orders, the customer pair is replaced by the first sub-order's
     * account.
     */
    private String hx_chart_shop;
    private String hx_chart_user;
    private String hx_chart_shopName;
    private String hx_chart_userName;
    private TextView tv_hx_chart_user;
    private TextView tv_hx_chart_shop;
    /**
     * Status of the last successfully parsed order. onClick reads it only when the grab button's
     * label matches none of the known labels. In that case 13 calls sureOrder, and 5, 2, 23, 16 or
     * 20 call grabOrder. It stays null until the first successful load, so an early tap does
     * nothing.
     */
    private Integer orderStatus;
    private TextView tv_tuikuan;
    LinearLayout ll_yanzheng;
    TextView tv_verifyCode;
    /**
     * True only when the custom system type setting is "1". The earnings labels then skip the
     * server's postman money and use the rate calculation or the external order total instead.
     */
    private boolean isCustomSystemType;
    RecyclerView recyclerView;
    /**
     * Setting read in initData. When it is "1", the rob-mode button reads confirm instead of grab,
     * and errands orders with status 9 show the finish-time and delivery-duration row. initView
     * reads the same setting to hide the total and income blocks.
     */
    private String hasShopPaotui;
    private SharePreferenceUtils sharePreferenceUtils;
    private OrderGoodsExpandListViewAdapter expandListViewAdapter;
    private LinearLayout ll_rob_order;
    TextView tv_price_prepaid;
    /**
     * Shop and customer coordinates copied from the loaded order. Tapping a sub-order in the group
     * list overwrites the shop pair. They start at 0, and setLocation skips navigation unless
     * every coordinate is positive, so an unloaded order never starts navigation.
     */
    private Double latEndD_shop = 0d;
    private Double lngEndD_shop = 0d;
    private Double latEndD_user = 0d;
    private Double lngEndD_user = 0d;
    /**
     * Courier position from the most recent successful location fix. Each setLocation result
     * overwrites it, and it is only used for the navigation call inside the same callback.
     */
    private Double latStartD = 0d;
    private Double lngStartD = 0d;
    private String poiName_shop = "";
    private String poiName_user = "";
    /**
     * Percentage of the total price credited to the courier on travel orders when the server sends
     * no postman money. It is "100" until initData replaces it with the stored setting. It must
     * parse as a number, or the travel branch throws into the load's catch.
     */
    private String postManRate = "100";
    /**
     * Shop arrival time from the last load. It is overwritten only when the server sends a
     * positive value, so a reload returning 0 keeps the earlier time. The sub-order button uses it
     * to choose between arrivalShop (zero) and setStatus (positive) for status 23.
     */
    private Long postmanArrShopTime = 0l;
    private OrderDetailListAdapter orderDetailListAdapter;
    /**
     * Backing list handed to OrderDetailListAdapter at construction. Group orders clear and refill
     * it in place, so the adapter keeps the same instance and only needs notifyDataSetChanged.
     */
    private List<OrderDetailBean.InfoBean.OrderInfoListBean> orderInfoListBeanList = new ArrayList<>();
    /**
     * Company id from the last load, passed to the rider transfer list and the abnormal list. The
     * transfer action replaces an empty value with an empty string.
     */
    private String grabCompanyId = "";
    /**
     * Screen mode. It starts as ING, but initData overwrites it with the S_TYPE extra, so an
     * intent without that extra leaves it null and every OVER comparison false.
     */
    private String type = EXTRA_CODE_VALUE.ING;
    TextView tv_order_no;
    TextView tvAllMoney;
    TextView tvBasicMoney;
    TextView tvPriceBasics;
    TextView tvPushTime;
    TextView tvPushTime2;
    TextView tvAddressUser;
    TextView tvAddressUserPhone;
    TextView tvAddressSend;
    TextView tvAddressSendPhone;
    TextView tvGratuity;
    TextView tvSpecial;
    TextView tvOrderRemarks;
    TextView tvSpecialPrice;
    TextView tvTravelTime;
    TextView tvContact;
    TextView tvTravelCount;
    TextView tvOrderPrice;
    LinearLayout llOrderInfo;
    LinearLayout llOrderincome;
    LinearLayout llCustomerInfo;
    LinearLayout linOrderDetailAll;
    LinearLayout linOrderDetailErrandsAll;
    TextView tvOrderType2;
    TextView tvOrderType;
    LinearLayout llLineMoney;
    LinearLayout llAllMoney;
    TextView tvOrderTimeErrands;
    private LinearLayout llPtImages;
    private ImageView imgPtimgOne;
    private ImageView imgPtimgTwo;
    private ImageView imgPtimgThree;
    /**
     * URLs of the errands photos, rebuilt on each load in slot order. Only non-empty URLs are
     * added, so its size ranges from 0 to 3 and a URL's index need not equal its slot number.
     */
    private ArrayList<String> imageDatas = new ArrayList<>();
    private RelativeLayout rlFenjiNo;
    private TextView tvFenjiNo;
    private RelativeLayout rlPickupCode;
    private TextView tvPickupCode;
    private TextView tvCode;
    /**
     * Phone numbers from the latest load, used for the dial actions. Both start empty. The
     * customer number dials only when it is not empty; the shop icon dials whatever value is
     * stored.
     */
    private String shopPhone = "";
    private String userPhone = "";
    /**
     * Rows for the five parts of the courier's fee on type 1 orders; each row shows only when its
     * value is not empty. The rlPt/tvPt fields below are the same five parts placed in the errands
     * layout used by the other non-travel types.
     */
    private RelativeLayout rlPostManDeliveryMoney;
    private TextView tvPostManDeliveryMoney;
    private RelativeLayout rlPostManGoodsTypeMoney;
    private TextView tvPostManGoodsTypeMoney;
    private RelativeLayout rlPostManUrgentMoney;
    private TextView tvPostManUrgentMoney;
    private RelativeLayout rlPostManWeightMoney;
    private TextView tvPostManWeightMoney;
    private RelativeLayout rlPostManXiaofeiMoney;
    private TextView tvPostManXiaofeiMoney;
    private RelativeLayout rlPtPostManDeliveryMoney;
    private TextView tvPtPostManDeliveryMoney;
    private RelativeLayout rlPtPostManGoodsTypeMoney;
    private TextView tvPtPostManGoodsTypeMoney;
    private RelativeLayout rlPtPostManUrgentMoney;
    private TextView tvPtPostManUrgentMoney;
    private RelativeLayout rlPtPostManWeightMoney;
    private TextView tvPtPostManWeightMoney;
    private RelativeLayout rlPtPostManXiaofeiMoney;
    private TextView tvPtPostManXiaofeiMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, because each lookup
        // searches the content view and would otherwise return null.
        setContentView(R.layout.activity_order_detail_v2);
        // Pairs with the unregister in onDestroy. While registered, a PHOTO_ORDER_FINSH event
        // closes this screen through onEventMainThread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Looks up each view by its id in this layout. A cast fails at runtime if the layout gives
        // an id a different view class. A missing id leaves the field null, which is why tvCode is
        // checked before use.
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_packetPrice = (TextView) findViewById(R.id.tv_packetPrice);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        tv_otherNote = (TextView) findViewById(R.id.tv_otherNote);
        tv_Total = (TextView) findViewById(R.id.tv_Total);
        tv_delivery_price = (TextView) findViewById(R.id.tv_delivery_price);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_delivery_time = (TextView) findViewById(R.id.tv_delivery_time);
        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        tv_grab = (TextView) findViewById(R.id.tv_grab);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_paytypename = (TextView) findViewById(R.id.tv_paytypename);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        tv_timename = (TextView) findViewById(R.id.tv_timename);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_phone = (TextView) findViewById(R.id.tv_shop_phone);
        tv_abnormal = (TextView) findViewById(R.id.tv_abnormal);
        tv_abnormal_errands = (TextView) findViewById(R.id.tv_abnormal_errands);
        tv_change_man = (TextView) findViewById(R.id.tv_change_man);
        tv_online = (TextView) findViewById(R.id.tv_online);
        img_tel = (ImageView) findViewById(R.id.img_tel);
        tv_jiedan_time = (TextView) findViewById(R.id.tv_jiedan_time);
        tv_daodian_time = (TextView) findViewById(R.id.tv_daodian_time);
        tv_quhuo_time = (TextView) findViewById(R.id.tv_quhuo_time);
        tv_songda_time = (TextView) findViewById(R.id.tv_songda_time);
        tv_tuikuan = (TextView) findViewById(R.id.tv_tuikuan);
        tv_hx_chart_user = (TextView) findViewById(R.id.tv_hx_chart_user);
        tv_hx_chart_shop = (TextView) findViewById(R.id.tv_hx_chart_shop);
        mylistview = (MyListView) findViewById(R.id.mylistview);
        ll_rob_order = (LinearLayout) findViewById(R.id.ll_rob_order);
        ll_jiedan_time = (LinearLayout) findViewById(R.id.ll_jiedan_time);
        ll_quhuo_time = (LinearLayout) findViewById(R.id.ll_quhuo_time);
        ll_daodian_time = (LinearLayout) findViewById(R.id.ll_daodian_time);
        ll_songda_time = (LinearLayout) findViewById(R.id.ll_songda_time);
        ll_beizhu = (LinearLayout) findViewById(R.id.ll_beizhu);
        ll_pull = (LinearLayout) findViewById(R.id.ll_pull);
        ll_shop_address = (LinearLayout) findViewById(R.id.ll_shop_address);
        ll_user_address = (LinearLayout) findViewById(R.id.ll_user_address);
        ll_buyer_phone = (LinearLayout) findViewById(R.id.ll_buyer_phone);
        ll_change_man = (LinearLayout) findViewById(R.id.ll_change_man);
        llUserInfo = (LinearLayout) findViewById(R.id.ll_userInfo);
        llFinshandpsTime = (LinearLayout) findViewById(R.id.ll_finshandps_time);
        tvFinshTime = (TextView) findViewById(R.id.tv_finsh_time);
        tvPsTime = (TextView) findViewById(R.id.Ps_Time);
        ll_delivery_time = (LinearLayout) findViewById(R.id.ll_delivery_time);
        tvChangeAddress = (TextView) findViewById(R.id.tv_changeAddress);
        llPtImages = (LinearLayout) findViewById(R.id.ll_ptImages);
        imgPtimgOne = (ImageView) findViewById(R.id.img_ptimgOne);
        imgPtimgTwo = (ImageView) findViewById(R.id.img_ptimgTwo);
        imgPtimgThree = (ImageView) findViewById(R.id.img_ptimgThree);
        rlFenjiNo = (RelativeLayout) findViewById(R.id.rl_fenji_no);
        tvFenjiNo = (TextView) findViewById(R.id.tv_fenji_no);
        rlPickupCode = (RelativeLayout) findViewById(R.id.rl_pickupCode);
        tvPickupCode = (TextView) findViewById(R.id.tv_pickupCode);
        tvCode = (TextView) findViewById(R.id.tv_code);
        // The courier fee rows for type 1 orders. getOrderDetail toggles each row's visibility
        // separately and never reads the text back.
        rlPostManDeliveryMoney=(RelativeLayout)findViewById(R.id.rl_postManDeliveryMoney);
        tvPostManDeliveryMoney=(TextView)findViewById(R.id.tv_postManDeliveryMoney);
        rlPostManGoodsTypeMoney=(RelativeLayout)findViewById(R.id.rl_postManGoodsTypeMoney);
        tvPostManGoodsTypeMoney=(TextView)findViewById(R.id.tv_postManGoodsTypeMoney);
        rlPostManUrgentMoney=(RelativeLayout)findViewById(R.id.rl_postManUrgentMoney);
        tvPostManUrgentMoney=(TextView)findViewById(R.id.tv_postManUrgentMoney);
        rlPostManWeightMoney=(RelativeLayout)findViewById(R.id.rl_postManWeightMoney);
        tvPostManWeightMoney=(TextView)findViewById(R.id.tv_postManWeightMoney);
        rlPostManXiaofeiMoney=(RelativeLayout)findViewById(R.id.rl_postManXiaofeiMoney);
        tvPostManXiaofeiMoney=(TextView)findViewById(R.id.tv_postManXiaofeiMoney);

        // The same five fee rows for the errands layout. They are filled only in the branch for
        // order types other than 1 and 15.
        rlPtPostManDeliveryMoney=(RelativeLayout)findViewById(R.id.rl_pt_postManDeliveryMoney);
        tvPtPostManDeliveryMoney=(TextView)findViewById(R.id.tv_pt_postManDeliveryMoney);
        rlPtPostManGoodsTypeMoney=(RelativeLayout)findViewById(R.id.rl_pt_postManGoodsTypeMoney);
        tvPtPostManGoodsTypeMoney=(TextView)findViewById(R.id.tv_pt_postManGoodsTypeMoney);
        rlPtPostManUrgentMoney=(RelativeLayout)findViewById(R.id.rl_pt_postManUrgentMoney);
        tvPtPostManUrgentMoney=(TextView)findViewById(R.id.tv_pt_postManUrgentMoney);
        rlPtPostManWeightMoney=(RelativeLayout)findViewById(R.id.rl_pt_postManWeightMoney);
        tvPtPostManWeightMoney=(TextView)findViewById(R.id.tv_pt_postManWeightMoney);
        rlPtPostManXiaofeiMoney=(RelativeLayout)findViewById(R.id.rl_pt_postManXiaofeiMoney);
        tvPtPostManXiaofeiMoney=(TextView)findViewById(R.id.tv_pt_postManXiaofeiMoney);

        // initView attaches listeners to the views found above, and initData then starts the
        // network load, so both must run after every lookup has finished.
        SystemBarTintManager.setTranslucentStatus(this);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity. Without it
        // the bus would keep a reference to this instance and could call finish on it later.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Sets the title and makes this activity the listener for the fixed buttons. The photo views
     * get their listener later, and only when their URL exists. Listeners are attached before any
     * data arrives, so taps made before the load finishes act on empty fields and default labels.
     */
    @Override
    public void initView() {
        tv_main_title.setText(this.getResources().getString(R.string.order_details));
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(this);
        ll_rob_order.setOnClickListener(this);
        tv_grab.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        ll_pull.setOnClickListener(this);
        img_tel.setOnClickListener(this);
        ll_shop_address.setOnClickListener(this);
        ll_user_address.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);
        tv_hx_chart_user.setOnClickListener(this);
        tv_hx_chart_shop.setOnClickListener(this);
        tvChangeAddress.setOnClickListener(this);
        // tvCode is checked because findViewById returns null when the layout lacks that id. When
        // it is absent, the scan action is simply not offered.
        if (tvCode != null) {
            tvCode.setOnClickListener(this);
        }

        // The abnormal buttons start visible. Each successful load sets them again and hides them
        // for statuses 9 and 5.
        tv_abnormal.setVisibility(View.VISIBLE);
        tv_abnormal_errands.setVisibility(View.VISIBLE);
        tv_abnormal.setOnClickListener(this);
        tv_abnormal_errands.setOnClickListener(this);

        // When this setting is "1", the total-money and income blocks are hidden for every order
        // type. No later code makes them visible again.
        String hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
            llAllMoney.setVisibility(View.GONE);
            llOrderincome.setVisibility(View.GONE);
        }

    }

    /**
     * Reads settings, prepares the sub-order list, then starts the load. The list adapter must
     * exist before getOrderDetail runs, because the group-order branch writes into its list and
     * calls it directly.
     */
    @Override
    public void initData() {
        // Stored in the field so the rob-mode labels and the status 9 finish row can read it after
        // the asynchronous load returns.
        hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        sharePreferenceUtils = new SharePreferenceUtils(this);

        postManRate = SharePreferenceMethodUtils.getPostManRate();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The adapter receives the field's list instance, so later clear and addAll calls on that
        // list are what the adapter displays.
        orderDetailListAdapter = new OrderDetailListAdapter(OrderDetailActivityV2.this, orderInfoListBeanList);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(orderDetailListAdapter);
        // Turns off the list's own nested scrolling so it scrolls as part of the surrounding page.
        recyclerView.setNestedScrollingEnabled(false);
        //监听点击事件
        orderDetailListAdapter.setOnItemDetailClickListener(new OrderDetailListAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(OrderDetailBean.InfoBean.OrderInfoListBean bean) {
                // Overwrites the stored shop name and coordinates with this sub-order's shop
                // before opening the map chooser. Later taps on the shop address keep using this
                // shop until the next load resets the fields.
                poiName_shop = bean.getShopName();
                latEndD_shop = bean.getShopLat();
                lngEndD_shop = bean.getShopLng();
                choice_Map(tv_grab, "shop");
            }

            @Override
            public void buttonOnClick(OrderDetailBean.InfoBean.OrderInfoListBean bean) {
                // Status 21, 58 or 51, or status 23 after an arrival was recorded, confirms
                // pickup. Status 8 or 56, or status 23 with no recorded arrival, reports arrival
                // at the shop. Any other status does nothing. Example: status 23 with
                // postmanArrShopTime 0 calls arrivalShop; after the reload stores a positive
                // arrival time, the same button calls setStatus.
                if (21 == bean.getOrderStatus() || (23 == bean.getOrderStatus() && postmanArrShopTime > 0) || 58 == bean.getOrderStatus() || 51 == bean.getOrderStatus()) {
                    //确认取货订单
                    setStatus(bean.getOrderNo());
                } else if (8 == bean.getOrderStatus() || (23 == bean.getOrderStatus() && postmanArrShopTime == 0l) || 56 == bean.getOrderStatus()) {
                    //到达商家
                    arrivalShop(bean.getOrderNo());
                }
            }
        });

        // An empty or missing order number makes getOrderDetail return at once, so the screen
        // keeps its layout defaults and no request is made.
        orderNo = getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_ORDER_NO);
        type = getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE);
        String customSystemType = SharePreferenceMethodUtils.getCustomSystemType();
        // isCustomSystemType stays false unless the setting is exactly "1". It is set before the
        // load so the money labels can read it in the callback.
        if (ValidateUtil.isNotNull(customSystemType) && customSystemType.equals("1")) {
            isCustomSystemType = true;
        }
        getOrderDetail(orderNo);
        String tximInitSuccess = SharePreferenceMethodUtils.getTXIMInitSuccess();
        // The chat buttons appear only when both the chat setting and the chat init flag are "1".
        // Otherwise they keep the visibility from the layout.
        if ("1".equals(SharePreferenceMethodUtils.getHasHxChat()) && ValidateUtil.isNotNull(tximInitSuccess) && tximInitSuccess.equals("1")) {
            tv_hx_chart_user.setVisibility(View.VISIBLE);
            tv_hx_chart_shop.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles every click sent to this activity by view id. The tv_grab case chooses its request
     * from the button's current label, which getOrderDetail set from the order type, the status
     * and the screen mode.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_main_right:
                // A null company id is replaced by an empty string before being passed to the
                // rider list.
                MixInfoUtils.gotoRiderList(this, orderNo, ValidateUtil.isNotNull(grabCompanyId) ? grabCompanyId : "");
                break;
            case R.id.tv_changeAddress:
                intent = new Intent(this, AddAddressActivityV2.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.tv_code:
                intent = new Intent(this, CaptureActivity.class);
                intent.putExtra(CaptureActivity.EXTRA_CODE.S_TYPE, "bindTube");
                intent.putExtra(CaptureActivity.EXTRA_CODE.S_ORDER_NO, orderNo);
                startActivity(intent);
                break;
            case R.id.tv_grab:
            //根据按钮的文字信息解析
                if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_delivery))) {
                    //确认送达

                    if ("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())) {
                        Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                        NaviLatLng latLngStart = new NaviLatLng(userLat, userLng);
                        NaviLatLng latLngEnd = new NaviLatLng(latEndD_user, lngEndD_user);
                        double distance = DistributionUtils.getDistance(latLngStart, latLngEnd);
                        double distanceResult = DoubleUtil.changeDouble1(distance);
                        String postManArrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();//配送员到达用户范围（默认500米）
                        // The limit starts at 0.5. If the setting is present it is replaced by the
                        // setting divided by 1000, so "800" gives 0.8. A setting that fails to
                        // parse keeps 0.5, because the exception is swallowed. Example: a distance
                        // of 0.63 passes the 0.8 limit but fails the default 0.5, showing the
                        // not-reached toast and returning early.
                        double postmanArrivalsKM = 0.5;
                        if (ValidateUtil.isNotNull(postManArrivalsDistance)) {
                            try {
                                double distanceDouble = Double.valueOf(postManArrivalsDistance);
                                postmanArrivalsKM = distanceDouble / 1000;
                            } catch (Exception e) {

                            }
                        }

                        if (distanceResult > postmanArrivalsKM) {
                            ToastUtil.showToast(OrderDetailActivityV2.this, OrderDetailActivityV2.this.getResources().getString(R.string.User_location_not_reached));
                            return;
                        }
                    }

                    // finishOrder reloads the detail on success, and the reload replaces this
                    // button's label with whatever the new status requires.
                    finishOrder(orderNo);
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_pickup))) {
                    //确认取货
                    setStatus(orderNo);
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_get_client))) {
                    //确认接到客户
                    setStatus(orderNo);
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.Arrived_at_store))) {
                    //到达商家
                    arrivalShop(orderNo);
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.Arrived_at_pos))) {
                    arrivalShop(orderNo);
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.order))) {
                    // This label is set only for type 1 orders with status 13 in rob mode. Such
                    // orders go through setChangeaccept, which leaves the screen on success,
                    // instead of sureOrder.
                    setChangeaccept(orderNo);
                }else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.user_phone))) {
                    // This label is set for errands orders with status 8. The button then dials
                    // the customer, and nothing happens while the number is empty.
                    if (ValidateUtil.isNotNull(userPhone)) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
                        startActivity(intent);
                    }
                } else if (tv_grab.getText().equals(OrderDetailActivityV2.this.getResources().getString(R.string.GetCurrentLocation))) {
                    JumpActivityUtils.gotoPhotoOrderDetail(OrderDetailActivityV2.this,orderNo,null);
                } else {
                    // Fallback for labels without a branch above, such as the grab and confirm
                    // labels set in rob mode. Status 13 calls sureOrder, and statuses 5, 2, 23, 16
                    // and 20 call grabOrder. Any other status, or a null status before the first
                    // load, does nothing.
                    if (orderStatus != null) {
                        if (orderStatus == 13) {
                            sureOrder(orderNo);
                        } else if (orderStatus == 5 || orderStatus == 2 || orderStatus == 23 || orderStatus == 16 || orderStatus == 20) {
                            grabOrder(orderNo);
                        }
                    }
                }
                break;
            case R.id.img_tel:
                //拨打商家电话
                Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
                startActivity(telIntent);
                break;
            case R.id.ll_pull:
                // The pull row confirms pickup for this screen's own order through the same
                // request as the confirm-pickup label.
                setStatus(orderNo);
                break;
            case R.id.ll_shop_address:
                // The tapped view anchors the chooser window. The string selects which stored
                // coordinates are used if the courier starts navigation.
                choice_Map(v, "shop");
                break;
            case R.id.ll_user_address:
                choice_Map(v, "user");
                break;
            // Each image opens the shared viewer at its own place among the photos that are shown.
            case R.id.img_ptimgOne:
                if (imageDatas != null && imageDatas.size() > 0) {
                    Intent intentThree = new Intent(mContext, PhotoActivity.class);
                    intentThree.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    intentThree.putExtra(PhotoActivity.PHOTODCURRENTITEM, 0);
                    mContext.startActivity(intentThree);
                }
                break;
            case R.id.img_ptimgTwo:
                if (imageDatas != null && imageDatas.size() > 0) {
                    Intent intentThree = new Intent(mContext, PhotoActivity.class);
                    intentThree.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    // Image two opens at index 1 only when image one is visible, because a missing
                    // first URL is never added to imageDatas. Example: URLs only in slots two and
                    // three give a list of size 2, so image two opens index 0 and image three
                    // opens index 1.
                    intentThree.putExtra(PhotoActivity.PHOTODCURRENTITEM, imgPtimgOne.getVisibility() == View.VISIBLE ? 1 : 0);
                    mContext.startActivity(intentThree);
                }
                break;
            case R.id.img_ptimgThree:
                if (imageDatas != null && imageDatas.size() > 0) {
                    Intent intentThree = new Intent(mContext, PhotoActivity.class);
                    intentThree.putStringArrayListExtra(PhotoActivity.PHOTODATAS, imageDatas);
                    // Image three's URL, when present, is always the last one added, so size minus
                    // one points at it whatever the earlier slots held.
                    intentThree.putExtra(PhotoActivity.PHOTODCURRENTITEM, imageDatas.size() - 1);
                    mContext.startActivity(intentThree);
                }
                break;
            case R.id.tv_abnormal:
            case R.id.tv_abnormal_errands:
                // Both abnormal buttons open the same list with the stored order number and
                // company id. The company id is passed even when it is still empty.
                MixInfoUtils.gotoAbnormalList(this,orderNo,grabCompanyId);
                break;
            case R.id.tv_hx_chart_user:
                // An empty account id means the last load gave no chat account for the customer,
                // so a toast is shown instead of starting a chat.
                if (TextUtils.isEmpty(hx_chart_user)) {
                    ToastUtil.showToast(this, OrderDetailActivityV2.this.getResources().getString(R.string.User_is_offline));
                } else {
                    startActivity(ChatFactory.createActicityChatIntent(OrderDetailActivityV2.this, hx_chart_user, hx_chart_userName));
                }
                break;
            case R.id.tv_hx_chart_shop:
                // Same rule for the shop: without a shop chat id from the response, only the
                // offline toast appears.
                if (TextUtils.isEmpty(hx_chart_shop)) {
                    ToastUtil.showToast(this, OrderDetailActivityV2.this.getResources().getString(R.string.Business_is_offline));
                } else {
                    startActivity(ChatFactory.createActicityChatIntent(OrderDetailActivityV2.this, hx_chart_shop, hx_chart_shopName));
                }
                break;
            case R.id.tv_refuse:
                // Refusal leaves the screen on success, so no reload follows.
                setChangeRefuse(orderNo);
                break;
        }
    }

    /**
     * Handles taps on the errands layout's address and phone rows. The send-address row navigates
     * to the customer and the from-address row to the shop. Each phone row dials only when its
     * stored number is not empty, and the from-phone row dials the shop number.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_send:
                choice_Map(view, "user");
                break;
            case R.id.tv_address_send_phone:
                if (ValidateUtil.isNotNull(userPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone)));
                }
                break;
            case R.id.tv_address_user:
                choice_Map(view, "shop");
                break;
            case R.id.tv_address_user_phone:
                if (ValidateUtil.isNotNull(shopPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone)));
                }
                break;
        }
    }

    /**
     * Collects every installed package name into a list and tests membership. A null package list
     * yields false, because the list stays empty.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * Intent extra keys this screen reads. Callers put the order number under S_ORDER_NO and the
     * mode value under S_TYPE.
     */
    public static class EXTRA_CODE {
        public static String S_ORDER_NO = "orderNo";
        public static String S_TYPE = "type";
    }

    /**
     * Values for the S_TYPE extra. ROB_ORDER turns the action button into grab, confirm or accept.
     * OVER adds the time limit on customer info and hides the travel customer phone. Any other
     * value leaves the buttons driven by the order status.
     */
    public static class EXTRA_CODE_VALUE {
        public static String ROB_ORDER = "robOrder";//抢单
        public static String ING = "ing";//进行中
        public static String OVER = "over";//已完成
    }

    /**
     * Shop online label. It becomes visible only after the shop id passes isNotID, and its text
     * and color are set from the online-time response.
     */
    private TextView tv_online;

    /**
     * 根据订单号查找订单详情
     */
    private void getOrderDetail(final String orderNo) {
        // An empty order number skips the request entirely, so no callback runs and the views keep
        // their current contents.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // Start time for the slow-request label. The difference is measured only in the success
        // callback, so failures are never timed.
        final Long time = System.currentTimeMillis();
        OrderActions.getOrderInfo(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("订单详情", responseInfo.result.toString());
                Long time2 = System.currentTimeMillis();
                if (time2 - time > 1000) {
                    tv_api_time.setVisibility(View.VISIBLE);
                    tv_api_time.setText("请求接口时间:" + (time2 - time));
                }

                // A null parse result or a missing info object leaves the screen unchanged without
                // any toast. An info object with a status other than 1 shows the server's error
                // text instead.
                OrderDetailBean data = new Gson().fromJson(responseInfo.result, OrderDetailBean.class);
                if (data != null && data.getInfo() != null) {
                    orderInfo = data.getInfo();
                    // All view updates below share one try block. The first exception (for example
                    // a null status, a non-numeric time string, or a date string too short for
                    // substring) stops the remaining updates and is only logged.
                    try {
                        if (1 == data.getStatus()) {
                            // Without an account object the previous chat ids are kept. A reload
                            // therefore never clears chat accounts that an earlier load set.
                            if (data.getInfo().getHxAccountInfoVO() != null) {
                                hx_chart_shop = data.getInfo().getHxAccountInfoVO().getShopUsername();
                                hx_chart_shopName = data.getInfo().getHxAccountInfoVO().getShopName();
                                hx_chart_user = data.getInfo().getHxAccountInfoVO().getUsername();
                                hx_chart_userName = data.getInfo().getHxAccountInfoVO().getName();
                            }

                            // Reset to visible on each successful load, before the status checks
                            // further down hide them for statuses 9 and 5.
                            tv_abnormal.setVisibility(View.VISIBLE);
                            tv_abnormal_errands.setVisibility(View.VISIBLE);


                            //外卖订单
                            if (data.getInfo().orderType == 1) {
                                // Each fee row is shown with the server's text only when that text
                                // is not empty, and hidden otherwise. If the pay object is
                                // missing, the rows keep their previous visibility.
                                if (data.getInfo() != null && data.getInfo().getOrderPay() != null) {
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManDeliveryMoney())) {//配送费
                                        tvPostManDeliveryMoney.setText(data.getInfo().getOrderPay().getPostManDeliveryMoney());
                                        rlPostManDeliveryMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPostManDeliveryMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManGoodsTypeMoney())) {//货物类型
                                        tvPostManGoodsTypeMoney.setText(data.getInfo().getOrderPay().getPostManGoodsTypeMoney());
                                        rlPostManGoodsTypeMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPostManGoodsTypeMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManUrgentMoney())) {//加急费用
                                        tvPostManUrgentMoney.setText(data.getInfo().getOrderPay().getPostManUrgentMoney());
                                        rlPostManUrgentMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPostManUrgentMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManWeightMoney())) {//超重费
                                        tvPostManWeightMoney.setText(data.getInfo().getOrderPay().getPostManWeightMoney());
                                        rlPostManWeightMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPostManWeightMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManXiaofeiMoney())) {//小费
                                        tvPostManXiaofeiMoney.setText(data.getInfo().getOrderPay().getPostManXiaofeiMoney());
                                        rlPostManXiaofeiMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPostManXiaofeiMoney.setVisibility(View.GONE);
                                    }
                                }
                                tv_name.setText("" + data.getInfo().getBuyer());
                                tv_phone.setText("" + data.getInfo().getTelephone());
                                // Type 1 orders hide the travel customer block and show the
                                // customer inside the standard layout.
                                llCustomerInfo.setVisibility(View.GONE);
                                //获取用户地址
                                String address2 = "";
                                // The main address falls back to the second address only when
                                // empty. This is the reverse of the errands branch, where a
                                // non-empty second address replaces the first.
                                String userAdd1 = data.getInfo().getAddress();
                                if (ValidateUtil.isNull(userAdd1)) {
                                    userAdd1 = data.getInfo().getAddress2();
                                }

                                if (ValidateUtil.isNotNull(data.getInfo().getCity())) {
                                    address2 += "," + data.getInfo().getCity();
                                }
                                if (ValidateUtil.isNotNull(data.getInfo().getProvince())) {
                                    address2 += "," + data.getInfo().getProvince();
                                }

                                tv_address.setText(userAdd1);
                                // Prices show the configured currency unit followed by the
                                // server's number as is, with no rounding or formatting.
                                tv_delivery_price.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().getDeliveryPrice() + "");

                                tv_Total.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().getTotalPrice() + "");
                                tv_number.setText(data.getInfo().getOrderNo() + "");

                                //获取商家地址
                                tv_shop_address.setText(data.getInfo().getShopAddress());
                                // Stored for the dial icon. The common code after the branches
                                // assigns it again from the same field.
                                shopPhone = data.getInfo().getShopPhone();
                                tv_shop_phone.setText(data.getInfo().getShopPhone());
                                //获取商家名称，订单状态名称
                                String language = SharePreferenceMethodUtils.getSysSameLanguage();
                                String shopName;
                                String orderStatusName;
                                if (!TextUtils.isEmpty(language) && !language.equals("cn")) {
                                    shopName = LanguageUtils.getGsonString(data.getInfo().getShopNameLang(), OrderDetailActivityV2.this);
                                    orderStatusName = LanguageUtils.getGsonString(data.getInfo().getOrderStatusNameLang(), OrderDetailActivityV2.this);
                                } else {
                                    shopName = data.getInfo().getShopName();
                                    orderStatusName = data.getInfo().getOrderStatusName();
                                }
                                tv_shop_name.setText(shopName);
                                tv_shopname.setText(shopName);
                                latEndD_shop = data.getInfo().getShopLat();
                                lngEndD_shop = data.getInfo().getShopLng();
                                latEndD_user = data.getInfo().getLat();
                                lngEndD_user = data.getInfo().getLng();
                                // The chooser receives the shop address as the shop's point name
                                // but the plain first address for the customer, even when the
                                // label above showed the second address.
                                poiName_shop = data.getInfo().getShopAddress();
                                poiName_user = data.getInfo().getAddress();
                                // When the square-shop setting is "1" and the square daily number
                                // is not empty, that number is shown and the view is forced
                                // visible. Otherwise the regular daily number is shown as text.
                                String isManyShop = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
                                if (ValidateUtil.isNotNull(isManyShop) && isManyShop.equals("1") && ValidateUtil.isNotNull(data.getInfo().getSquareShopPreDayNo())) {
                                    tv_order_number.setVisibility(View.VISIBLE);
                                    tv_order_number.setText(data.getInfo().getSquareShopPreDayNo());
                                } else {
                                    tv_order_number.setText("" + data.getInfo().getPreDayNo());
                                }

                                // The untranslated status name is tested against a resource string
                                // even when a translated name was chosen. A match replaces the
                                // label with the waiting-for-courier text; otherwise the chosen
                                // name is shown.
                                if (data.getInfo().getOrderStatusName().contains(OrderDetailActivityV2.this.getResources().getString(R.string.Delivery_or_arrival))) {
                                    tv_status.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Waiting_for_deliveryman_orders));
                                } else {
                                    tv_status.setText(orderStatusName);
                                }
                                // A null, zero or negative packing price is shown as the currency
                                // unit followed by "0.0".
                                if (data.getInfo().getPacketPrice() != null && data.getInfo().getPacketPrice() > 0) {
                                    tv_packetPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().getPacketPrice());
                                } else {
                                    tv_packetPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + "0.0");
                                }

                                //获取支付方式
                                if (!StringUtils.isEmpty(data.getInfo().getPayType())) {
                                    String pay_type1 = data.getInfo().getPayType();
                                    if (!StringUtils.isEmpty(pay_type1) && pay_type1.equals("yiyi")) {//易易支付
                                        pay_type1 = data.getInfo().getPayType2();
                                        if (TextUtils.isEmpty(pay_type1)) {
                                            //默认为微信
                                            pay_type1 = "4";
                                        }
                                    }
                                    switch (pay_type1) {
                                        case "ali":
                                        case "alipay":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Alipay));
                                            break;
                                        case "wx":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.WeChat));
                                            break;
                                        case "arrive":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Cash_on_delivery));
                                            break;
                                        case "wx_xcx":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.WeChat_applet));
                                            break;
                                        case "wx_gzh":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.WeChat_public_number));
                                            break;
                                        case "wallet":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.The_wallet_balance));
                                            break;
                                        case "bankCard":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Bank_card));
                                            break;
                                        case "alipay_qr":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Alipay_collection_qr_code));
                                            break;
                                        case "wx_pub_qr":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.WeChat_pays_the_collection_qr_code));
                                            break;
                                        case "transit":
                                            tv_paytypename.setText(R.string.credit_card);
                                            break;
                                        case "stripe":
                                            tv_paytypename.setText(R.string.stripe);
                                            break;
                                        case "3":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Alipay));//支付宝
                                            break;
                                        case "4":
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.WeChat));//微支付
                                            break;
                                        default:
                                            tv_paytypename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Unpaid));//未支付
                                            break;
                                    }
                                }
                                // An empty note hides the whole remark row. A later load with a
                                // note fills the text but does not show the row again.
                                if (!TextUtils.isEmpty(data.getInfo().getNote())) {
                                    tv_beizhu.setText(data.getInfo().getNote());
                                } else {
                                    ll_beizhu.setVisibility(View.GONE);
                                }
                                //用于是否显示拉单
                                if (data.getInfo().getPostmanArrShopTime() != null && data.getInfo().getPostmanArrShopTime() > 0) {
                                    postmanArrShopTime = data.getInfo().getPostmanArrShopTime();
                                }
                                // In rob mode the action bar is always shown. Status 13 gets the
                                // order label, which onClick routes to setChangeaccept. Other
                                // statuses get confirm or grab, which onClick resolves through the
                                // stored status.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))
                                        && OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))) {
                                    //接单抢单
                                    tv_grab.setVisibility(View.VISIBLE);
                                    ll_rob_order.setVisibility(View.VISIBLE);
                                    // Status 13 also hides the pull row. Other rob-mode statuses
                                    // keep the pull row's current visibility.
                                    if (13 == data.getInfo().getOrderStatus()) {
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.order));
                                    } else {
                                        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
                                            tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.confirm));
                                        } else {
                                            tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Grab_a_single));
                                        }
                                    }
                                } else {
                                    // Outside rob mode, the label follows the status. 7, 61 or 51
                                    // confirm delivery; 8, or 23 with no arrival time, reports
                                    // arrival; 21, or 23 with an arrival time, confirms pickup.
                                    // Any other status hides the action bar and the pull row.
                                    if (7 == data.getInfo().getOrderStatus() || 61 == data.getInfo().getOrderStatus() || 51 == data.getInfo().getOrderStatus()) {
                                        //确认送达
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_delivery));
                                    } else if (8 == data.getInfo().getOrderStatus() || (23 == data.getInfo().getOrderStatus() && (data.getInfo().getPostmanArrShopTime() == null || data.getInfo().getPostmanArrShopTime() == 0))
                                            ) {
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Arrived_at_store));
                                    } else if (21 == data.getInfo().getOrderStatus() || (23 == data.getInfo().getOrderStatus() && data.getInfo().getPostmanArrShopTime() > 0)
                                            ) {
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_pickup));
                                    } else {
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setVisibility(View.GONE);
                                        ll_rob_order.setVisibility(View.GONE);
                                    }
                                }
                                //接单时间 大于1表示已接单
                                if (data.getInfo().getPostmanSureTime() != null && data.getInfo().getPostmanSureTime() > 1) {
                                    tv_jiedan_time.setText(DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanSureTime()));
                                } else {
                                    ll_jiedan_time.setVisibility(View.GONE);
                                }
                                if (data.getInfo().getPostmanArrShopTime() != null && data.getInfo().getPostmanArrShopTime() > 1) {
                                    tv_daodian_time.setText(DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanArrShopTime()));
                                } else {
                                    ll_daodian_time.setVisibility(View.GONE);
                                }
                                if (data.getInfo().getPostmanPullTime() != null && data.getInfo().getPostmanPullTime() > 1) {
                                    tv_quhuo_time.setText(DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanPullTime()));
                                } else {
                                    ll_quhuo_time.setVisibility(View.GONE);
                                }
                                if (data.getInfo().getPostmanFinishTime() != null && data.getInfo().getPostmanFinishTime() > 1) {
                                    tv_songda_time.setText(DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanFinishTime()));
                                } else {
                                    ll_songda_time.setVisibility(View.GONE);
                                }
                                //退款申请
                                if (data.getInfo().getIsRefundApply() != null && data.getInfo().getIsRefundApply() > 0) {
                                    String result = OrderDetailActivityV2.this.getResources().getString(R.string.Reason_for_return) + data.getInfo().getRefundReason();
                                    if (ValidateUtil.isNotNull(data.getInfo().getReBackReason())) {
                                        result += "\n" +OrderDetailActivityV2.this.getResources().getString(R.string.Denial_Reason) + data.getInfo().getReBackReason();
                                    }
                                    tv_tuikuan.setVisibility(View.VISIBLE);
                                    tv_tuikuan.setText(result);
                                }
                                // This local variable shadows the orderStatus field inside the
                                // branch; the field is set after the branches. For active
                                // statuses, an empty changePostman shows the transfer button
                                // through setView(1). A changePostman other than the logged-in
                                // user swaps grab for refuse through setView(2). A changePostman
                                // equal to the user changes nothing.
                                int orderStatus = data.getInfo().getOrderStatus();
                                if (orderStatus == 21 || orderStatus == 7 || orderStatus == 8 || orderStatus == 51 || orderStatus == 61 || orderStatus == 23) {
                                    //待配送 ，配送写原来的 ，转单的显示拒单和抢单
                                    if (TextUtils.isEmpty(data.getInfo().getChangePostman())) {
                                        setView(1);
                                    } else if (!data.getInfo().getChangePostman().equals(SharePreferenceMethodUtils.getShareUserName())) {
                                        setView(2);
                                    }
                                }
                                // The reassigned-courier row shows whenever changePostman is not
                                // empty, including when it names the current user.
                                if (ValidateUtil.isNotNull(data.getInfo().getChangePostman())) {
                                    ll_change_man.setVisibility(View.VISIBLE);
                                    tv_change_man.setText(data.getInfo().getChangePostman());
                                } else {
                                    ll_change_man.setVisibility(View.GONE);
                                }

                                if (orderStatus == 9 || orderStatus == 5) {
                                    tv_abnormal.setVisibility(View.GONE);//状态9、5不显示异常按钮
                                    tv_abnormal_errands.setVisibility(View.GONE);
                                }

                                // Time priority: the slot text when slot mode is "1" and a slot
                                // exists. Otherwise the ziQuTime timestamp when it is not "0".
                                // Otherwise the creation time plus the agent's overtime in
                                // minutes.
                                tv_timename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Required_time_of_delivery));
                                //送达时间段 优先时间段
                                String isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();
                                if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(data.getInfo().getDeliveryTimeSlot())) {
                                    tv_delivery_time.setText(data.getInfo().getDeliveryTimeSlot());
                                } else if (!TextUtils.isEmpty("" + data.getInfo().getZiQuTime()) && !"0".equals(data.getInfo().getZiQuTime())) {
                                    try {
                                        tv_delivery_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(data.getInfo().getZiQuTime())));
                                    } catch (Exception e) {
                                        tv_delivery_time.setText(OrderDetailActivityV2.this.getResources().getString(R.string.As_soon_as_possible_delivery));//立即配送
                                    }
                                } else {
                                    // Minutes are converted to milliseconds and added to the
                                    // creation time. Example: 30 becomes 1,800,000 ms. The product
                                    // is computed in int, so it is exact only up to 35,791
                                    // minutes.
                                    int agentPostmanOverTime = data.getInfo().getAgentPostmanOverTime();
                                    agentPostmanOverTime = agentPostmanOverTime * 1000 * 60;
                                    long orderSongdaTime = data.getInfo().getCreateTime();
                                    orderSongdaTime += agentPostmanOverTime;
                                    tv_delivery_time.setText(DateTimeUtils.timeStamp2Date(orderSongdaTime));
                                }
                                // An isZiQu value of exactly 3 hides the required-time row. The
                                // subtraction compares the unboxed value.
                                if (data.getInfo().getIsZiQu() != null && data.getInfo().getIsZiQu() - 3 == 0) {
                                    ll_delivery_time.setVisibility(View.GONE);
                                }

                                // Group orders (groupState 1) show goods per sub-order in an
                                // expandable list. Every group is expanded, and group clicks are
                                // consumed so the groups cannot be collapsed. Other orders show
                                // the flat goods list and the creation time.
                                if (data.getInfo().getGroupState() != null && data.getInfo().getGroupState() == 1) {
                                    //集团
                                    expandableListView.setVisibility(View.VISIBLE);
                                    mylistview.setVisibility(View.GONE);
                                    ll_shop.setVisibility(View.GONE);
                                    ll_shop_name.setVisibility(View.GONE);
                                    expandListViewAdapter = new OrderGoodsExpandListViewAdapter(mContext,data.getInfo().getOrderInfoList(),true);
                                    expandableListView.setAdapter(expandListViewAdapter);
                                    expandableListView.setGroupIndicator(null);
                                    //禁止掉分组的点击事件
                                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                        @Override
                                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                            return true;//点击事件被消费掉，不进行处理了
                                        }
                                    });
                                    //把所有的二级列表展开
                                    if (expandableListView !=null && data.getInfo().getOrderInfoList() !=null && data.getInfo().getOrderInfoList().size() >0){
                                        for (int i = 0;i<data.getInfo().getOrderInfoList().size();i++){
                                            expandableListView.expandGroup(i);
                                        }
                                    }
                                } else {
                                    // The creation time is shown only for non-group orders. Group
                                    // orders leave this label as it was.
                                    tv_order_time.setText(""+ DateTimeUtils.timeStamp2Date(data.getInfo().getCreateTime()));
                                    orderDetailAdapter = new OrderDetailAdapter(OrderDetailActivityV2.this, data.getInfo().getGoods());
                                    mylistview.setAdapter(orderDetailAdapter);
                                }

                                //已完成
                                if (EXTRA_CODE_VALUE.OVER.equals(type)) {
                                    long timeMillis = Long.parseLong(DateTimeUtils.timeStamp());
                                    int postManCanSeeUserInfo = SharePreferenceMethodUtils.getPostManCanSeeUserInfo();//小时，

                                    if (data.getInfo().getPostmanFinishTime() != null) {
                                        long finishElapsed = timeMillis - data.getInfo().getPostmanFinishTime();
                                        if (finishElapsed > postManCanSeeUserInfo * 3600000L) {
                                            llUserInfo.setVisibility(View.GONE);
                                        }
                                    }
                                }


                                // Unlike the first group check, this one also requires a non-empty
                                // sub-order list. It refills the shared list, hands the arrival
                                // time to the adapter, and hides the main action bar, because each
                                // sub-order row has its own button.
                                if (data.getInfo().getGroupState() != null && data.getInfo().getGroupState() == 1
                                        && data.getInfo().getOrderInfoList() != null && data.getInfo().getOrderInfoList().size() > 0) {
                                    //集团
                                    ll_shop.setVisibility(View.GONE);
                                    orderInfoListBeanList.clear();
                                    orderInfoListBeanList.addAll(data.getInfo().getOrderInfoList());
                                    orderDetailListAdapter.setData(data.getInfo().getPostmanArrShopTime());
                                    orderDetailListAdapter.notifyDataSetChanged();
                                    ll_rob_order.setVisibility(View.GONE);
                                    // Only the first sub-order's customer chat account replaces
                                    // the customer chat id. The shop chat id keeps the value from
                                    // the top-level account.
                                    if (data.getInfo().getOrderInfoList().get(0) != null && data.getInfo().getOrderInfoList().get(0).getHxAccountInfoVO()!=null){
                                        hx_chart_user = data.getInfo().getOrderInfoList().get(0).getHxAccountInfoVO().getUsername();
                                        hx_chart_userName = data.getInfo().getOrderInfoList().get(0).getHxAccountInfoVO().getName();
                                    }
                                }
                            } else if(data.getInfo().orderType ==15){//出行
                                llOrderInfo.setVisibility(View.GONE);
                                llAllMoney.setVisibility(View.GONE);
                                llLineMoney.setVisibility(View.VISIBLE);
                                llCustomerInfo.setVisibility(View.VISIBLE);
                                linOrderDetailAll.setVisibility(View.GONE);
                                linOrderDetailErrandsAll.setVisibility(View.VISIBLE);
                                String travelTime = DateTimeUtils.timeStamp2Date(Long.parseLong(data.getInfo().getZiQuTime()));
                                tvTravelTime.setText("" + travelTime);
                                tvContact.setText(data.getInfo().getBuyer());
                                tvTravelCount.setText("" + data.getInfo().getTotalCount());
                                // This price text is overwritten a few lines below with the
                                // courier's formatted amount.
                                tvPriceBasics.setText("" + data.getInfo().getDeliveryPrice());
                                //优先使用配送员收入，否则按比例计算
                                double postPriceDouble;
                                if (data.getInfo().getOrderPay() != null && data.getInfo().getOrderPay().getPostmanMoney() != null && !isCustomSystemType) {
                                    postPriceDouble = data.getInfo().getOrderPay().getPostmanMoney();
                                } else {
                                    double rateDouble = DoubleUtil.div(Double.parseDouble(postManRate), 100, 2);
                                    postPriceDouble = DoubleUtil.mul(data.getInfo().getTotalPrice(), rateDouble);
                                }
                                tvBasicMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(postPriceDouble,false));
                                tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(postPriceDouble,false));
                                latEndD_shop = data.getInfo().getShopLat();
                                lngEndD_shop = data.getInfo().getShopLng();
                                latEndD_user = data.getInfo().getLat();
                                lngEndD_user = data.getInfo().getLng();
                                // When isAbsLong accepts the time, the formatted date is split
                                // into two labels by fixed positions: characters 5 to 9 and 11 to
                                // 15. Otherwise the first label is cleared and the second shows
                                // as-soon-as-possible. A formatted string shorter than 16
                                // characters would throw into the outer catch.
                                boolean absLong = ValidateUtil.isAbsLong(Long.parseLong(data.getInfo().getZiQuTime()));
                                if (absLong) {
                                    String s = DateTimeUtils.timeStamp2Date(Long.parseLong(data.getInfo().getZiQuTime()));
                                    tvPushTime2.setText(s.substring(5, 10));
                                    tvPushTime.setText(s.substring(11, 16));
                                } else {
                                    tvPushTime2.setText("");
                                    tvPushTime.setText(OrderDetailActivityV2.this.getResources().getText(R.string.As_soon_as_possible_delivery));
                                }

                                //已完成
                                if (EXTRA_CODE_VALUE.OVER.equals(type)) {
                                    tvAddressSendPhone.setVisibility(View.GONE);
                                } else {
                                    tvAddressSendPhone.setVisibility(View.VISIBLE);
                                }
                                tvAddressUser.setText(data.getInfo().getShopAddress());
                                tvAddressSend.setText(data.getInfo().getAddress());
                                // In this layout the from-phone line shows the shop name, while
                                // the send line combines the buyer name and phone with fixed
                                // spacing.
                                tvAddressUserPhone.setText(data.getInfo().getShopName());
                                tvAddressSendPhone.setText(data.getInfo().getBuyer() + "     " + data.getInfo().getTelephone());
                                tv_order_no.setText(data.getInfo().getOrderNo());
                                String timeErrands = DateTimeUtils.timeStamp2Date(data.getInfo().getCreateTime());
                                tvOrderTimeErrands.setText("" + timeErrands);
                                tvOrderRemarks.setText(data.getInfo().getNote());
                                tv_price_prepaid.setVisibility(View.GONE);

                                // The action bar is hidden first and shown again only for statuses
                                // 8, 77 and 79. For the listed statuses, any non-empty
                                // changePostman uses setView(2), including the user's own name,
                                // unlike the other two branches.
                                int orderStatus3 = data.getInfo().getOrderStatus();
                                ll_rob_order.setVisibility(View.GONE);
                                if (orderStatus3 == 21 || orderStatus3 == 33 || orderStatus3 == 8 || orderStatus3 == 51 || orderStatus3 == 61 || orderStatus3 == 23
                                        || orderStatus3 == 77 || orderStatus3 == 79) {
                                    //待配送 ，配送写原来的 ，转单的显示拒单和抢单
                                    if (TextUtils.isEmpty(data.getInfo().getChangePostman())) {
                                        setView(1);
                                    } else {
                                        setView(2);
                                    }
                                }

                                // Travel labels: 8 reports arrival at the pickup point, 77
                                // confirms the passenger was picked up, and 79 confirms delivery.
                                // onClick maps these to arrivalShop, setStatus and finishOrder,
                                // the last subject to the arrival-range check.
                                if (8 == data.getInfo().getOrderStatus()) {
                                    tv_grab.setVisibility(View.VISIBLE);
                                    ll_rob_order.setVisibility(View.VISIBLE);
                                    ll_pull.setVisibility(View.GONE);
                                    tv_grab.setText(OrderDetailActivityV2.this.getResources().getText(R.string.Arrived_at_pos));
                                } else if (77 == data.getInfo().getOrderStatus()) {
                                    tv_grab.setVisibility(View.VISIBLE);
                                    ll_rob_order.setVisibility(View.VISIBLE);
                                    ll_pull.setVisibility(View.GONE);
                                    tv_grab.setText(OrderDetailActivityV2.this.getResources().getText(R.string.Confirm_get_client));
                                } else if (79 == data.getInfo().getOrderStatus()) {
                                    tv_grab.setVisibility(View.VISIBLE);
                                    ll_rob_order.setVisibility(View.VISIBLE);
                                    ll_pull.setVisibility(View.GONE);
                                    tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_delivery));
                                }
                            } else {
                                // Every other order type uses the errands layout. Its fee rows
                                // follow the same show-when-not-empty rule as type 1, using the pt
                                // copies of the rows.
                                if (data.getInfo() != null && data.getInfo().getOrderPay() != null) {
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManDeliveryMoney())) {//配送费
                                        tvPtPostManDeliveryMoney.setText(data.getInfo().getOrderPay().getPostManDeliveryMoney());
                                        rlPtPostManDeliveryMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPtPostManDeliveryMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManGoodsTypeMoney())) {//货物类型
                                        tvPtPostManGoodsTypeMoney.setText(data.getInfo().getOrderPay().getPostManGoodsTypeMoney());
                                        rlPtPostManGoodsTypeMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPtPostManGoodsTypeMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManUrgentMoney())) {//加急费用
                                        tvPtPostManUrgentMoney.setText(data.getInfo().getOrderPay().getPostManUrgentMoney());
                                        rlPtPostManUrgentMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPtPostManUrgentMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManWeightMoney())) {//超重费
                                        tvPtPostManWeightMoney.setText(data.getInfo().getOrderPay().getPostManWeightMoney());
                                        rlPtPostManWeightMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPtPostManWeightMoney.setVisibility(View.GONE);
                                    }
                                    if (ValidateUtil.isNotNull(data.getInfo().getOrderPay().getPostManXiaofeiMoney())) {//小费
                                        tvPtPostManXiaofeiMoney.setText(data.getInfo().getOrderPay().getPostManXiaofeiMoney());
                                        rlPtPostManXiaofeiMoney.setVisibility(View.VISIBLE);
                                    } else {
                                        rlPtPostManXiaofeiMoney.setVisibility(View.GONE);
                                    }
                                }

                                // An imagesSubmit value of exactly 1 shows the photo strip. Later,
                                // it also appends the start-price suffix to the total money.
                                Integer imagesSubmit = data.getInfo().getImagesSubmit();
                                if (imagesSubmit != null && imagesSubmit - 1 == 0) {
                                    llPtImages.setVisibility(View.VISIBLE);
                                } else {
                                    llPtImages.setVisibility(View.GONE);
                                }
                                // The list is cleared before the three slots are checked, so
                                // repeated loads do not collect duplicate URLs. The slot order
                                // fixes the list order that the image taps rely on.
                                imageDatas.clear();
                                if (ValidateUtil.isNotNull(data.getInfo().getImageUrl1())) {
                                    Glide.with(OrderDetailActivityV2.this)
                                            .load(data.getInfo().getImageUrl1())
                                            .into(imgPtimgOne);
                                    imgPtimgOne.setOnClickListener(OrderDetailActivityV2.this);
                                    imageDatas.add(data.getInfo().getImageUrl1());
                                } else {
                                    imgPtimgOne.setVisibility(View.GONE);
                                }
                                if (ValidateUtil.isNotNull(data.getInfo().getImageUrl2())) {
                                    Glide.with(OrderDetailActivityV2.this)
                                            .load(data.getInfo().getImageUrl2())
                                            .into(imgPtimgTwo);
                                    imgPtimgTwo.setOnClickListener(OrderDetailActivityV2.this);
                                    imageDatas.add(data.getInfo().getImageUrl2());
                                } else {
                                    imgPtimgTwo.setVisibility(View.GONE);
                                }
                                if (ValidateUtil.isNotNull(data.getInfo().getImageUrl3())) {
                                    Glide.with(OrderDetailActivityV2.this)
                                            .load(data.getInfo().getImageUrl3())
                                            .into(imgPtimgThree);
                                    imgPtimgThree.setOnClickListener(OrderDetailActivityV2.this);
                                    imageDatas.add(data.getInfo().getImageUrl3());
                                } else {
                                    imgPtimgThree.setVisibility(View.GONE);
                                }

                                tv_name.setText("" + data.getInfo().getBuyer());
                                tv_phone.setText("" + data.getInfo().getTelephone());
                                //获取用户地址
                                String userAdd1 = data.getInfo().getAddress();
                                String userAdd2 = data.getInfo().getAddress2();
                                // A non-empty second address replaces the first, so the second
                                // address wins whenever both exist.
                                if (ValidateUtil.isNotNull(userAdd2)) {
                                    userAdd1 = userAdd2;
                                }

                                tv_address.setText(userAdd1);
                                tv_delivery_price.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().getDeliveryPrice() + "");
                                tv_Total.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().getTotalPrice() + "");
                                tv_number.setText(data.getInfo().getOrderNo() + "");

                                //获取商家地址
                                tv_shop_address.setText(data.getInfo().getShopAddress());
                                tv_shop_phone.setText(data.getInfo().getShopPhone());
                                //获取商家名称，订单状态名称
                                String language = SharePreferenceMethodUtils.getSysSameLanguage();
                                String shopName;
                                String orderStatusName;
                                if (!TextUtils.isEmpty(language) && !language.equals("cn")) {
                                    shopName = LanguageUtils.getGsonString(data.getInfo().getShopNameLang(), OrderDetailActivityV2.this);
                                    orderStatusName = LanguageUtils.getGsonString(data.getInfo().getOrderStatusNameLang(), OrderDetailActivityV2.this);
                                } else {
                                    shopName = data.getInfo().getShopName();
                                    orderStatusName = data.getInfo().getOrderStatusName();
                                }
                                tv_shop_name.setText(shopName);
                                tv_shopname.setText(shopName);
                                latEndD_shop = data.getInfo().getShopLat();
                                lngEndD_shop = data.getInfo().getShopLng();
                                latEndD_user = data.getInfo().getLat();
                                lngEndD_user = data.getInfo().getLng();
                                poiName_shop = data.getInfo().getShopAddress();
                                poiName_user = data.getInfo().getAddress();

                                //提货码
                                if (ValidateUtil.isNotNull(data.getInfo().getPickupCode())) {
                                    tvPickupCode.setText(data.getInfo().getPickupCode());
                                    rlPickupCode.setVisibility(View.VISIBLE);
                                }
                                linOrderDetailAll.setVisibility(View.GONE);
                                linOrderDetailErrandsAll.setVisibility(View.VISIBLE);
                                //跑腿
                                if (data.getInfo().orderType == 2) {
                                    tvOrderType.setText(R.string.OrderType_PaoTui);
                                } else if (data.getInfo().orderType == 3) {//代购订单
                                    tvOrderType.setText(R.string.OrderType_DaiGou);
                                } else if (data.getInfo().orderType == 8) {//项目类（搬搬）
                                    tvOrderType.setText(R.string.OrderType_Bangban);
                                }
                                // For status 9 with the setting at "1", the row shows the finish
                                // time and the delivery duration in whole minutes. Example: finish
                                // minus accept time of 1,500,000 ms gives 1,500,000 / 1000 / 60 =
                                // 25. Integer division drops any remainder.
                                if (data.getInfo().getOrderStatus() != null && data.getInfo().getOrderStatus() - 9 == 0
                                        && ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
                                    llFinshandpsTime.setVisibility(View.VISIBLE);
                                    if (data.getInfo().getPostmanFinishTime() != null) {
                                        tvFinshTime.setText("" + DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanFinishTime()));
                                    }
                                    if (data.getInfo().getPostmanFinishTime() != null && data.getInfo().getPostmanSureTime() != null) {
                                        long psTimeLong = data.getInfo().getPostmanFinishTime() - data.getInfo().getPostmanSureTime();
                                        long psMinutes = psTimeLong / 1000 / 60;
                                        tvPsTime.setText(psMinutes + OrderDetailActivityV2.this.getResources().getString(R.string.minutes));
                                    }
                                } else {
                                    llFinshandpsTime.setVisibility(View.GONE);
                                }
                                // The other-note text is set here unconditionally. The goods-name
                                // row further down reads the same value again.
                                tv_otherNote.setText(data.getInfo().getOtherNote());

                                tv_status.setText(orderStatusName);
                                //外部数据，赋值给UI
                                if (data.getInfo().otherOrderInfo != null) {
                                    if (ValidateUtil.isNotNull(data.getInfo().otherOrderInfo.pickupCode)) {
                                        tvPickupCode.setText(data.getInfo().otherOrderInfo.pickupCode);
                                        rlPickupCode.setVisibility(View.VISIBLE);
                                    }
                                    tv_price_prepaid.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().otherOrderInfo.goodsPrice);
                                    tvOrderType2.setText(data.getInfo().otherOrderInfo.goodsType + " | " + data.getInfo().otherOrderInfo.weight);
                                    tvAddressUser.setText(data.getInfo().otherOrderInfo.fromAddress);
                                    tvAddressUserPhone.setText(data.getInfo().otherOrderInfo.fromUser + "     " + data.getInfo().otherOrderInfo.fromPhone);
                                    tvAddressSend.setText(data.getInfo().otherOrderInfo.toAddress);
                                    tvAddressSendPhone.setText(data.getInfo().otherOrderInfo.toUser + "     " + data.getInfo().otherOrderInfo.toPhone);
                                    tv_order_no.setText(data.getInfo().otherOrderInfo.orderNo);
                                    String timeErrands = DateTimeUtils.timeStamp2Date(data.getInfo().otherOrderInfo.createTime);
                                    tvOrderTimeErrands.setText("" + timeErrands);
                                    // The total shows the server's postman money formatted, unless
                                    // it is missing or the custom system type is set. In that case
                                    // it shows the external total money as is.
                                    if (data.getInfo().getOrderPay() != null && data.getInfo().getOrderPay().getPostmanMoney() != null && !isCustomSystemType) {
                                        tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(data.getInfo().getOrderPay().getPostmanMoney(),false));
                                    } else {
                                        tvAllMoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().otherOrderInfo.totalMoney);
                                    }
                                    // When photos are required, the start suffix is appended to
                                    // the total text that was just set, so the order of these two
                                    // steps matters.
                                    if (imagesSubmit != null && imagesSubmit - 1 == 0) {
                                        tvAllMoney.setText(GetTextUtil.getTextViewText(tvAllMoney) + GetTextUtil.getResText(OrderDetailActivityV2.this, R.string.Start));
                                    }
                                    // The extension-number row shows only for a non-empty
                                    // extension number, and is hidden otherwise.
                                    if (ValidateUtil.isNotNull(data.getInfo().otherOrderInfo.extensionNo)) {
                                        rlFenjiNo.setVisibility(View.VISIBLE);
                                        tvFenjiNo.setText(data.getInfo().otherOrderInfo.extensionNo);
                                    } else {
                                        rlFenjiNo.setVisibility(View.GONE);
                                    }
                                    // Same fixed-position split as the travel branch, applied to
                                    // the external pickup time.
                                    boolean absLong = ValidateUtil.isAbsLong(data.getInfo().otherOrderInfo.pickUpTime);
                                    if (absLong) {
                                        String s = DateTimeUtils.timeStamp2Date(data.getInfo().otherOrderInfo.pickUpTime);
                                        tvPushTime2.setText(s.substring(5, 10));
                                        tvPushTime.setText(s.substring(11, 16));
                                    } else {
                                        tvPushTime2.setText("");
                                        tvPushTime.setText(OrderDetailActivityV2.this.getResources().getString(R.string.As_soon_as_possible_delivery));
                                    }
                                    //优先使用配送员收入
                                    if (data.getInfo().getOrderPay() != null && data.getInfo().getOrderPay().getPostmanMoney() != null && !isCustomSystemType) {
                                        tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(data.getInfo().getOrderPay().getPostmanMoney(),false));
                                    } else {
                                        tvPriceBasics.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().otherOrderInfo.totalMoney);
                                    }
                                    //小费
                                    tvGratuity.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().otherOrderInfo.xiaofei);
                                    //特殊要求
                                    tvSpecial.setText(data.getInfo().otherOrderInfo.special);
                                    tvOrderRemarks.setText(data.getInfo().otherOrderInfo.note);
                                    //特殊要求金额
                                    tvSpecialPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + data.getInfo().otherOrderInfo.specialPrice);
                                    llOrderInfo.setVisibility(View.VISIBLE);
                                }
                                // Replaces the status label that was set just above whenever the
                                // untranslated name contains the resource text.
                                if (data.getInfo().getOrderStatusName().contains(OrderDetailActivityV2.this.getResources().getString(R.string.Delivery_or_arrival))) {
                                    tv_status.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Waiting_for_deliveryman_orders));
                                } else {
                                    tv_status.setText(orderStatusName);
                                }


                                if (!TextUtils.isEmpty(data.getInfo().getNote())) {
                                    tv_beizhu.setText(data.getInfo().getNote());
                                } else {
                                    ll_beizhu.setVisibility(View.GONE);
                                }
                                // In errands rob mode the bar always shows, with the confirm or
                                // grab label. onClick resolves both labels through the stored
                                // status, because neither has a branch of its own.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))
                                        && OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))) {
                                    //接单抢单
                                    tv_grab.setVisibility(View.VISIBLE);
                                    ll_rob_order.setVisibility(View.VISIBLE);
                                    if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.confirm));
                                    } else {
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Grab_a_single));
                                    }
                                } else {
                                    // Outside rob mode: 7, 61 or 51 confirm delivery and also show
                                    // the change-address button; 8 turns the button into a call to
                                    // the customer; 21 confirms pickup. Any other status hides the
                                    // action bar and the pull row.
                                    if (7 == data.getInfo().getOrderStatus() || 61 == data.getInfo().getOrderStatus() || 51 == data.getInfo().getOrderStatus()) {
                                        //确认送达
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_delivery));
                                        tvChangeAddress.setVisibility(View.VISIBLE);
                                    } else if (8 == data.getInfo().getOrderStatus()) {
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.user_phone));
                                    } else if (21 == data.getInfo().getOrderStatus()) {
                                        tv_grab.setVisibility(View.VISIBLE);
                                        ll_rob_order.setVisibility(View.VISIBLE);
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Confirm_pickup));
                                    } else {
                                        ll_pull.setVisibility(View.GONE);
                                        tv_grab.setVisibility(View.GONE);
                                        ll_rob_order.setVisibility(View.GONE);
                                    }
                                }

                                //显示备注名称
                                if (!TextUtils.isEmpty(data.getInfo().getOtherNote())) {
                                    tv_order_name.setText(data.getInfo().getOtherNote());
                                } else {
                                    rl_goods_name.setVisibility(View.GONE);
                                }


                                // Same changePostman rule as type 1. Only a changePostman
                                // different from the logged-in user swaps grab for refuse.
                                int orderStatus2 = data.getInfo().getOrderStatus();
                                if (orderStatus2 == 21 || orderStatus2 == 7 || orderStatus2 == 8 || orderStatus2 == 51 || orderStatus2 == 61 || orderStatus2 == 23) {
                                    //待配送 ，配送写原来的 ，转单的显示拒单和抢单
                                    if (TextUtils.isEmpty(data.getInfo().getChangePostman())) {
                                        setView(1);
                                    } else if (!data.getInfo().getChangePostman().equals(SharePreferenceMethodUtils.getShareUserName())) {
                                        setView(2);
                                    }
                                }

                                if (orderStatus2 == 9 || orderStatus2 == 5) {
                                    tv_abnormal.setVisibility(View.GONE);//状态9、5不显示异常按钮
                                    tv_abnormal_errands.setVisibility(View.GONE);
                                }
                                // When the S_TYPE extra is present, the time row shows the finish
                                // time, or as-soon-as-possible when there is none. Only without
                                // the extra does the slot and ziQuTime rule apply, and here it has
                                // no creation-time fallback.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))) {
                                    if (data.getInfo().getPostmanFinishTime() != null && 0 != data.getInfo().getPostmanFinishTime()) {
                                        tv_delivery_time.setText(DateTimeUtils.timeStamp2Date(data.getInfo().getPostmanFinishTime()));
                                    } else {
                                        tv_delivery_time.setText(OrderDetailActivityV2.this.getResources().getString(R.string.As_soon_as_possible_delivery));//立即配送
                                    }
                                } else {
                                    tv_timename.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Required_time_of_delivery));
                                    //送达时间段 优先时间段
                                    String isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();
                                    if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(data.getInfo().getDeliveryTimeSlot())) {
                                        tv_delivery_time.setText(data.getInfo().getDeliveryTimeSlot());
                                    } else if (!TextUtils.isEmpty("" + data.getInfo().getZiQuTime()) && !"0".equals(data.getInfo().getZiQuTime())) {
                                        try {
                                            tv_delivery_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(data.getInfo().getZiQuTime())));
                                        } catch (Exception e) {
                                            tv_delivery_time.setText(OrderDetailActivityV2.this.getResources().getString(R.string.As_soon_as_possible_delivery));//立即配送
                                        }
                                    } else {
                                        tv_delivery_time.setText(OrderDetailActivityV2.this.getResources().getString(R.string.As_soon_as_possible_delivery));//立即配送
                                    }
                                }
                            }
                            // Runs for all three branches. The status is unboxed in the
                            // subtraction below, so a null status throws into the catch and skips
                            // the phone, online and verify-code updates.
                            orderStatus = data.getInfo().getOrderStatus();
                            grabCompanyId = data.getInfo().getGrabCompanyId();
                            // This final check overrides the visibility that the branches set for
                            // the abnormal buttons: hidden for 9 and 5, visible for any other
                            // status.
                            if (orderStatus - 9 == 0 || orderStatus - 5 == 0) {
                                tv_abnormal.setVisibility(View.GONE);//状态9、5不显示异常按钮
                                tv_abnormal_errands.setVisibility(View.GONE);
                            } else {
                                tv_abnormal.setVisibility(View.VISIBLE);
                                tv_abnormal_errands.setVisibility(View.VISIBLE);
                            }

                            //已完成
                            if (EXTRA_CODE_VALUE.OVER.equals(type)) {
                                long timeMillis = Long.parseLong(DateTimeUtils.timeStamp());
                                int postManCanSeeUserInfo = SharePreferenceMethodUtils.getPostManCanSeeUserInfo();//小时，
                                if (data.getInfo().getPostmanFinishTime() != null) {
                                    long finishElapsed = timeMillis - data.getInfo().getPostmanFinishTime();
                                    if (finishElapsed > postManCanSeeUserInfo * 3600000L) {
                                        llUserInfo.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Both phone fields are set here for every order type, after the
                            // branches. The dial actions always use the latest load.
                            shopPhone = data.getInfo().getShopPhone();
                            userPhone = data.getInfo().getTelephone();
                            orderStatus = data.getInfo().getOrderStatus();

                            // The shop online lookup is posted 10 ms later on a Handler of the
                            // current thread's looper, after the view updates above. It runs only
                            // when the response carries a shop id.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (data != null && data.getInfo() != null && data.getInfo().getShopId() != null) {
                                        getShopOnlineTime(data.getInfo().getShopId());
                                    }
                                }
                            }, 10);

                            //显示验证码
                            String psCanSeeVerifyCode = SharePreferenceMethodUtils.getPsCanSeeVerifyCode();
                            // The verify-code row shows only when the setting is "1" and the order
                            // has a non-empty code. Every other case hides it.
                            if (ValidateUtil.isNotNull(psCanSeeVerifyCode) && psCanSeeVerifyCode.equals("1")) {
                                if (ValidateUtil.isNotNull(data.getInfo().getVerifyCode())) {
                                    ll_yanzheng.setVisibility(View.VISIBLE);
                                    tv_verifyCode.setText(data.getInfo().getVerifyCode());
                                } else {
                                    ll_yanzheng.setVisibility(View.GONE);
                                }
                            } else {
                                ll_yanzheng.setVisibility(View.GONE);
                            }

                        } else {
                            // A response whose status is not 1 shows the server's error text and
                            // leaves every view as it was.
                            ToastUtil.showToast(mContext, data.getError());
                        }
                    } catch (Exception e) {
                        LogUtils.eTag(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request only shows the network-error toast. Fields and views keep the
                // values from the previous load.
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));

            }
        });
    }

    /**
     * Shows the shop as online when its last online timestamp is less than two minutes old. In
     * that case the phone icon is hidden and the label turns green; otherwise the label turns red
     * and the icon is shown. A response with status other than 1, or a failed request, leaves the
     * label unchanged.
     */
    private void getShopOnlineTime(Long shopId) {
        // An id rejected by isNotID returns before the label is made visible, so no online state
        // is shown for such shops.
        if (ValidateUtil.isNotID(shopId)) {
            return;
        }
        tv_online.setVisibility(View.VISIBLE);
        OrderActions.getShopOnlineTime(shopId+"", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result != null) {
                    OnlineTimeBean onlineTimeBean = new Gson().fromJson(responseInfo.result, OnlineTimeBean.class);
                    if (onlineTimeBean != null && 1 == onlineTimeBean.getStatus()) {
                        if (onlineTimeBean.getInfo() != null) {
                            Long l = Long.valueOf(DateTimeUtils.timeStamp());
                            Long lastOnlineTime = Long.valueOf(onlineTimeBean.getInfo());
                            // The window is 1000 times 60 times 2, which is 120,000 ms. Example: a
                            // difference of 90,000 ms is online, and 150,000 ms is offline. The
                            // current time and the server value are compared directly in the same
                            // unit.
                            if ((l - lastOnlineTime) < 1000 * 60 * 2) {
                                tv_online.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Online));
                                img_tel.setVisibility(View.GONE);
                                tv_online.setTextColor(getResources().getColor(R.color.green_079500));
                            } else {
                                img_tel.setVisibility(View.VISIBLE);
                                tv_online.setText(OrderDetailActivityV2.this.getResources().getString(R.string.not_online));
                                tv_online.setTextColor(getResources().getColor(R.color.red));
                            }
                        } else {
                            img_tel.setVisibility(View.VISIBLE);
                            tv_online.setText(OrderDetailActivityV2.this.getResources().getString(R.string.not_online));
                            tv_online.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 抢单起始页面显示
     */
    private void setView(int flag) {
        // Flag 1 shows the transfer button outside rob mode and hides it in rob mode. Flag 2 hides
        // the grab button and the action bar and shows the refuse button. Any other flag changes
        // nothing.
        if (flag == 1) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))
                    && OrderDetailActivityV2.EXTRA_CODE_VALUE.ROB_ORDER.equals(getIntent().getStringExtra(OrderDetailActivityV2.EXTRA_CODE.S_TYPE))) {
                //接单抢单
                tv_main_right.setVisibility(View.GONE);
            } else {
                tv_main_right.setVisibility(View.VISIBLE);
                tv_main_right.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Transfer_order));
            }
        } else if (flag == 2) {
            ll_rob_order.setVisibility(View.GONE);
            tv_grab.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 确认接单
     */
    private void sureOrder(final String orderNo) {
        // An empty number returns without a request. On status 1 the success handler toasts, posts
        // GRAB_SUCCESS for any subscriber, hides the action bar and sets the status label locally,
        // without reloading the detail.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        OrderActions.sureOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(OrderDetailActivityV2.this, OrderDetailActivityV2.this.getResources().getString(R.string.Grab_a_single_success));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    tv_grab.setVisibility(View.GONE);
                    ll_rob_order.setVisibility(View.GONE);
                    tv_status.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Orders_received_pending_delivery));
                }else{
                    ToastUtil.showToast(com.eltalin.postman.activity.OrderDetailActivityV2.this,data.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * 抢单
     *
     */

    public void grabOrder(final String orderNo) {
        // Same success handling as sureOrder, sent through the grab request. Like the other
        // actions, a response that is not status 1 shows the server's error text.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        OrderActions.grabOrder(orderNo, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(OrderDetailActivityV2.this, OrderDetailActivityV2.this.getResources().getString(R.string.Grab_a_single_success));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    tv_grab.setVisibility(View.GONE);
                    ll_rob_order.setVisibility(View.GONE);
                    tv_status.setText(OrderDetailActivityV2.this.getResources().getString(R.string.Orders_received_pending_delivery));
                }else{
                    ToastUtil.showToast(com.eltalin.postman.activity.OrderDetailActivityV2.this,data.getError());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
            }
        });
    }


    /**
     * EventBus calls this on the main thread for each posted CommonEvent while the activity is
     * registered. Only the photo-order-finished key, compared with ==, closes the screen; other
     * keys are ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        if (event.getKey() == CommonEventKey.PHOTO_ORDER_FINSH) {
            finish();
        }
    }

    private void finishOrder(final String orderNo) {
        // An empty number returns before the progress dialog is shown, so no dialog is left open.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.finishOrder(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    // A successful finish reloads this order, so the button and status labels come
                    // from the server's new state. FINISH_ORDER and GRAB_SUCCESS are posted for
                    // other listeners.
                    getOrderDetail(orderNo);
                    ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Identify_successful));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                }else{
                    ToastUtil.showToast(mContext,data.getError());
                }
                // The dialog is hidden at the end of both the success and the failure callbacks.
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Confirms pickup for the given number, which may be a sub-order from the group list. On
     * success it hides the pull row at once, but always reloads the activity's own orderNo, not
     * the number it was called with.
     */
    private void setStatus(String orderNo) {
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.setOrderPull(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(OrderDetailActivityV2.this, OrderDetailActivityV2.this.getResources().getString(R.string.Identify_successful));
                    ll_pull.setVisibility(View.GONE);
                    getOrderDetail(OrderDetailActivityV2.this.orderNo);
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                }else{
                    ToastUtil.showToast(mContext,data.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Reports arrival for the given number, which may be a sub-order. On success it reloads the
     * activity's own orderNo, so the sub-order buttons refresh through the new arrival time.
     */
    private void arrivalShop(String orderNo) {
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.arrivalShop(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(OrderDetailActivityV2.this, OrderDetailActivityV2.this.getResources().getString(R.string.Identify_successful));
                    getOrderDetail(OrderDetailActivityV2.this.orderNo);
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                }else{
                    ToastUtil.showToast(mContext,data.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * No progress dialog is shown. On success it toasts, posts GRAB_SUCCESS and leaves through
     * onBackPressed, so the screen is not reloaded.
     */
    private void setChangeRefuse(String orderNo) {
        OrderActions.setChangeRefuse(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.rejected));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    OrderDetailActivityV2.this.onBackPressed();
                }else{
                    ToastUtil.showToast(mContext,data.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
            }
        });
    }
    /**
     * Accept mirrors refuse: no dialog, and on success a toast, GRAB_SUCCESS, and leaving the
     * screen.
     */
    private void setChangeaccept(String orderNo) {
        OrderActions.setChangeaccept(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean data = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if(1 == data.getStatus()){
                    ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Order_successfully));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    OrderDetailActivityV2.this.onBackPressed();
                }else{
                    ToastUtil.showToast(mContext,data.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, OrderDetailActivityV2.this.getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Builds a new location client on each call and requests a single high-accuracy fix. Any
     * non-null result stops and destroys that client, so each call cleans up only its own client.
     * A null result leaves it running.
     */
    private void setLocation(double latEnd, double lngEnd) {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        final AMapLocationClient finalMLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        finalMLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    if (loc.getErrorCode() == 0) {
                        latStartD = loc.getLatitude();
                        lngStartD = loc.getLongitude();

                        // Navigation starts only when all four coordinates are positive. An order
                        // whose stored coordinates are still 0 gets no navigation and no message.
                        if (latEnd > 0 && lngEnd > 0 && latStartD > 0 && lngStartD > 0) {
                            NavUtils.gotoNav(mContext, latStartD, lngStartD, latEnd, lngEnd);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "定位失败!");
                    }
                    // This hides the dialog managed by sysCommon, which is not the sysCommonV2
                    // dialog that the status actions show and hide.
                    sysCommon.hideProgressDialog();
                    finalMLocationClient.stopLocation();
                    finalMLocationClient.onDestroy();
                }
            }
        });
        //给定位客户端对象设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度
        // A one-time request makes the listener fire once with the first result, after which the
        // client is stopped above.
        mLocationOption.setOnceLocation(true);//定位成功一次停止,返回定位结果
        mLocationOption.setNeedAddress(true);//设置返回地址信息
        finalMLocationClient.setLocationOption(mLocationOption);
        finalMLocationClient.startLocation();
    }

    private void choice_Map(View v, final String where) {
        try {
            // The window receives both endpoints and both point names, anchored at the tapped
            // view. Any exception while building it is printed and the tap is ignored.
            MapChoiceWindow mapChoiceWindow = new MapChoiceWindow(OrderDetailActivityV2.this, v, where, latEndD_user, lngEndD_user, latEndD_shop, lngEndD_shop, poiName_shop, poiName_user);
            mapChoiceWindow.setmItemsOnClick(new MapChoiceWindow.ItemsOnClick() {
                @Override
                public void itemsOnClick(int flag) {
                    // Only flag 1 from the window starts the location fix. The coordinates are
                    // read from the fields at the time of that tap, not when the window was built.
                    if (flag == 1) {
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

    //获取应用程序的名字
    private String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        // The package name comes from the given context, so any context from this app resolves to
        // this app's own entry.
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // The label is read from the PackageManager for that entry and cast to String before being
        // returned.
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }
}
