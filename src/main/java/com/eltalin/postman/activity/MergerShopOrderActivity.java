/*
 * Shows one shop's merged orders, which arrive through the intent, and lets the courier act on
 * them one row at a time or all at once from batch buttons. initArgument fills the shared
 * dataBeanList and posting from the intent. posting then decides which batch buttons appear, and
 * the list adapter is built on that same list. Each action picks one request method by the order's
 * status code: arrivalShop, setStatus, tryFinishOrder followed by doFinishOrder, finishOrder2 or
 * orderBack. A successful request flagged as last shows a dialog, and dismissing that dialog
 * closes the activity.
 */
package com.eltalin.postman.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.adapter.IngOrderListAdapter;
import com.eltalin.postman.adapter.ShopPaotuiIngOrderListAdapter;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.fragment.IngOrderListFragmentV2;
import com.eltalin.postman.utils.ActivityUtils;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects the three intent extras named in EXTRA_CODE. The status codes tested below are used only
 * as raw numbers, and each branch sends exactly one request per order.
 */
public class MergerShopOrderActivity extends BaseActivity {

    private TextView tvBack;
    private TextView tvMainTitle;
    private PullToRefreshListView lv_order;

    /**
     * Starts empty and is replaced by the intent list in initArgument. The adapter, the batch
     * actions and every click handler index this one list, and adapter positions are used directly
     * as indexes into it.
     */
    protected List<DemandBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Set in setAdapter to either a ShopPaotuiIngOrderListAdapter or an IngOrderListAdapter, both
     * built on dataBeanList.
     */
    protected BaseAdapter ingOrderListAdapter;
    protected BaseAdapter searchOrderListAdapter;
    /**
     * Defaults to "1" and is overwritten by the intent extra in initArgument. It is compared with
     * PICKED_UP to choose the button row, and with "0" in the row click handler.
     */
    private String posting = "1";
    private String shopName ;
    /**
     * Row shown in picked-up mode, holding the all-arrive and all-take buttons.
     */
    private LinearLayout llOpera;
    private TextView tvShopOrdersAllArrive;
    private TextView tvShopOrdersAllTake;
    /**
     * Row shown in every other mode, holding the all-finish button and the optional pickup-point
     * button.
     */
    private LinearLayout llOperaing;
    private TextView tvShopOrdersAllFinsh;
    private TextView tvShopOrdersAllArrivePoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergershoporder);
        ButterKnife.bind(this);
        // initView must run first, because initArgument writes the title into tvMainTitle and
        // initData wires listeners on the other views.
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.tv_back);
        tvMainTitle = findViewById(R.id.tv_main_title);
        lv_order = findViewById(R.id.lv_order);
        llOpera = findViewById(R.id.ll_opera);
        tvShopOrdersAllArrive = findViewById(R.id.tv_shopOrders_allArrive);
        tvShopOrdersAllTake = findViewById(R.id.tv_shopOrders_allTake);
        llOperaing = findViewById(R.id.ll_operaing);
        tvShopOrdersAllFinsh = findViewById(R.id.tv_shopOrders_allFinsh);
        tvShopOrdersAllArrivePoint = findViewById(R.id.tv_shopOrders_allArrivePoint);

        // The back arrow is hidden by default in the layout lookup path here, so it is made
        // visible and routed to the normal back handling.
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sends finishOrder2 for each order whose status code is 7, 61, 51 or 59 and skips all others.
     * finishOrder2 takes no last flag, so this batch never closes the screen, and each success
     * posts its own FINISH_ORDER event and toast.
     */
    private void shopAllArriveToPoint(List<DemandBean.DataBean> dataBeanList) {

        if (ValidateUtil.isAbsList(dataBeanList)){

            for (int i = 0; i < dataBeanList.size(); i++) {

                if (7 == dataBeanList.get(i).getOrderStatus()
                        ||61 == dataBeanList.get(i).getOrderStatus()
                        ||51 == dataBeanList.get(i).getOrderStatus()
                        ||59 == dataBeanList.get(i).getOrderStatus()
                        ){
                    finishOrder2(dataBeanList.get(i).getOrderNo());
                }
            }
        }
    }

    /**
     * Sends one request per order, chosen by status code in the same way as the
     * IngOrderListAdapter row click. The loop does not wait for any response before sending the
     * next request. isLast is true only at the final index, so only that order's success can show
     * the dialog that closes the screen. For example, three orders get isLast values false, false,
     * true.
     */
    private void shopAllArrive(List<DemandBean.DataBean> dataBeanList) {
        if (ValidateUtil.isAbsList(dataBeanList)){

            for (int i = 0; i < dataBeanList.size(); i++) {

                boolean isLast = false;
                if (i == dataBeanList.size() - 1){
                    isLast = true;
                }else {
                    isLast = false;
                }

                // Codes 8, 56 and 66, and code 23 with a zero shop-arrival time, fall to
                // arrivalShop at the bottom. Every other order enters this branch.
                if (dataBeanList.get(i).getOrderStatus() != 8
                        && (23 != dataBeanList.get(i).getOrderStatus()
                        || dataBeanList.get(i).getPostmanArrShopTime() != 0)
                        && 56 != dataBeanList.get(i).getOrderStatus()
                        && 66 != dataBeanList.get(i).getOrderStatus()
                ) {
                    // Code 77 is sent to setStatus before any finish logic is tried.
                    if (dataBeanList.get(i).getOrderStatus() == 77){
                        //待审核 无得点击
                        setStatus(dataBeanList.get(i).getOrderNo(),isLast);

                    } else if (21 != dataBeanList.get(i).getOrderStatus()
                            && !(23 == dataBeanList.get(i).getOrderStatus()
                            && dataBeanList.get(i).getPostmanArrShopTime() > 0)
                            && 58 != dataBeanList.get(i).getOrderStatus()) {

                        // This check runs only when the arrivals preference is exactly "1". The
                        // courier's stored position must then lie within the configured distance
                        // of the order's coordinates before the order can be finished.
                        if ("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())) {
                            Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                            Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());

                            NaviLatLng startLatLng = new NaviLatLng(userLat, userLng);
                            NaviLatLng endLatLng = new NaviLatLng(dataBeanList.get(i).getLat(), dataBeanList.get(i).getLng());

                            //返回2个经纬度点之间的直线距离，（单位：米）
                            float distanceDouble = DistributionUtils.getDistance(startLatLng, endLatLng);
                            // 保留2为小数点 并转换为千米
                            double distanceKilometres = DoubleUtil.changeDouble1(distanceDouble);

                            // The limit is stored in metres. If ValidateUtil.isNotNull rejects the
                            // text or Double.valueOf throws, 500 is kept. Example: a stored "800"
                            // becomes 0.8 after the division below, so an order 0.75 km away
                            // passes and one 0.81 km away is skipped.
                            String arrivalsDistanceStr = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                            // 单位为米，默认设为500米
                            double arrivalsDistance = 500;
                            if (ValidateUtil.isNotNull(arrivalsDistanceStr)) {
                                try {
                                    arrivalsDistance = Double.valueOf(arrivalsDistanceStr);
                                } catch (Exception e) {
                                    //不处理
                                }
                            }
                            //单位转换为千米
                            arrivalsDistance = arrivalsDistance / 1000;

                            // A distance equal to the limit passes. Only this order is skipped;
                            // the orders after it still get their requests.
                            if (distanceKilometres > arrivalsDistance) {
                                ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.User_location_not_reached));
                                continue;
                            }
                        }

                        // payType must be written before tryFinishOrder, because that method reads
                        // the field at once to pick its confirmation message. After a batch, the
                        // field holds the pay type of the last order that reached this point.
                        payType  = dataBeanList.get(i).getPayType();
                        tryFinishOrder(dataBeanList.get(i).getOrderNo(),isLast);

                    } else {
                        // Codes 21 and 58, and code 23 with a positive shop-arrival time, go to
                        // setStatus instead of finishing.
                        setStatus(dataBeanList.get(i).getOrderNo(),isLast);
                    }
                } else {
                    //到店
                    arrivalShop(dataBeanList.get(i).getOrderNo(),isLast);
                }
            }


        }
    }

    /**
     * initArgument must run first, because the button choice reads posting and setAdapter reads
     * the intent list.
     */
    @Override
    public void initData() {
        initArgument();

        // PICKED_UP mode shows the arrive and take buttons. Any other value of posting shows the
        // finish row.
        if (posting.equals(IngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP)) {
            llOpera.setVisibility(View.VISIBLE);
            llOperaing.setVisibility(View.GONE);

            // The all-arrive, all-take and all-finish buttons all run shopAllArrive after
            // confirmation. The button only changes the prompt text, and each order's status
            // decides which request it gets. Cancel closes the dialog and sends nothing.
            tvShopOrdersAllArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                    builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.WhetherAllComeTheStore))
                            .setPositiveButton(getResources().getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            shopAllArrive(dataBeanList);
                                        }
                                    }).setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    builder.create().show();
                }
            });
            tvShopOrdersAllTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                    builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.WhetherToPickUpAll))
                            .setPositiveButton(getResources().getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            shopAllArrive(dataBeanList);
                                        }
                                    }).setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    builder.create().show();
                }
            });
        } else {
            llOperaing.setVisibility(View.VISIBLE);
            llOpera.setVisibility(View.GONE);

            tvShopOrdersAllFinsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                    builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.AreAllDelivered))
                            .setPositiveButton(getResources().getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            shopAllArrive(dataBeanList);
                                        }
                                    }).setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    builder.create().show();
                }
            });


            // The pickup-point button appears only when the stored flag is exactly "1". In every
            // other case it is hidden and no listener is attached.
            String hasManyPacket = SharePreferenceMethodUtils.getHasManyPacket();
            if (ValidateUtil.isNotNull(hasManyPacket) &&hasManyPacket.equals("1")){
                tvShopOrdersAllArrivePoint.setVisibility(View.VISIBLE);
                tvShopOrdersAllArrivePoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                        builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.AreAllDeliveredToThePickPoint))
                                .setPositiveButton(getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                shopAllArriveToPoint(dataBeanList);
                                            }
                                        }).setNegativeButton(getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        builder.create().show();
                    }
                });
            }else {
                tvShopOrdersAllArrivePoint.setVisibility(View.GONE);
            }

        }


        setAdapter();
        // Pulling is disabled, so the list shows only the orders passed in the intent and never
        // reloads them.
        lv_order.setMode(PullToRefreshBase.Mode.DISABLED);
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is reduced by one to get the dataBeanList index, so list
                // position 1 opens the order at index 0.
                if (dataBeanList != null) {
                    if (dataBeanList.get(position - 1) != null) {
                        String orderId = dataBeanList.get(position - 1).getOrderNo();
                        // A row with an empty order number opens nothing.
                        if (TextUtils.isEmpty(orderId)) {
                            return;
                        }
                        JumpActivityUtils.gotoOrderDetail(MergerShopOrderActivity.this, orderId, null);
                    }
                }
            }
        });
    }

    /**
     * Loads the settings and message strings that tryFinishOrder reads later, then the intent
     * extras keyed by EXTRA_CODE. It also sets the title, which needs the views found in initView.
     */
    private void initArgument() {
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        order_confirm = getString(R.string.order_confirm_finish);
        driver_confirm = getString(R.string.driver_confirm_finish);
        cash_order_confirm = getString(R.string.cash_order_confirm_finish);
        posting = getIntent().getStringExtra(EXTRA_CODE.S_POSTING);
        // Replaces the empty starting list, so every later reader of dataBeanList sees the
        // intent's orders.
        dataBeanList = getIntent().getParcelableArrayListExtra(EXTRA_CODE.MERGER_ORDERS);
        shopName = getIntent().getStringExtra(EXTRA_CODE.SHOP_NAME);
        tvMainTitle.setText(shopName);

    }

    /**
     * Chooses the adapter type by whether the shop-paotui setting is exactly "1". Every callback
     * indexes dataBeanList by the position it receives and passes true as the last flag. As a
     * result, one successful single-row action shows the closing dialog.
     */
    protected void setAdapter() {
        String hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        if (ValidateUtil.isNotNull(hasShopPaotui)
                && hasShopPaotui.equals("1")){
            ingOrderListAdapter = new ShopPaotuiIngOrderListAdapter(MergerShopOrderActivity.this, dataBeanList, new ShopPaotuiIngOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNO, int position) {
                    // The shop-paotui row uses simpler routing. Codes 8 and 56 go to arrivalShop,
                    // and codes 21 and 58 go to setStatus. All others go to tryFinishOrder, with
                    // no distance check and no special case for 77, 66 or 23.
                    if (dataBeanList.get(position).getOrderStatus() != 8
                            && 56 != dataBeanList.get(position).getOrderStatus()) {
                        if (dataBeanList.get(position).getOrderStatus() != 21
                                && 58 != dataBeanList.get(position).getOrderStatus()) {
                            payType  = dataBeanList.get(position).getPayType();
                            tryFinishOrder(orderNO,true);
                        } else {
                            setStatus(orderNO,true);
                        }
                    } else {
                        //到店
                        arrivalShop(orderNO,true);
                    }
                }

                @Override
                public void onClick(String orderNO, int position, int subPosition) {
                    // Sub-item clicks split the same way, but they finish through finishOrder2,
                    // which never closes the screen.
                    if (dataBeanList.get(position).getOrderStatus() != 8
                            && 56 != dataBeanList.get(position).getOrderStatus()
                    ) {
                        if (dataBeanList.get(position).getOrderStatus() != 21
                                && 58 != dataBeanList.get(position).getOrderStatus()) {
                            finishOrder2(orderNO);
                        } else {
                            setStatus(orderNO,true);
                        }
                    } else {
                        //到店
                        arrivalShop(orderNO,true);
                    }
                }

                // Returning an order goes straight to the request, with no confirmation dialog.
                @Override
                public void orderBackonClick(String orderNO,int position) {
                    orderBack(orderNO);
                }
            });
        }else {
            ingOrderListAdapter = new IngOrderListAdapter(MergerShopOrderActivity.this, dataBeanList, new IngOrderListAdapter.GrabOnClick() {
                @Override
                public void onClick(String orderNO, int position) {
                    // An order with group state 1 opens its detail page instead of acting, but
                    // only while posting is "0".
                    if (dataBeanList.get(position).getGroupState() != null
                            && dataBeanList.get(position).getGroupState() == 1
                            && posting.equals("0")) {
                        JumpActivityUtils.gotoOrderDetail(MergerShopOrderActivity.this, orderNO, null);
                    } else {
                        // Same routing as shopAllArrive. The only difference is that a failed
                        // distance check ends the click instead of moving to another order.
                        if (dataBeanList.get(position).getOrderStatus() != 8
                                && (23 != dataBeanList.get(position).getOrderStatus()
                                || dataBeanList.get(position).getPostmanArrShopTime() != 0)
                                && 56 != dataBeanList.get(position).getOrderStatus()
                                && 66 != dataBeanList.get(position).getOrderStatus()) {

                            if (dataBeanList.get(position).getOrderStatus() == 77){
                                //待审核 无得点击
                                setStatus(orderNO,true);
                            } else if (21 != dataBeanList.get(position).getOrderStatus()
                                    && !(23 == dataBeanList.get(position).getOrderStatus()
                                    && dataBeanList.get(position).getPostmanArrShopTime() > 0)
                                    && 58 != dataBeanList.get(position).getOrderStatus()) {

                                // Same distance rule and 500-metre default as in shopAllArrive.
                                if ("1".equals(SharePreferenceMethodUtils.getPostmanArrivals())) {
                                    Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
                                    Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());

                                    NaviLatLng startLatLng = new NaviLatLng(userLat, userLng);
                                    NaviLatLng endLatLng = new NaviLatLng(dataBeanList.get(position).getLat(), dataBeanList.get(position).getLng());

                                    //返回2个经纬度点之间的直线距离，（单位：米）
                                    float distanceDouble = DistributionUtils.getDistance(startLatLng, endLatLng);
                                    // 保留2为小数点 并转换为千米
                                    double distanceKilometres = DoubleUtil.changeDouble1(distanceDouble);

                                    String arrivalsDistanceStr = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
                                    // 单位为米，默认设为500米
                                    double arrivalsDistance = 500;
                                    if (ValidateUtil.isNotNull(arrivalsDistanceStr)) {
                                        try {
                                            arrivalsDistance = Double.valueOf(arrivalsDistanceStr);
                                        } catch (Exception e) {
                                            //不处理
                                        }
                                    }
                                    //单位转换为千米
                                    arrivalsDistance = arrivalsDistance / 1000;

                                    if (distanceKilometres > arrivalsDistance) {
                                        ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.User_location_not_reached));
                                        return;
                                    }


                                }

                                // Written just before tryFinishOrder for the same reason as in
                                // shopAllArrive.
                                payType  = dataBeanList.get(position).getPayType();
                                tryFinishOrder(orderNO,true);

                            } else {
                                setStatus(orderNO,true);
                            }
                        } else {
                            //到店
                            arrivalShop(orderNO,true);
                        }
                    }
                }

                @Override
                public void onClick(String orderNO, int position, int subPosition) {
                    // On sub-items, group state 1 opens the detail page whatever the value of
                    // posting.
                    if (dataBeanList.get(position).getGroupState() != null && dataBeanList.get(position).getGroupState() == 1) {
                        JumpActivityUtils.gotoOrderDetail(MergerShopOrderActivity.this, orderNO, null);
                    } else {
                        // Routing for sub-items has no case for 23 or 66 and no distance check.
                        // The finish path uses finishOrder2.
                        if (dataBeanList.get(position).getOrderStatus() != 8
                                && 56 != dataBeanList.get(position).getOrderStatus()) {

                            if (dataBeanList.get(position).getOrderStatus() == 77){
                                //待审核 无得点击
                                setStatus(orderNO,true);

                            } else if (21 != dataBeanList.get(position).getOrderStatus()
                                    && 58 != dataBeanList.get(position).getOrderStatus()) {
                                finishOrder2(orderNO);
                            } else {
                                setStatus(orderNO,true);
                            }
                        } else {
                            //到店
                            arrivalShop(orderNO,true);
                        }
                    }
                }

                @Override
                public void orderBackonClick(String orderNO,int position) {
                    orderBack(orderNO);
                }
            });

            // Passes the current mode to the adapter and registers the merge listener.
            if (ingOrderListAdapter instanceof IngOrderListAdapter) {
                ((IngOrderListAdapter) ingOrderListAdapter).setType(posting);
                ((IngOrderListAdapter) ingOrderListAdapter).setMergerOrderListener(new IngOrderListAdapter.MergerOrderListener() {
                    @Override
                    public void onArriveShop(DemandBean.DataBean obj2, ArrayList<DemandBean.DataBean> objects) {

                    }

                    @Override
                    public void onTakeGoods(DemandBean.DataBean obj2, ArrayList<DemandBean.DataBean> objects) {

                    }

                    @Override
                    public void onItemClick(DemandBean.DataBean obj2, ArrayList<DemandBean.DataBean> objects) {

                    }
                });
            }

        }


        // The chosen adapter is attached only after all its callbacks are set up.
        lv_order.setAdapter(ingOrderListAdapter);

    }
    /**
     * Shows the progress dialog and sends the return request. Only a status of 1 produces a
     * success toast; any other status just hides the progress dialog. This method never closes the
     * screen.
     */
    protected void orderBack(String orderNo){
       sysCommonV2.showProgressDialog(MergerShopOrderActivity.this);

        OrderActions.orderBack(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response body is parsed as a CommonRequestResultBean, and only its status
                // field decides success.
                CommonRequestResultBean commonRequestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == commonRequestResultBean.getStatus()) {
                    ToastUtils.showShort(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.SuccessfulOperation));
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtils.showShort(MergerShopOrderActivity.this.getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }
    /**
     * Sends the shop-arrival request for one order. isFinished decides whether success shows the
     * closing dialog. A status other than 1 shows the server's error text, and the progress dialog
     * is hidden in both callbacks.
     */
    protected void arrivalShop(String orderNo,boolean isFinished) {
        sysCommonV2.showProgressDialog(MergerShopOrderActivity.this);
        OrderActions.arrivalShop(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean commonRequestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == commonRequestResultBean.getStatus()) {
                    // When isFinished is false, success is silent, so batch entries before the
                    // last leave no message.
                    if (isFinished){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                        builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.SuccessfulOperation))
                                .setPositiveButton(getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                        AlertDialog dialog = builder
                                .create();
                        // Finishing is tied to dismissal rather than to the button, so the
                        // activity also closes when the dialog is dismissed some other way, such
                        // as with the back key.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MergerShopOrderActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }


                } else {
                    ToastUtil.showToast(MergerShopOrderActivity.this, commonRequestResultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }


    /**
     * Sends the setOrderPull request for one order. Success, failure and the closing dialog work
     * exactly as in arrivalShop.
     */
    private void setStatus(String orderNo,boolean isFinished) {
        sysCommonV2.showProgressDialog(MergerShopOrderActivity.this);
        OrderActions.setOrderPull(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print(responseInfo.result.toString());
                CommonRequestResultBean commonRequestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == commonRequestResultBean.getStatus()) {

                    // Only the call flagged as last or single shows the dialog that closes the
                    // screen.
                    if (isFinished){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                        builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.SuccessfulOperation))
                                .setPositiveButton(getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();

                                            }
                                        });
                        AlertDialog dialog = builder
                                .create();
                        // As in arrivalShop, any dismissal of this dialog finishes the activity.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MergerShopOrderActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }


                } else {
                    ToastUtil.showToast(MergerShopOrderActivity.this, commonRequestResultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.Network_connection_error));
                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Finishes the order at a pickup point. An empty order number sends nothing. No progress
     * dialog is shown, and a network failure shows a toast.
     */
    private void finishOrder2(String orderNO) {

        // An empty or null order number returns before any request or message.
        if (TextUtils.isEmpty(orderNO)) {
            return;
        }

        OrderActions.finishOrderPoint(orderNO, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                CommonRequestResultBean commonRequestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == commonRequestResultBean.getStatus()) {


                    // Other screens listening on the default EventBus are told that an order was
                    // finished.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.Identify_successful));
                } else {

                    ToastUtil.showToast(MergerShopOrderActivity.this, commonRequestResultBean.getError());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Sends the finish for one order, either directly or after a confirmation dialog, and passes
     * isLast through to doFinishOrder. An empty order number does nothing.
     */
    private void tryFinishOrder(String orderNum,boolean isLast) {
        if (TextUtils.isEmpty(orderNum)) {
            return;
        }
        // 0跳过订单完成确认 1需要满足未跳过订单完成确认功能
        int hasPostManFinishConfirm = SharePreferenceMethodUtils.getHasPostManFinishConfirm();
        // When the setting equals 1, isSkipConfirm is true and the confirmation dialog is shown.
        // Any other value finishes the order without asking.
        boolean isSkipConfirm = hasPostManFinishConfirm == 1;
        // A destroyed activity gets no dialog, and the finish request is sent straight away
        // instead.
        if (isSkipConfirm && !ActivityUtils.isDestroy(MergerShopOrderActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
            String message;
            // The driver message takes precedence over the other two. Otherwise payType "arrive"
            // selects the cash message. Example: useLineCarStyle 0 with payType "arrive" shows
            // cash_order_confirm.
            if (1 == useLineCarStyle) {
                message = driver_confirm;
            } else {
                if ("arrive".equals(payType)) {
                    message = cash_order_confirm;
                } else {
                    message = order_confirm;
                }
            }

            builder.setMessage(message).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    doFinishOrder(orderNum,isLast);
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            // Cancel sends nothing, so the order stays open and a flagged-last order does not
            // close the screen.
            builder.show();
        } else {
            doFinishOrder(orderNum,isLast);

        }
    }

    /**
     * Shows the progress dialog and sends the finish request. On status 1 it posts FINISH_ORDER
     * and shows a toast, and when isLast is true it also shows the closing dialog.
     */
    private void doFinishOrder(String orderNum ,boolean isLast) {

        sysCommonV2.showProgressDialog(MergerShopOrderActivity.this);

        OrderActions.finishOrder(orderNum, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                CommonRequestResultBean commonRequestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                if (1 == commonRequestResultBean.getStatus()) {

                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
                    ToastUtil.showToast(MergerShopOrderActivity.this, getResources().getString(R.string.Identify_successful));
                    // Only the flagged order shows the dialog, so earlier batch entries finish
                    // with just a toast.
                    if (isLast){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MergerShopOrderActivity.this);
                        builder.setMessage(GetTextUtil.getResText(MergerShopOrderActivity.this, R.string.SuccessfulOperation))
                                .setPositiveButton(getResources().getString(R.string.confirm),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                        AlertDialog dialog = builder
                                .create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MergerShopOrderActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }

                } else {

                    ToastUtil.showToast(MergerShopOrderActivity.this, commonRequestResultBean.getError());
                }
                sysCommonV2.hideProgressDialog();
            }

            // On network failure only the progress dialog is hidden; no message is shown.
            @Override
            public void onFailure(HttpException e, String s) {

                sysCommonV2.hideProgressDialog();
            }
        });
    }

    /**
     * Set in initArgument; a value of 1 makes tryFinishOrder use the driver confirmation text.
     */
    private int useLineCarStyle = 0;
    /**
     * These three message texts are loaded from resources in initArgument and chosen among in
     * tryFinishOrder.
     */
    private String order_confirm = "";
    private String cash_order_confirm = "";
    private String driver_confirm = "";
    /**
     * Written by each caller just before tryFinishOrder. The value "arrive" selects the cash
     * confirmation text.
     */
    private String payType = "";

    /**
     * Intent extra keys that a caller must fill: the mode string, a parcelable list of
     * DemandBean.DataBean, and the shop name used as the title.
     */
    public static class EXTRA_CODE {

        public static String S_POSTING = "posting";
        public static String MERGER_ORDERS = "mergerOrder";
        public static String SHOP_NAME = "shopName";
    }
}
