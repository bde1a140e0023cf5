/*
 * Binds a list of in-progress delivery orders to rows inflated from item_ing_order. getView fills
 * each row from the order at its position, picks the action button, labels and icons from order
 * status, order type, refund state and shared-preference settings, and wires clicks to
 * GrabOnClick, to dial intents, or, for a shop with several grouped orders, to
 * MergerOrderListener. Distances come either from fields stored on the order or, when a
 * navigation-distance preference is on, from asynchronous AMap ride-route queries. Those callbacks
 * write the result back into the order bean and update the row only if it still shows that order.
 * setmList swaps the list without notifying, so the caller must refresh the adapter itself.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.common.sys.sysCommon;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.bean.ConvertOrderTypeCodeToName;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.IconUtil;
import com.eltalin.bdsh.utils.LanguageUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.fragment.IngOrderListFragmentV2;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.postman.utils.NumberFormatUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IngOrderListAdapter extends BaseAdapter {
    /**
     * Receives every button click from a row. The click listeners call it without a null check, so
     * it must be non-null.
     */
    private GrabOnClick grabOnClick;
    /**
     * Each showTakeDistance call replaces this with a new RouteSearch, so it holds only the latest
     * query; earlier queries still report to their own listener.
     */
    private RouteSearch mRouteSearchTake;
    /**
     * Replaced on each showUserDistance call, just like mRouteSearchTake.
     */
    private RouteSearch mRouteSearchUser;
    private Context context;
    private List<DemandBean.DataBean> mList;
    private LayoutInflater inflater;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Read once in the constructor. A value of 1 hides prices, the shop phone, the order type and
     * the reserve icon, and relabels the arrive button.
     */
    private int useLineCarStyle;
    /**
     * Cached at construction. "1" shows the tv_tihuodian button for delivery statuses; the
     * merged-order block reads a fresh local copy instead.
     */
    private String hasManyPacket;
    /**
     * Compared against IngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP when a merged-order
     * header is bound. It must be set before such a row appears, because equals is called on it.
     */
    private String type;


    /**
     * May be null; clicks on the merged-order header then do nothing.
     */
    private MergerOrderListener mergerOrderListener;
    /**
     * Keyed by shop id turned into a string, so lookups in getView use getShopId() + "". When the
     * map is null, getView never touches llShopOrders visibility.
     */
    private HashMap<String, ArrayList<DemandBean.DataBean>> mergerOrders;//合并的订单

    public MergerOrderListener getMergerOrderListener() {
        return mergerOrderListener;
    }

    public void setMergerOrderListener(MergerOrderListener mergerOrderListener) {
        this.mergerOrderListener = mergerOrderListener;
    }

    public HashMap<String, ArrayList<DemandBean.DataBean>> getMergerOrders() {
        return mergerOrders;
    }

    public void setMergerOrders(HashMap<String, ArrayList<DemandBean.DataBean>> mergerOrders) {
        this.mergerOrders = mergerOrders;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Settings read here are fixed for the adapter's life. Language, shop day-number, the
     * merged-order hasManyPacket check and navigation distance are read again on each bind.
     */
    public IngOrderListAdapter(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
        this.context = context;
        this.mList = mList;
        this.inflater = LayoutInflater.from(context);
        this.grabOnClick = grabOnClick;
        if (sharePreferenceUtils == null) {
            sharePreferenceUtils = new SharePreferenceUtils(context);
        }
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        hasManyPacket = SharePreferenceMethodUtils.getHasManyPacket();
        client_phone = context.getString(R.string.client_phone);
        isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();
    }

    public List<DemandBean.DataBean> getmList() {
        return mList;
    }

    /**
     * Only replaces the reference. Rows change once the caller calls notifyDataSetChanged.
     */
    public void setmList(List<DemandBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // mList must be non-null, since its size is read directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow position, not order, when the list changes.
        return position;
    }

    /**
     * Loaded in the constructor from R.string.client_phone and put on tv_user_phone when line-car
     * mode is on.
     */
    private String client_phone;
    /**
     * When "1", the order's delivery time slot takes priority as the arrive-time text.
     */
    private final  String isPsTimeChoicePeriod;//是否是时间段配送
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View rowView = view;
        // Inflates only when no recycled view is passed in. A new ViewHolder is still built and
        // every view looked up on each call, because no holder is stored on the row.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_ing_order, null);
        }
        viewHolder = new ViewHolder();
        viewHolder.tv_time = (TextView) rowView.findViewById(R.id.tv_time);
        viewHolder.tv_note = (TextView) rowView.findViewById(R.id.tv_note);
        viewHolder.tv_orderno = (TextView) rowView.findViewById(R.id.tv_orderno);
        viewHolder.tv_buildingno = (TextView) rowView.findViewById(R.id.tv_buildingno);
        viewHolder.tv_totalPrice = (TextView) rowView.findViewById(R.id.tv_totalPrice);
        viewHolder.tv_change = (TextView) rowView.findViewById(R.id.tv_change);
        viewHolder.tv_orderStatusName = (TextView) rowView.findViewById(R.id.tv_orderStatusName);
        viewHolder.tv_deliveryPrice = (TextView) rowView.findViewById(R.id.tv_deliveryPrice);
        viewHolder.tv_distance = (TextView) rowView.findViewById(R.id.tv_distance);
        viewHolder.tv_jiaji = (TextView) rowView.findViewById(R.id.tv_jiaji);
        viewHolder.tv_No = (TextView) rowView.findViewById(R.id.tv_No);
        viewHolder.tv_grab = (TextView) rowView.findViewById(R.id.tv_grab);
        viewHolder.tv_pull = (TextView) rowView.findViewById(R.id.tv_pull);
        viewHolder.tv_user_address = (TextView) rowView.findViewById(R.id.tv_user_address);
        viewHolder.tv_shop_address = (TextView) rowView.findViewById(R.id.tv_shop_address);
        viewHolder.tv_shop_phone = (TextView) rowView.findViewById(R.id.tv_shop_phone);
        viewHolder.tv_user_phone = (TextView) rowView.findViewById(R.id.tv_user_phone);
        viewHolder.tv_overtime = (TextView) rowView.findViewById(R.id.tv_overtime);
        viewHolder.tv_tihuodian = (TextView) rowView.findViewById(R.id.tv_tihuodian);
        viewHolder.tv_order_type = (TextView) rowView.findViewById(R.id.tv_order_type);
        viewHolder.tv_user_distance = (TextView) rowView.findViewById(R.id.tv_user_distance);
        viewHolder.tv_order_sts = (TextView) rowView.findViewById(R.id.tv_order_sts);
        viewHolder.tv_buyer_v2 = (TextView) rowView.findViewById(R.id.tv_buyer_v2);
        viewHolder.tv_order_back = (TextView) rowView.findViewById(R.id.tv_order_back);
        viewHolder.ll_grab = (LinearLayout) rowView.findViewById(R.id.ll_grab);
        viewHolder.ll_pull = (LinearLayout) rowView.findViewById(R.id.ll_pull);
        viewHolder.ll_shop_address = (LinearLayout) rowView.findViewById(R.id.ll_shop_address);
        viewHolder.ll_user_address = (LinearLayout) rowView.findViewById(R.id.ll_user_address);
        viewHolder.rl_user_address_v2 = (RelativeLayout) rowView.findViewById(R.id.rl_user_address_v2);
        viewHolder.iv_kdd_back_order = (ImageView) rowView.findViewById(R.id.iv_kdd_back_order);
        viewHolder.iv_kdd_yu_order = (ImageView) rowView.findViewById(R.id.iv_kdd_yu_order);

        viewHolder.lv_listView = (ListView) rowView.findViewById(R.id.lv_listView);
        viewHolder.ll_distance = (LinearLayout) rowView.findViewById(R.id.ll_distance);
        viewHolder.ll_deliveryPrice = (LinearLayout) rowView.findViewById(R.id.ll_deliveryPrice);
        viewHolder.ll_totalPrice = (LinearLayout) rowView.findViewById(R.id.ll_totalPrice);
        viewHolder.llArrivetime = (LinearLayout) rowView.findViewById(R.id.ll_arrivetime);
        viewHolder.tvArrivetime = (TextView) rowView.findViewById(R.id.tv_arrivetime);
        viewHolder.tvSurplustimeflag = (TextView) rowView.findViewById(R.id.tv_surplustimeflag);
        viewHolder.tvSurplustime = (TextView) rowView.findViewById(R.id.tv_surplustime);

        viewHolder.tvQudistance = (TextView) rowView.findViewById(R.id.tv_qudistance);
        viewHolder.tvSongdistance = (TextView) rowView.findViewById(R.id.tv_songdistance);
        viewHolder.tvShopName = (TextView) rowView.findViewById(R.id.tv_shopName);
        viewHolder.tv_orderNoFlag = (TextView) rowView.findViewById(R.id.tv_orderNoFlag);


        //商家订单展示
        viewHolder.llShopOrders = (LinearLayout) rowView.findViewById(R.id.ll_shopOrders);
        viewHolder.tvShopOrdersShopName = (TextView) rowView.findViewById(R.id.tv_shopOrders_shopName);
        viewHolder.tvShopOrdersOrderCount = (TextView) rowView.findViewById(R.id.tv_shopOrders_orderCount);
        viewHolder.tvShopOrdersAllArrive = (TextView) rowView.findViewById(R.id.tv_shopOrders_allArrive);
        viewHolder.tvShopOrdersAllTake = (TextView) rowView.findViewById(R.id.tv_shopOrders_allTake);


        viewHolder.imgJiaji = (ImageView) rowView.findViewById(R.id.img_jiaji);


        // A null isUrgent, or any value other than 0 or 1, leaves imgJiaji visibility as the
        // recycled row had it.
        if (mList.get(position).getIsUrgent() != null && mList.get(position).getIsUrgent() == 0) {
            viewHolder.imgJiaji.setVisibility(View.GONE);
        } else if (mList.get(position).getIsUrgent() != null && 1 == mList.get(position).getIsUrgent()) {
            viewHolder.imgJiaji.setVisibility(View.VISIBLE);
        }

        // tv_jiaji is only ever hidden here, never shown again.
        if (mList.get(position).getIsUrgent() != null && mList.get(position).getIsUrgent().intValue() == 0) {
            viewHolder.tv_jiaji.setVisibility(View.GONE);
        }


        // Cleared first because the row may be recycled from another order before the new text is
        // set.
        viewHolder.tv_user_address.setText("");
        viewHolder.tv_shop_address.setText("");

        // getPayType is compared with equals, so it must be non-null. Payment "arrive" replaces
        // the order-type label with the cash-on-delivery string.
        String order_type = ConvertOrderTypeCodeToName.convertCodeToName(mList.get(position).orderType, context);

        if (mList.get(position).getPayType().equals("arrive")) {//货到付款
            order_type = context.getResources().getString(R.string.Cash_on_delivery);
        }
        // An empty label hides the view. The refund block further down can make it visible again.
        if (TextUtils.isEmpty(order_type)) {
            viewHolder.tv_order_type.setVisibility(View.GONE);
            viewHolder.tv_order_type.setText("");
        } else {
            viewHolder.tv_order_type.setVisibility(View.VISIBLE);
            viewHolder.tv_order_type.setText(order_type);
        }

        // Captured for the merged-order listeners, which pass this order and its whole shop group
        // to the callback.
        DemandBean.DataBean dataBean= mList.get(position);  //一个商家的当前展示的订单
        if(mergerOrders!=null){
            ArrayList<DemandBean.DataBean> dataBeans= mergerOrders.get(dataBean.getShopId()+"");
            // The header appears only when the shop has more than one order; a single-order shop
            // or a missing entry hides it.
            if(dataBeans!=null && dataBeans.size()>1){
                viewHolder.llShopOrders.setVisibility(View.VISIBLE);
                viewHolder.tvShopOrdersShopName.setText(dataBean.getShopName());
                viewHolder.tvShopOrdersOrderCount.setText(dataBeans.size()+ GetTextUtil.getResText(context,R.string.list));

                //全部到店或者送达
                if(type.equals(IngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP)){
                    viewHolder.tvShopOrdersAllArrive.setText("全部到店");
                    viewHolder.tvShopOrdersAllTake.setText("全部取货");
                    viewHolder.tvShopOrdersAllTake.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvShopOrdersAllArrive.setText("全部送达");
                    String   hasManyPacket = SharePreferenceMethodUtils.getHasManyPacket();
                    if (ValidateUtil.isNotNull(hasManyPacket) && (hasManyPacket.equals("1"))) {
                        viewHolder.tvShopOrdersAllTake.setText("全部送达提货点");
                        viewHolder.tvShopOrdersAllTake.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.tvShopOrdersAllTake.setVisibility(View.GONE);
                    }
                }

                viewHolder.tvShopOrdersAllArrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mergerOrderListener!=null){
                            mergerOrderListener.onArriveShop(dataBean,dataBeans);
                        }
                    }
                });
                viewHolder.tvShopOrdersAllTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mergerOrderListener!=null){
                            mergerOrderListener.onTakeGoods(dataBean,dataBeans);
                        }
                    }
                });
                viewHolder.llShopOrders.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mergerOrderListener!=null){
                            mergerOrderListener.onItemClick(dataBean,dataBeans);
                        }
                    }
                });
            }else {
                viewHolder.llShopOrders.setVisibility(View.GONE);
            }
        }

        // "mt" is tested before "elm", so an order number containing both gets the mt styling. Any
        // other number falls back to orange styling with the flag hidden.
        if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) && mList.get(position).getOrderNo().contains("mt")) {
            viewHolder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_mt);
            viewHolder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            viewHolder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            viewHolder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderMt));
            viewHolder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        } else if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) && mList.get(position).getOrderNo().contains("elm")) {
            viewHolder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_elm);
            viewHolder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderElm));
            viewHolder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            viewHolder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            viewHolder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_orage);
            viewHolder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.orgae_ff6000));
            viewHolder.tv_orderNoFlag.setVisibility(View.GONE);
        }

        // Falls back to address2 when address is empty.
        String address = mList.get(position).getAddress();
        if (ValidateUtil.isNull(address)) {
            address = mList.get(position).getAddress2();
        }
        String city = "";
        String provinceName = "";
        if (ValidateUtil.isNotNull(mList.get(position).getCity())) {
            city = "," + mList.get(position).getCity();
        }
        if (ValidateUtil.isNotNull(mList.get(position).getProvince())) {
            provinceName = "," + mList.get(position).getProvince();
        }
        viewHolder.tv_user_address.setText(mList.get(position).getBuyer() + " " + address);

        // Any non-empty language other than "cn" takes the shop name from the localized JSON via
        // LanguageUtils.getGsonString; empty or "cn" uses the plain name.
        String languageActivate = SharePreferenceMethodUtils.getSysSameLanguage();
        String  shopNamePost="";
        if (!TextUtils.isEmpty(languageActivate) && !languageActivate.equals("cn")) {//非默认语言
            String shopNameLang = mList.get(position).getShopNameLang();
            String gsonString = LanguageUtils.getGsonString(shopNameLang, context);
            shopNamePost  =gsonString;
        }else {
            shopNamePost  =  mList.get(position).getShopName();
        }

        viewHolder.tvShopName.setText(shopNamePost);
        viewHolder.tv_shop_address.setText(mList.get(position).getShopAddress() );

        // Priority for the row number: the shop's day number when the setting is "1" and a value
        // exists, then a non-null, non-zero preDayNo, otherwise hidden.
        String useSquareShopPerDayNo = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();//使用商家日单号
        if(ValidateUtil.isNotNull(useSquareShopPerDayNo) && useSquareShopPerDayNo.equals("1") && ValidateUtil.isNotNull(mList.get(position).getSquareShopPreDayNo())){//商家日单号
            viewHolder.tv_buildingno.setVisibility(View.VISIBLE);
            viewHolder.tv_buildingno.setText(mList.get(position).getSquareShopPreDayNo());
        }else if (mList.get(position).getPreDayNo() != null && mList.get(position).getPreDayNo() != 0) {
            viewHolder.tv_buildingno.setVisibility(View.VISIBLE);
            viewHolder.tv_buildingno.setText(mList.get(position).getPreDayNo() + "");
        } else {
            viewHolder.tv_buildingno.setVisibility(View.GONE);
        }

        viewHolder.tv_totalPrice.setText(mList.get(position).getTotalPrice() + "");
        // The pay time is used when positive, otherwise the creation time. The countdown further
        // down may replace this value.
        Long createTime;
        if (mList.get(position).getPayTime() != null && mList.get(position).getPayTime() > 0) {
            createTime = mList.get(position).getPayTime();
        } else {
            createTime = mList.get(position).getCreateTime();
        }

        String order_time = DateTimeUtils.timeStamp2Date(createTime);
        viewHolder.tv_time.setText(order_time);
        viewHolder.tv_orderno.setText(mList.get(position).getOrderNo());
        if (!TextUtils.isEmpty(mList.get(position).getAddress2())) {
            viewHolder.tv_No.setText(mList.get(position).getAddress2());
        } else {
            viewHolder.tv_No.setText("");
        }

        // Status text shows only when the plain name is non-empty; the localized name is then
        // picked by the same language rule as the shop name.
        if (!TextUtils.isEmpty(mList.get(position).getOrderStatusName())) {
            String orderStatusNameLang = mList.get(position).getOrderStatusNameLang();
            String gsonString = LanguageUtils.getGsonString(orderStatusNameLang, context);

            if(!TextUtils.isEmpty(languageActivate) && !languageActivate.equals("cn") ){
                viewHolder.tv_orderStatusName.setText( gsonString);
            }else {
                viewHolder.tv_orderStatusName.setText(mList.get(position).getOrderStatusName());
            }

        } else {
            viewHolder.tv_orderStatusName.setText("");
        }

        // The postman's share from orderPay is shown unless the system is a custom type. Order
        // types 2, 3 and 8 with otherOrderInfo.deliveryPrice override both values.
        if (mList.get(position).getOrderPay() != null && mList.get(position).getOrderPay().getPostmanMoney() != null && !sysCommon.isCustomSystemType()) {
            viewHolder.tv_deliveryPrice.setText(NumberFormatUtil.getDoublePointNum(mList.get(position).getOrderPay().getPostmanMoney().doubleValue(), false));
        } else {
            viewHolder.tv_deliveryPrice.setText(mList.get(position).getDeliveryPrice() + "");
        }
        if ((mList.get(position).orderType == 2 || mList.get(position).orderType == 3 || mList.get(position).orderType == 8) && mList.get(position).otherOrderInfo != null && mList.get(position).otherOrderInfo.deliveryPrice != null) {
            viewHolder.tv_deliveryPrice.setText(mList.get(position).otherOrderInfo.deliveryPrice + "");
        }
        //时间段配送
        viewHolder.llArrivetime.setVisibility(View.VISIBLE);
        // Priority: the time slot when period delivery is on, then a positive ziQuTime, then a
        // positive otherOrderInfo.pickUpTime, otherwise hidden. isZiQu equal to 3 hides it
        // afterwards.
        if(ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(mList.get(position).getDeliveryTimeSlot())){
            viewHolder.tvArrivetime.setText(mList.get(position).getDeliveryTimeSlot());
        }else if(mList.get(position).getZiQuTime() != null && mList.get(position).getZiQuTime() >0){
            viewHolder.llArrivetime.setVisibility(View.VISIBLE);
            viewHolder.tvArrivetime.setText(DateTimeUtils.getDateTimeNoMouthDay(mList.get(position).getZiQuTime()));
        }else  if(mList.get(position).otherOrderInfo != null && mList.get(position).otherOrderInfo.pickUpTime!=null && mList.get(position).otherOrderInfo.pickUpTime >0){
            viewHolder.llArrivetime.setVisibility(View.VISIBLE);
            viewHolder.tvArrivetime.setText(DateTimeUtils.getDateTimeNoMouthDay(mList.get(position).otherOrderInfo.pickUpTime));
        }else {
            viewHolder.llArrivetime.setVisibility(View.GONE);
        }
        if(mList.get(position).getIsZiQu() != null && mList.get(position).getIsZiQu() - 3 == 0){//商家定时配送
            viewHolder.llArrivetime.setVisibility(View.GONE);
        }

        // The current timestamp is parsed from its string form. Without a positive pay time, the
        // countdown starts from postmanSureTime instead of the creation time. l is the elapsed
        // time in milliseconds, and the limit defaults to 35 minutes unless agentPostmanOverTime
        // is positive.
        String orderTime = DateTimeUtils.timeStamp();
        long time = Long.parseLong(orderTime);
        if (mList.get(position).getPayTime() == null || mList.get(position).getPayTime() <= 0) {
            createTime = mList.get(position).getPostmanSureTime();
        }
        final long l = time - createTime;
        long overdeliver = 35;
        if (mList.get(position).getAgentPostmanOverTime() != null && mList.get(position).getAgentPostmanOverTime() > 0) {
            overdeliver = mList.get(position).getAgentPostmanOverTime();
        }
        // A later scheduled time extends the limit. Created at T with a 35-minute limit and
        // ziQuTime at T+50 min, chaTime is 3,000,000 ms, above 2,100,000, so the limit becomes 50.
        // With no ziQuTime and a null otherOrderInfo the access throws, the catch swallows it, and
        // the limit stays unchanged.
        try{
            if (mList.get(position).getZiQuTime() != null && mList.get(position).getZiQuTime() >0) {
                long chaTime = mList.get(position).getZiQuTime() - createTime;
                if(chaTime > (overdeliver * 60 * 1000)) {
                    overdeliver = chaTime / 60 / 1000;
                }
            }else  if(mList.get(position).otherOrderInfo.pickUpTime!=null && mList.get(position).otherOrderInfo.pickUpTime>0){
                long chaTime = mList.get(position).otherOrderInfo.pickUpTime - createTime;
                if(chaTime > (overdeliver * 60 * 1000)) {
                    overdeliver = chaTime / 60 / 1000;
                }
            }
        }catch (Exception ex){}

        try {
            if(overdeliver<=0){
                viewHolder.tv_overtime.setVisibility(View.GONE);
            }else {
                // Past the limit, the flag reads timed-out and tv_overtime shows the total elapsed
                // minutes. Otherwise the flag reads remaining.
                if (l > (overdeliver * 60 * 1000)) {
                    viewHolder.tvSurplustimeflag.setText(context.getResources().getString(R.string.Timed_out));
                    viewHolder.tv_overtime.setVisibility(View.VISIBLE);
                    viewHolder.tv_overtime.setText(context.getResources().getString(R.string.Order_has_expired) + context.getResources().getString(R.string.Have_order) + (l / 60 / 1000) + context.getResources().getString(R.string.minutes));
                }else {
                    viewHolder.tvSurplustimeflag.setText(context.getResources().getString(R.string.Surplus));
                    viewHolder.tv_overtime.setVisibility(View.GONE);
                }
            }
            // Shows the gap in whole minutes on either side of the limit. With a 35-minute limit,
            // 20 minutes elapsed gives 15 remaining, and 50 elapsed gives 15 over.
            viewHolder.tvSurplustime.setText(Math.abs(l / 60 / 1000 - overdeliver) + "");
        } catch (Exception e) {
        }
        // Order types 2, 3, 8 and 13 never show the arrive time or the overtime warning, whatever
        // was set above.
        if (mList.get(position).orderType == 2 || mList.get(position).orderType == 8 || mList.get(position).orderType == 13 || mList.get(position).orderType == 3) {
            viewHolder.llArrivetime.setVisibility(View.GONE);
            viewHolder.tv_overtime.setVisibility(View.GONE);
        }

        if (1 - useLineCarStyle == 0) {
            viewHolder.ll_deliveryPrice.setVisibility(View.GONE);
            viewHolder.ll_totalPrice.setVisibility(View.GONE);
        }
        // Status codes decide the action button. These codes, and 79 below, show a green
        // confirm-delivery button. With hasManyPacket "1", the pickup-point button replaces the
        // phones and the back button.
        if (7 == mList.get(position).getOrderStatus() || 61 == mList.get(position).getOrderStatus() || 51 == mList.get(position).getOrderStatus() || 59 == mList.get(position).getOrderStatus()) {

            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.ll_pull.setVisibility(View.VISIBLE);
            if (ValidateUtil.isNotNull(hasManyPacket) && (hasManyPacket.equals("1"))) {
                viewHolder.tv_tihuodian.setVisibility(View.VISIBLE);
                viewHolder.tv_shop_phone.setVisibility(View.GONE);
                viewHolder.tv_user_phone.setVisibility(View.GONE);
                viewHolder.tv_order_back.setVisibility(View.GONE);
            }

            viewHolder.tv_pull.setText(context.getResources().getString(R.string.Confirm_delivery));
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_btn_green);
        } else if (79 == mList.get(position).getOrderStatus()) {
            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.ll_pull.setVisibility(View.VISIBLE);
            if (ValidateUtil.isNotNull(hasManyPacket) && (hasManyPacket.equals("1"))) {
                viewHolder.tv_tihuodian.setVisibility(View.VISIBLE);
                viewHolder.tv_shop_phone.setVisibility(View.GONE);
                viewHolder.tv_user_phone.setVisibility(View.GONE);
                viewHolder.tv_order_back.setVisibility(View.GONE);
            }
            viewHolder.tv_pull.setText(context.getResources().getString(R.string.Confirm_delivery));
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_btn_green);
        } else if (8 == mList.get(position).getOrderStatus() || (23 == mList.get(position).getOrderStatus() && mList.get(position).getPostmanArrShopTime() == 0) || 56 == mList.get(position).getOrderStatus() || 66 == mList.get(position).getOrderStatus()) {

            viewHolder.ll_pull.setVisibility(View.VISIBLE);
            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.tv_tihuodian.setVisibility(View.GONE);
            viewHolder.tv_shop_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_user_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_pull.setText(context.getResources().getString(R.string.Arrived_at_store));
            if (1 - useLineCarStyle == 0) {//专线车
                viewHolder.tv_shop_phone.setVisibility(View.GONE);
                viewHolder.tv_user_phone.setVisibility(View.VISIBLE);
                viewHolder.tv_user_phone.setText(context.getResources().getString(R.string.client_phone));
                viewHolder.tv_pull.setText(context.getResources().getString(R.string.Arrived_at_pos));
            }
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_btn_red);
            viewHolder.tv_order_back.setVisibility(View.GONE);
            // The back button appears only when the "4.3.79" check passes and the elapsed minutes
            // are below postmanBackOrderTime. With 3 minutes elapsed and a back time of 5, it
            // shows.
            if (SysSettingUtils.isOverVersion(context, "4.3.79")) {
                if (l / 60 / 1000 < mList.get(position).getPostmanBackOrderTime()) {
                    viewHolder.tv_order_back.setVisibility(View.VISIBLE);
                }
            }
        } else if (21 == mList.get(position).getOrderStatus() || (23 == mList.get(position).getOrderStatus() && mList.get(position).getPostmanArrShopTime() > 0) || 58 == mList.get(position).getOrderStatus()) {
            viewHolder.ll_pull.setVisibility(View.VISIBLE);
            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.tv_tihuodian.setVisibility(View.GONE);
            viewHolder.tv_order_back.setVisibility(View.GONE);
            viewHolder.tv_shop_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_user_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_pull.setText(context.getResources().getString(R.string.Confirm_pickup));
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_order_text_orag3e);
        } else if (77 == mList.get(position).getOrderStatus()) {
            viewHolder.ll_pull.setVisibility(View.VISIBLE);
            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.tv_tihuodian.setVisibility(View.GONE);
            viewHolder.tv_order_back.setVisibility(View.GONE);
            viewHolder.tv_shop_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_user_phone.setVisibility(View.VISIBLE);
            viewHolder.tv_pull.setText(context.getResources().getString(R.string.Confirm_get_client));
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_order_text_orag3e);
        } else {
            viewHolder.ll_grab.setVisibility(View.GONE);
            viewHolder.ll_pull.setVisibility(View.GONE);
            viewHolder.tv_tihuodian.setVisibility(View.GONE);
            viewHolder.tv_order_back.setVisibility(View.GONE);
        }

        // Enabled is reset on every bind because the row may be recycled. A non-empty
        // changePostman disables the button and greys it out.
        viewHolder.tv_pull.setEnabled(true);
        if (!TextUtils.isEmpty(mList.get(position).getChangePostman())) {
            viewHolder.tv_change.setVisibility(View.VISIBLE);
            viewHolder.tv_pull.setEnabled(false);
            viewHolder.tv_pull.setBackgroundResource(R.drawable.shape_btn_disable);
        } else {
            viewHolder.tv_change.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getNote())) {
            viewHolder.tv_note.setVisibility(View.VISIBLE);
            viewHolder.tv_note.setText(context.getResources().getString(R.string.Remark_Information) + mList.get(position).getNote());
        } else {
            viewHolder.tv_note.setVisibility(View.GONE);
        }
        // Order type 2 hides the total. Outside line-car mode, every other type shows it again,
        // undoing a hidden state left on a recycled row.
        if (mList.get(position).orderType == 2)
            viewHolder.ll_totalPrice.setVisibility(View.GONE);
        else if (1 - useLineCarStyle != 0) {//非专线车时显示金额
            viewHolder.ll_totalPrice.setVisibility(View.VISIBLE);
        }
        // Status 16, or a status name containing the refusal phrase, hides the overtime warning
        // set earlier.
        if (16 == mList.get(position).getOrderStatus()) viewHolder.tv_overtime.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mList.get(position).getOrderStatusName()) && mList.get(position).getOrderStatusName().contains("拒绝接单"))
            viewHolder.tv_overtime.setVisibility(View.GONE);

        // Each listener reads mList.get(position) at click time, not bind time, so it acts on
        // whatever order sits at that position when tapped.
        viewHolder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabOnClick.onClick(mList.get(position).getOrderNo(), position);
            }
        });
        viewHolder.tv_pull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabOnClick.onClick(mList.get(position).getOrderNo(), position);
            }
        });
        // The pickup-point button uses the three-argument callback with type 2 so the receiver can
        // tell it from the main button.
        viewHolder.tv_tihuodian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabOnClick.onClick(mList.get(position).getOrderNo(), position, 2);
            }
        });

        viewHolder.tv_user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; no call starts
                // without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).getTelephone()));
                context.startActivity(intent);
            }
        });
        viewHolder.tv_shop_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).getShopPhone()));
                context.startActivity(intent);
            }
        });
        viewHolder.tv_order_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabOnClick.orderBackonClick(mList.get(position).getOrderNo(), position);
            }
        });
        // The reserve icon image depends on the language, whether or not it ends up visible.
        viewHolder.iv_kdd_yu_order.setImageResource(IconUtil.getReserveOrderIcon(languageActivate));
        // When the "4.5.88" check passes, the icon follows only isAppointment being 1.
        if (SysSettingUtils.isOverVersion(context, "4.5.88")) {
            Integer isAppointment = mList.get(position).getIsAppointment();
            if (isAppointment != null && 1 - isAppointment == 0) {
                viewHolder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        } else {
            // Without the "4.5.88" setting, a reservation is inferred. A ziQuTime of at most 10
            // digits is taken as seconds and multiplied by 1000. The icon shows when ziQuTime lands more
            // than 3 minutes (180,000 ms) past createTime plus the limit. For example, created at
            // T, a 35-minute limit and ziQuTime at T+40 min leaves 5 minutes, so the icon shows.
            // If agentPostmanOverTime is missing, the icon is hidden.
            if (mList.get(position).getAgentPostmanOverTime() != null && mList.get(position).getAgentPostmanOverTime() > 0 && mList.get(position).getZiQuTime() != null) {
                // The limit is turned into milliseconds in an int, which holds values up to 35,791
                // minutes.
                int ordertime = mList.get(position).getAgentPostmanOverTime() * 1000 * 60;
                if (String.valueOf(mList.get(position).getZiQuTime()).length() <= 10) {
                    if (mList.get(position).getZiQuTime() * 1000 - mList.get(position).getCreateTime() - ordertime > 180 * 1000) {
                        viewHolder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                } else {
                    if (mList.get(position).getZiQuTime() - mList.get(position).getCreateTime() - ordertime > 180 * 1000) {
                        viewHolder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                }

            } else {
                viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }
        // Refund states 1 and 2 show the refund icon and status text and hide the reserve icon and
        // the order-type label. Any other value hides the refund views and shows the order-type
        // label.
        Integer isRefundApply = mList.get(position).getIsRefundApply();
        if (ValidateUtil.isAbsInteger(isRefundApply) && (1 - isRefundApply == 0 || 2 - isRefundApply == 0)) {
            viewHolder.iv_kdd_back_order.setImageResource(IconUtil.getDrawbackOrderIcon(languageActivate));

            viewHolder.iv_kdd_back_order.setVisibility(View.VISIBLE);//退
            viewHolder.tv_order_sts.setVisibility(View.VISIBLE);
            viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);//预
            viewHolder.tv_order_type.setVisibility(View.GONE);//支付方式
            if (isRefundApply == 1) {
                viewHolder.tv_order_sts.setText(R.string.Request_a_refund);
            } else if (isRefundApply == 2) {
                viewHolder.tv_order_sts.setText(R.string.Approved);
            } else {
                viewHolder.tv_order_sts.setVisibility(View.GONE);
                viewHolder.tv_order_type.setVisibility(View.VISIBLE);//支付方式
            }
        } else {
            viewHolder.iv_kdd_back_order.setVisibility(View.GONE);
            viewHolder.tv_order_sts.setVisibility(View.GONE);
            viewHolder.tv_order_type.setVisibility(View.VISIBLE);//支付方式
        }

        // A grouped order with group state 1 and at least one shop shows the nested shop list in
        // place of the single addresses and the distance block.
        if (mList.get(position).getGroupState() != null && mList.get(position).getGroupState() == 1 && mList.get(position).getOrderInfoList() != null && mList.get(position).getOrderInfoList().size() > 0) {
            viewHolder.rl_user_address_v2.setVisibility(View.VISIBLE);
            viewHolder.lv_listView.setVisibility(View.VISIBLE);
            viewHolder.ll_user_address.setVisibility(View.GONE);
            viewHolder.ll_shop_address.setVisibility(View.GONE);
            viewHolder.ll_distance.setVisibility(View.GONE);
            viewHolder.tv_buyer_v2.setText(mList.get(position).getBuyer() + " " + mList.get(position).getAddress());
            // Straight-line distance from the last shop in orderInfoList to the customer, rounded
            // by DoubleUtil.changeDouble1.
            double length = DistributionUtils.getDistance(new NaviLatLng(mList.get(position).getOrderInfoList().get(mList.get(position).getOrderInfoList().size() - 1).getShopLat(), mList.get(position).getOrderInfoList().get(mList.get(position).getOrderInfoList().size() - 1).getShopLng()), new NaviLatLng(mList.get(position).getLat(), mList.get(position).getLng()));
            double v = DoubleUtil.changeDouble1(length);
            viewHolder.tv_user_distance.setText(v + " km");
            // A new nested adapter is made on each bind. The height is then fixed so the inner
            // list shows every shop without scrolling inside the outer row.
            OrderShopListAdapter orderShopListAdapter = new OrderShopListAdapter(context, mList.get(position).getOrderInfoList());
            viewHolder.lv_listView.setAdapter(orderShopListAdapter);
            setListViewHeightBasedOnChildren(viewHolder.lv_listView);
        } else {
            viewHolder.lv_listView.setVisibility(View.GONE);
            viewHolder.rl_user_address_v2.setVisibility(View.GONE);
            viewHolder.ll_shop_address.setVisibility(View.VISIBLE);
            viewHolder.ll_user_address.setVisibility(View.VISIBLE);
            viewHolder.ll_distance.setVisibility(View.VISIBLE);
        }

        // Runs after the status branches, so line-car mode wins over any phone, type or icon
        // visibility set above.
        if (1 == useLineCarStyle) { //使用专线车
            viewHolder.tv_user_phone.setText(client_phone);
            viewHolder.tv_order_type.setVisibility(View.GONE);
            viewHolder.iv_kdd_yu_order.setVisibility(View.GONE);
            viewHolder.tv_shop_phone.setVisibility(View.GONE);
        }
        viewHolder.lv_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping any shop in the nested list opens the detail of the outer order, not of
                // that shop.
                JumpActivityUtils.gotoOrderDetail(context, mList.get(position).getOrderNo(), null);
            }
        });

        // Runs last, so distance text set here replaces anything earlier code put in those views.
        showDistance(viewHolder.tvSongdistance, viewHolder.tvQudistance,viewHolder.tv_distance, mList.get(position));

        return rowView;
    }

    /**
     * With the navigation-distance preference at 1 and the "4.4.55" check passing, both distances
     * come from asynchronous ride routes. Otherwise the stored length and post_shopLength are
     * shown, and a missing shop length reads "0 km". A positive getDistance then sets tv_distance.
     * In navigation mode, the user-route callback later overwrites it for the same row.
     */
    private void showDistance(TextView tvSongdistance,TextView tvQudistance,TextView tv_distance,  DemandBean.DataBean dataBean) {
        int isRedingDistance = SharePreferenceMethodUtils.getIsRedingDistance();//导航距离
        if (1 - isRedingDistance == 0 && SysSettingUtils.isOverVersion(context, "4.4.55")) {
            showUserDistance(tvSongdistance,tv_distance, dataBean);
            showTakeDistance(tvQudistance,dataBean);
        } else {
            if (dataBean.getLength() != null) {
                tvSongdistance.setVisibility(View.VISIBLE);
                tvSongdistance.setText(dataBean.getLength() + " km");
                tv_distance.setText(dataBean.getLength() + " km");
            } else {
                tvSongdistance.setVisibility(View.GONE);
            }
            if (dataBean.getPost_shopLength() != null) {
                tvQudistance.setText(dataBean.getPost_shopLength() + " km");
            } else {
                tvQudistance.setText("0 km");
            }
        }
        if (dataBean.getDistance() != null && dataBean.getDistance() > 0.0) {
            tv_distance.setText(dataBean.getDistance() + " km");
        }
    }

    /**
     * Starts a ride-route query from the shop to the rider position kept in preferences. The
     * stored coordinates are parsed with Double.parseDouble, so a null or non-numeric value throws
     * here.
     */
    private void  showTakeDistance(TextView tv_take_distance,DemandBean.DataBean dataBean){
        double shopLat =  dataBean.getShopLat();
        double shopLng =  dataBean.getShopLng();
        //终点为当前骑手
        String PostmanLng = SharePreferenceMethodUtils.getUserLat();
        String PostmanLat = SharePreferenceMethodUtils.getUserLng();
        double dpostmanLng = Double.parseDouble(PostmanLng);
        double dpostmanLat = Double.parseDouble(PostmanLat);

        LatLonPoint startPoint = new LatLonPoint(shopLat, shopLng);
        LatLonPoint endPoint = new LatLonPoint(dpostmanLng, dpostmanLat);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 设置起点和终点，并进行路径规划
        RouteSearch.RideRouteQuery rideQuery = new RouteSearch.RideRouteQuery(fromAndTo);

        mRouteSearchTake = new RouteSearch(context);
        mRouteSearchTake.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult,
                                            int errorCode) {
                Log.d("高德骑行距离计算", String.valueOf(rideRouteResult));
                // Stays 0.0 when the search fails or returns no paths, so failure shows "0.0m" and
                // stores 0.
                Double length = 0.0;
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                        if (rideRouteResult.getPaths().size() > 0) {
                            RidePath ridePath = rideRouteResult.getPaths().get(0);
                            // The first path's distance in metres is divided by 1000. Under 1 km
                            // it is shown back in metres: 0.5 shows "500.0m", and 2.3 shows
                            // "2.3km".
                            length = JYMathDoubleUtils.div(ridePath.getDistance(), 1000);
                            length = DoubleUtil.changeDouble1(length);
                        }
                    }
                }
                if (tv_take_distance.getTag() != dataBean) {
                    // The row now shows another order; only the stored length below is updated.
                } else if (length < 1) {
                    tv_take_distance.setText(length * 1000 + "m");
                } else {
                    tv_take_distance.setText(length + "km");
                }
                // Stored even when the row moved on, so the non-navigation path of showDistance
                // can show it on a later bind.
                dataBean.setPost_shopLength(length);


            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult arg0, int arg1) {

            }

            @Override
            public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
            }
        });
        // The tag is set before the query starts, so the callback can compare it by identity with
        // its own order.
        tv_take_distance.setTag(dataBean);
        mRouteSearchTake.calculateRideRouteAsyn(rideQuery);
    }

    /**
     * Same flow as showTakeDistance, from the shop to the customer. Only tvUserDistance carries
     * the tag, and tv_user_distance is updated alongside it.
     */
    private void showUserDistance(TextView tvUserDistance,TextView tv_user_distance, DemandBean.DataBean dataBean) {

        //起点为商户位置
        double shopLat = dataBean.getShopLat();
        double shopLng = dataBean.getShopLng();
        //终点为顾客
        double userLat = dataBean.getLat();
        double userLng = dataBean.getLng();

        LatLonPoint startPoint = new LatLonPoint(shopLat, shopLng);
        LatLonPoint endPoint = new LatLonPoint(userLat, userLng);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 设置起点和终点，并进行路径规划
        RouteSearch.RideRouteQuery rideQuery = new RouteSearch.RideRouteQuery(fromAndTo);

        mRouteSearchUser = new RouteSearch(context);
        mRouteSearchUser.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult,
                                            int errorCode) {
                Log.d("高德骑行距离计算", String.valueOf(rideRouteResult));
                Double length = 0.0;
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                        if (rideRouteResult.getPaths().size() > 0) {
                            RidePath ridePath = rideRouteResult.getPaths().get(0);
                            length = JYMathDoubleUtils.div(ridePath.getDistance(), 1000);
                            length = DoubleUtil.changeDouble1(length);
                        }
                    }
                }
                if (tvUserDistance.getTag() != dataBean) {
                    // The row now shows another order; only the stored length below is updated.
                } else if (length < 1) {
                    tv_user_distance.setText(length * 1000 + "m");
                    tvUserDistance.setText(length * 1000 + "m");
                } else {
                    tv_user_distance.setText(length + "km");
                    tvUserDistance.setText(length + "km");
                }
                // Saved on the bean for the same reason as the shop length.
                dataBean.setLength(length);

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult arg0, int arg1) {

            }

            @Override
            public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
            }
        });
        tvUserDistance.setTag(dataBean);
        mRouteSearchUser.calculateRideRouteAsyn(rideQuery);
    }

    /**
     * Plain container for one row's views. getView rebuilds it on every call.
     */
    class ViewHolder {
        TextView tv_time, tv_note, tv_orderno, tv_buildingno, tv_totalPrice, tv_change, tv_distance,
                tv_orderStatusName, tv_deliveryPrice, tv_tihuodian, tv_jiaji, tv_No, tv_grab, tv_user_distance,tv_order_back,
                tv_pull, tv_user_address, tv_buyer_v2, tv_shop_address, tv_shop_phone, tv_user_phone, tv_overtime, tv_order_type, tv_order_sts;
        LinearLayout ll_grab, ll_pull, ll_shop_address, ll_user_address, ll_distance, ll_deliveryPrice, ll_totalPrice;
        RelativeLayout rl_user_address_v2;
        ImageView iv_kdd_back_order, iv_kdd_yu_order,imgJiaji;
        ListView lv_listView;
        LinearLayout llArrivetime;
        TextView tvArrivetime;

        TextView tvSurplustimeflag;//剩余时间  还是已超时
        TextView tvSurplustime;

        TextView tvQudistance;
        TextView tvSongdistance;

        TextView tvShopName;
        TextView tv_orderNoFlag;



        //商家订单展示
        LinearLayout llShopOrders;
        TextView tvShopOrdersShopName;
        TextView tvShopOrdersOrderCount;
        TextView tvShopOrdersAllArrive;
        TextView tvShopOrdersAllTake;
    }


    /**
     * The two-argument onClick serves the grab and pull buttons, the three-argument form the
     * pickup-point button with type 2, and orderBackonClick the back button.
     */
    public interface GrabOnClick {
        void onClick(String orderNo, int position);

        void onClick(String orderNo, int position, int type);

        void orderBackonClick(String orderNo, int position);
    }

    /**
     * Receives the order that was tapped plus every order grouped under the same shop.
     */
    public interface  MergerOrderListener{
        void onArriveShop(DemandBean.DataBean clickData, ArrayList<DemandBean.DataBean> dataBeans);//全部到店或全部送达

        void onTakeGoods(DemandBean.DataBean clickData, ArrayList<DemandBean.DataBean> dataBeans);//全部取货

        void onItemClick(DemandBean.DataBean clickData, ArrayList<DemandBean.DataBean> dataBeans);//选中商家的所有订单状态
    }


    /**
     * Sets the nested ListView's height to the sum of its rows so it shows in full inside a
     * scrolling parent. getView calls it only when the list has at least one row.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size, not one
        // bounded by the list width.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Three rows of 100 px with a 2 px divider
        // give 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
