/*
 * Shows one order's details to a courier and lets the courier mark it finished. onCreate wires the
 * views, then initData reads the order number from the intent and fetches the order; a reply with
 * status 1 fills the address and tip, starts a second request for distance and delivery fee from
 * the courier's saved position, and redraws the map with the delivery marker and a one-shot
 * location fix. The fee reply is kept in distanceInfo, and its order delivery price is later sent
 * as the tip argument when finishing. Finishing may first require the saved position to be within
 * an allowed radius of the delivery point; on success three EventBus events are posted and the
 * screen closes.
 */
package com.eltalin.postman.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.sysCommonV2;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.bean.CalcDistanceAndMoneyBean;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class PhotoPaoTuiOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private TextView tv_back,tv_main_title,tv_main_right;
    private ScrollView sv_scrollView;
    private TextView tvAddress,tvDistance,tvPsmoney,tvOver,tvGetlocation,tvGratuity;
    /**
     * Stays empty until initData; getOrderDetail and finishOrder both return without a request
     * while it is null or empty.
     */
    private String orderNo="";
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Set only from a reply with status 1, so it stays null until the detail request succeeds;
     * setMap and the finish check both test it.
     */
    private OrderDetailBean.InfoBean orderInfo;
    private AMap aMap;
    /**
     * Each distance method builds a new RouteSearch and stores it here, replacing the previous
     * reference; the two searches use separate fields so one does not overwrite the other.
     */
    private RouteSearch mRouteSearchUser,mRouteSearchTake;
    /**
     * Null until the distance request succeeds; finishOrder then sends an empty tip.
     */
    private CalcDistanceAndMoneyBean.InfoDTO distanceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_paotui_order_detail);
        SystemBarTintManager.setTranslucentStatus(this);
        initView();
        // MapView needs the activity lifecycle forwarded to it, so this must run after initView
        // assigns mapView and before initData can lead to setMap calling getMap.
        mapView.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back); //返回键
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        mapView = findViewById(R.id.map);
        sv_scrollView = findViewById(R.id.sv_scrollView);
        tvAddress = findViewById(R.id.tv_address);
        tvDistance = findViewById(R.id.tv_distance);
        tvPsmoney = findViewById(R.id.tv_psmoney);
        tvOver = findViewById(R.id.tv_over);
        tvGetlocation = findViewById(R.id.tv_getlocation);
        tvGratuity = findViewById(R.id.tv_gratuity);
        tv_main_title.setText(getResources().getString(R.string.order_details));
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(this);
        tvOver.setOnClickListener(this);
        tvGetlocation.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If the extra is absent this is null, getOrderDetail returns at once and the screen keeps
        // its layout defaults.
        orderNo = getIntent().getStringExtra(EXTRA_CODE.S_ORDER_NO);
        getOrderDetail(orderNo);
    }


    /**
     * 获取订单数据
     * @param orderNo
     */
    private void getOrderDetail(String orderNo){
        if(TextUtils.isEmpty(orderNo)) return;
        OrderActions.getOrderInfo(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                OrderDetailBean orderDetailBean = new Gson().fromJson(responseInfo.result, OrderDetailBean.class);
                // A reply without an info object is dropped silently; a reply with info but a
                // status other than 1 shows the server's error text instead.
                if(orderDetailBean != null && orderDetailBean.getInfo() != null){
                    if(1 == orderDetailBean.getStatus() && orderDetailBean.getInfo() != null){
                        orderInfo = orderDetailBean.getInfo();
                        // The second address is used whenever the first fails
                        // ValidateUtil.isNotNull.
                        if (ValidateUtil.isNotNull(orderDetailBean.getInfo().getAddress())) {
                            tvAddress.setText(orderDetailBean.getInfo().getAddress());
                        } else {
                            tvAddress.setText(orderDetailBean.getInfo().getAddress2());
                        }
                        // Started only after orderInfo is set; it uses the orderNo field and the
                        // courier's position stored in preferences, not a fresh fix.
                        showRealDistance();
                        if (orderDetailBean.getInfo().otherOrderInfo != null) {
                            // The raw xiaofei value is appended to the currency unit with no
                            // formatting, so a value of 5 shows as the unit followed by 5.
                            tvGratuity.setText(SharePreferenceMethodUtils.getCurrencyUnit() + orderDetailBean.getInfo().otherOrderInfo.xiaofei);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // setMap runs after orderInfo is assigned so the delivery marker
                                // can be placed; the scroll then resets the details to the top.
                                setMap();
                                sv_scrollView.smoothScrollTo(0,0);
                            }
                        });
                    }else{
                        ToastUtil.showToast(mContext,orderDetailBean.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext,getResources().getString(R.string.Network_connection_error));
            }
        });

    }

    private void showRealDistance() {
        OrderActions.getOrderDistanceAndMoney(SharePreferenceMethodUtils.getUserLat(), SharePreferenceMethodUtils.getUserLng(), orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("测试", responseInfo.result);
                CalcDistanceAndMoneyBean moneyBean = new Gson().fromJson(responseInfo.result, CalcDistanceAndMoneyBean.class);
                // getStatus is null-checked before the comparison with 1, since unboxing a null
                // status would throw.
                if (moneyBean != null && moneyBean.getStatus() != null && 1 == moneyBean.getStatus() && moneyBean.getInfo() != null) {
                    distanceInfo = moneyBean.getInfo();
                    // Fee and distance are each written only when present, so a missing field
                    // keeps whatever the view already shows.
                    if (moneyBean.getInfo().getDeliveryPrice() != null) {
                        //显示配送费
                        tvPsmoney.setText(SharePreferenceMethodUtils.getCurrencyUnit() + moneyBean.getInfo().getDeliveryPrice());
                    }
                    if (moneyBean.getInfo().getDistance() != null) {
                        // The server's distance is shown as is with a km suffix, so 2.3 becomes
                        // "2.3 km".
                        tvDistance.setText(moneyBean.getInfo().getDistance() + " km");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 显示距离
     * @param orderInfo
     */
    private void showDistance(OrderDetailBean.InfoBean orderInfo){
        //距离开关为1且版本不低于4.4.55时使用骑行路线距离，否则使用直线距离
        if(1 - SharePreferenceMethodUtils.getIsRedingDistance() ==0 && SysSettingUtils.isOverVersion(this,"4.4.55")){
            // The ride route is requested asynchronously, so the distance text is written later by
            // the route callback, not here.
            showUserDistance(tvDistance, orderInfo);
        }else{
            // Straight-line fallback, measured from the shop to the delivery point.
            double start_lat = orderInfo.getShopLat();
            double start_lng = orderInfo.getShopLng();
            //订单类型为3且没有商家坐标时，以当前位置为起点
            if (orderInfo.getOrderType() == 3 && start_lat <= 0) {
                // The saved coordinates are stored as strings and parsed here.
                start_lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                start_lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
            }

            double end_lat = orderInfo.getLat();
            double end_lng = orderInfo.getLng();
            double juli = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(start_lat, start_lng), new NaviLatLng(end_lat, end_lng)));
            // Only a positive result is shown; zero leaves the previous text in place.
            if (juli > 0) {
                tvDistance.setText(juli + " km");
            }
        }
    }

    /**
     *
     * 接取距离
     * @param tv_take_distance
     * @param item
     */
    private void showTakeDistance(final TextView tv_take_distance, final DemandBean.DataBean item){
        // The route runs from the shop to the courier's saved position, the reverse direction of
        // showUserDistance.
        double start_lat = item.getShopLat();
        double start_lng = item.getShopLng();

        double end_lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
        double end_lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());

        final LatLonPoint startLatLng = new LatLonPoint(start_lat,start_lng);//起点
        LatLonPoint endLatLng = new LatLonPoint(end_lat,end_lng);//终点

        //骑行路径规划的起点和终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLng, endLatLng);
        RouteSearch.RideRouteQuery query=new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearchTake = new RouteSearch(this);
        //设置监听
        mRouteSearchTake.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            //骑行结果回调
            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                Log.d("高德骑行距离计算",result.toString());

                double juli =0d;
                // 1000 为搜索成功
                if (errorCode == 1000 && result.getPaths() != null&&result.getPaths().size() > 0) {
                    // The first path's distance is in metres and divided by 1000 to get kilometres
                    // before DoubleUtil.changeDouble1 is applied; on any other error code or an
                    // empty path list juli stays 0.
                    juli = DoubleUtil.changeDouble1(JYMathDoubleUtils.div(result.getPaths().get(0).getDistance(),1000.0));
                }

                // Under 1 km the value is turned back into metres, so 0.5 shows as "500.0m", while
                // 1.5 shows as "1.5km"; a failed search shows "0.0m".
                if(juli<1){
                    tv_take_distance.setText((juli*1000)+"m");
                } else {
                    tv_take_distance.setText(juli+"km");
                }

                // The kilometre value is also stored on the item, so the caller's data keeps it
                // after the view is recycled.
                item.setPost_shopLength(juli);
            }
        });
        //发送请求
        mRouteSearchTake.calculateRideRouteAsyn(query);
    }

    /**
     * 商家到收货地的骑行距离
     * @param tv_user_distance
     */
    private void showUserDistance(final TextView tv_user_distance, OrderDetailBean.InfoBean item){
        // Shop to delivery point; unlike showTakeDistance, the result is only displayed and not
        // stored.
        double start_lat = item.getShopLat();
        double start_lng = item.getShopLng();

        double end_lat = item.getLat();
        double end_lng = item.getLng();

        final LatLonPoint startLatLng = new LatLonPoint(start_lat,start_lng);//起点
        LatLonPoint endLatLng = new LatLonPoint(end_lat,end_lng);//终点

        //骑行路径规划的起点和终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLng, endLatLng);
        RouteSearch.RideRouteQuery query=new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearchUser = new RouteSearch(this);
        //设置监听
        mRouteSearchUser.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            //骑行结果回调
            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                Log.d("高德骑行距离计算",result.toString());

                double juli =0d;
                // 1000 为搜索成功
                if (errorCode == 1000 && result.getPaths() != null&&result.getPaths().size() > 0) {
                    juli = DoubleUtil.changeDouble1(JYMathDoubleUtils.div(result.getPaths().get(0).getDistance(),1000.0));
                }

                if(juli<1){
                    tv_user_distance.setText((juli*1000)+"m");
                } else {
                    tv_user_distance.setText(juli+"km");
                }

            }
        });
        //发送请求
        mRouteSearchUser.calculateRideRouteAsyn(query);
    }

    private void setMap(){
        // The AMap instance is fetched once and reused on later calls.
        if(aMap == null){
            aMap = mapView.getMap();
        }
        // Clearing removes both earlier markers, so each call, including a tap on tv_getlocation,
        // redraws from scratch without duplicates.
        aMap.clear();
        // The location marker and camera move come later from the asynchronous fix, after the
        // delivery marker below is added.
        getLocation();
        //地图上标记收货地址
        if(orderInfo != null && orderInfo.getLng() != null && orderInfo.getLat() != null){
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(orderInfo.getLat(), orderInfo.getLng()));
            markerOptions.visible(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_put)));
            aMap.addMarker(markerOptions);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_getlocation:
                setMap();
                break;
            case R.id.tv_over:
                if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())){ //骑手需要到达地址
                    // With the arrival rule on, a tap before the order has loaded does nothing.
                    if (orderInfo == null) {
                        return;
                    }
                    // An order with missing or zero coordinates skips the distance check and goes
                    // straight to finishing.
                    if (orderInfo.getLat() != null && orderInfo.getLng() != null
                            && orderInfo.getLat() != 0 && orderInfo.getLng() != 0) {
                        Double lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                        Double lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
                        double distance = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(lat, lng), new NaviLatLng(orderInfo.getLat(), orderInfo.getLng())));
                        String arrivalsDistance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                        // 默认允许0.5公里，设置值以米为单位
                        double maxDistance = 0.5;
                        if (ValidateUtil.isNotNull(arrivalsDistance)) {
                            try {
                                // For example "300" becomes 0.3 km; text that fails to parse
                                // leaves the 0.5 default in place.
                                maxDistance = Double.valueOf(arrivalsDistance) / 1000;
                            } catch (Exception e) {
                            }
                        }
                        // For example, a courier 0.6 km away with the 0.5 limit gets the
                        // not-reached toast and the order is not finished.
                        if (distance > maxDistance) {
                            ToastUtil.showToast(this, getResources().getString(R.string.User_location_not_reached));
                            return;
                        }
                    }
                }
                finishOrder(orderNo);
                break;
        }
    }

    /**
     * 完成任务
     * @param orderNo
     */
    private void finishOrder(String orderNo){
        if(TextUtils.isEmpty(orderNo)) return;
        String tip = "";
        // The tip comes from the distance reply; if that reply never arrived, an empty string is
        // sent.
        if (distanceInfo != null && distanceInfo.getOrderDeliveryPrice() != null) {
            tip = distanceInfo.getOrderDeliveryPrice() + "";
        }
        // The progress dialog is hidden in both the success and the failure callback.
        sysCommonV2.showProgressDialog(mContext);
        OrderActions.finishOrder(orderNo, tip, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommonV2.hideProgressDialog();
                CommonRequestResultBean requestResultBean=new Gson().fromJson(responseInfo.result,CommonRequestResultBean.class);
                if(1 == requestResultBean.getStatus()){
                    ToastUtil.showToast(mContext,getResources().getString(R.string.Identify_successful));
                    // These three events let other screens that listen on EventBus refresh before
                    // this one closes.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.PHOTO_ORDER_FINSH));
                    finish();
                }else{
                    // On a non-1 status the dialog is already hidden and the screen stays open so
                    // the courier can retry.
                    ToastUtil.showToast(mContext,requestResultBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext,getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Holds only the most recent location client so that it can be destroyed on the next
     * getLocation call or in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;

    //通过高德定位获取当前位置，并在地图上标记
    private void getLocation() {
        try {
            AMapLocationClientOption mLocationOption;
            AMapLocationListener mLocationListener;
            // Every call destroys any earlier client and creates a new one, so only the latest
            // client stays referenced.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(this);
            mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // 是否可获得可定位点
                    if (aMapLocation != null) {
                        // An error code of 0 means a valid fix; the camera centres on it at zoom
                        // level 17 and a location marker is added next to the delivery marker.
                        if (aMapLocation.getErrorCode() == 0) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17));
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            markerOptions.visible(true);
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location)));
                            aMap.addMarker(markerOptions);

                        }
                    }
                }
            };
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            //设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位一次
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Key under which initData reads the order number from the starting intent.
     */
    public static class EXTRA_CODE{
        public static String S_ORDER_NO = "orderNo";
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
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
        // The location client is destroyed and cleared before the map view so that no location
        // callback arrives after teardown.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mapView.onDestroy();
    }


}
