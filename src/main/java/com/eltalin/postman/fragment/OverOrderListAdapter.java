/*
 * Binds a list of order beans to rows of a ListView, one order per row. getView inflates one of
 * two row layouts, then fills text and sets label and icon visibility from the order at that
 * position. The shop-errand flag, language, line-car style and period-time settings are read once
 * in the constructor. Distance text comes from the bean when it has one; otherwise it can come
 * from an asynchronous ride-route search that writes back to the row's TextView only if the row
 * still shows that order. A tap on the grab view passes the order number to the GrabOnClick
 * callback given at construction.
 */
package com.eltalin.postman.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.IconUtil;
import com.eltalin.bdsh.utils.LanguageUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.NumberFormatUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

/**
 * Holds the caller's list by reference, and getCount reads its size on every call, so the caller
 * must call notifyDataSetChanged after changing that list.
 */
public class OverOrderListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same list object the caller passed in; rows and click handlers index into it by position
     * at the time they run.
     */
    private List<DemandBean.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Receives the order number when a row's grab view is tapped; it is never null-checked, so a
     * null callback throws on tap.
     */
    private GrabOnClick grabOnClick;
    private SharePreferenceUtils sharePreferenceUtils;
    private String language;
    /**
     * Equal to "1" when the shop-errand mode is on; this selects the shop row layout and changes
     * the order-type label, distance and icon rules in getView.
     */
    private final String hasShopPaotui;
    /**
     * Equal to "1" when the delivery time slot should replace the pickup time, for orders that
     * have a slot.
     */
    private final String isPsTimeChoicePeriod;
    /**
     * Replaced by a new RouteSearch on each showTakeDistance call; each search's listener works on
     * its own captured TextView and bean, not on this field.
     */
    private RouteSearch mRouteSearchTake;
    /**
     * A value of 1 hides the reserve icon, order type, delivery price and total price on every
     * row.
     */
    private int useLineCarStyle;

    public OverOrderListAdapter(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
        this.grabOnClick = grabOnClick;
        if (sharePreferenceUtils == null) {
            sharePreferenceUtils = new SharePreferenceUtils(context);
        }
        // Settings are read once here, so a change to them later needs a new adapter to take
        // effect.
        language = SharePreferenceMethodUtils.getShareSameLanguage();
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        isPsTimeChoicePeriod=SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids are not stable when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View contentView = view;
        // The layout is chosen only when a new view is inflated; because hasShopPaotui is final,
        // recycled views always match the current mode.
        if (contentView == null) {
            if (ValidateUtil.isNotNull(hasShopPaotui) &&hasShopPaotui.equals("1")){
                contentView = inflater.inflate(R.layout.item_shop_paotui_over_order, null);
            }else {
                contentView = inflater.inflate(R.layout.item_over_order, null);
            }

        }
        // A fresh holder is filled by findViewById on each bind rather than stored on the view, so
        // every call repeats these lookups.
        ViewHolder holder = new ViewHolder();
        holder.tv_time=contentView.findViewById(R.id.tv_time);
        holder.tv_orderno=contentView.findViewById(R.id.tv_orderno);
        holder.tv_grab=contentView.findViewById(R.id.tv_grab);
        holder.tv_buildingno=contentView.findViewById(R.id.tv_buildingno);
        holder.tv_totalPrice=contentView.findViewById(R.id.tv_totalPrice);
        holder.tv_shopNamer=contentView.findViewById(R.id.tv_shopNamer);
        holder.tv_shopPhone=contentView.findViewById(R.id.tv_shopPhone);
        holder.tv_buyer=contentView.findViewById(R.id.tv_buyer);
        holder.tv_telephone=contentView.findViewById(R.id.tv_telephone);
        holder.tv_ziQuTime=contentView.findViewById(R.id.tv_ziQuTime);
        holder.tv_orderStatusName=contentView.findViewById(R.id.tv_orderStatusName);
        holder.tv_verifyCode=contentView.findViewById(R.id.tv_verifyCode);
        holder.ll_grab=contentView.findViewById(R.id.ll_grab);
        holder.tv_jiaji=contentView.findViewById(R.id.tv_jiaji);
        holder.tv_deliveryPrice=contentView.findViewById(R.id.tv_deliveryPrice);
        holder.tv_distance=contentView.findViewById(R.id.tv_distance);
        holder.tv_No=contentView.findViewById(R.id.tv_No);
        holder.tv_note=contentView.findViewById(R.id.tv_note);
        holder.tv_order_type=contentView.findViewById(R.id.tv_order_type);
        holder.iv_kdd_back_order=contentView.findViewById(R.id.iv_kdd_back_order);
        holder.iv_kdd_yu_order=contentView.findViewById(R.id.iv_kdd_yu_order);
        holder.ll_deliveryPrice=contentView.findViewById(R.id.ll_deliveryPrice);
        holder.ll_totalPrice=contentView.findViewById(R.id.ll_totalPrice);
        holder.ll_arrivetime=contentView.findViewById(R.id.ll_arrivetime);
        holder.tvShopName = contentView.findViewById(R.id.tv_shopName);

        holder.imgJiaji=contentView.findViewById(R.id.img_jiaji);
        //等于1 显示加急图标
        if(mList.get(position).getIsUrgent()!=null&&mList.get(position).getIsUrgent()==0){
            holder.imgJiaji.setVisibility(View.GONE);
        }else if(mList.get(position).getIsUrgent()!=null&&1==mList.get(position).getIsUrgent()){
            holder.imgJiaji.setVisibility(View.VISIBLE);
        }

        // The type name comes from the numeric orderType, but payType "arrive" overrides it with
        // the cash-on-delivery string.
        String order_type = ConvertOrderTypeCodeToName.convertCodeToName(mList.get(position).orderType, context);
        //货到付款的订单,订单类型显示为货到付款
        if (mList.get(position).getPayType().equals("arrive")) {
            order_type = context.getResources().getString(R.string.Cash_on_delivery);
        }

        // An empty name hides the label; in shop-errand mode a non-empty name only sets the text
        // and leaves visibility as the layout or a prior bind left it.
        if (TextUtils.isEmpty(order_type)) {
            holder.tv_order_type.setVisibility(View.GONE);
            holder.tv_order_type.setText("");
        } else {
            if (ValidateUtil.isNull(hasShopPaotui) ||!hasShopPaotui.equals("1")){
                holder.tv_order_type.setVisibility(View.VISIBLE);
            }

            holder.tv_order_type.setText(order_type);
        }
//顾客备注信息
        if (!TextUtils.isEmpty(mList.get(position).getNote())) {
            holder.tv_note.setVisibility(View.VISIBLE);
            holder.tv_note.setText(context.getResources().getString(R.string.Remark_Information) + mList.get(position).getNote());
        } else {
            holder.tv_note.setVisibility(View.GONE);
        }
        //如果不加急 加急标签不显示
        if (mList.get(position).getIsUrgent()!=null&&mList.get(position).getIsUrgent()==0) {
            holder.tv_jiaji.setVisibility(View.GONE);
        }

        // The arrive-time row is first made visible so a recycled row starts visible, then hidden
        // with INVISIBLE (keeping its space) when isZiQu is 3.
        holder.ll_arrivetime.setVisibility(View.VISIBLE);
        //周期下单时界面显示期望送达时间
        if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1")
                && ValidateUtil.isNotNull(mList.get(position).getDeliveryTimeSlot())){
            holder.tv_ziQuTime.setText(mList.get(position).getDeliveryTimeSlot());
        }else {
            if (0 == mList.get(position).getZiQuTime()) {
                holder.tv_ziQuTime.setText(context.getResources().getString(R.string.As_soon_as_possible_delivery));
            } else {
                holder.tv_ziQuTime.setText(DateTimeUtils.timeStamp2Date(mList.get(position).getZiQuTime()));
            }
        }
        if (mList.get(position).getIsZiQu() != null && mList.get(position).getIsZiQu() - 3==0) {
            holder.ll_arrivetime.setVisibility(View.INVISIBLE);
        }

        // The per-day number uses the square-shop number when that setting is "1" and the order
        // has one; otherwise preDayNo is shown, e.g. 12 becomes "12", and null or 0 hides the
        // view.
        String isUseSquareShopPreDayNo=SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
        if (ValidateUtil.isNotNull(isUseSquareShopPreDayNo) &&isUseSquareShopPreDayNo.equals("1")
                && ValidateUtil.isNotNull(mList.get(position).getSquareShopPreDayNo())) {
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(mList.get(position).getSquareShopPreDayNo());
        } else if (mList.get(position).getPreDayNo() == null || mList.get(position).getPreDayNo() == 0) {
            holder.tv_buildingno.setVisibility(View.GONE);
        } else {
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(mList.get(position).getPreDayNo() + "");
        }

        String order_status = null;
        String shopName = null;
        // An empty language or "cn" uses the plain status and shop names; any other language
        // decodes them from the Lang fields through LanguageUtils.
        if (TextUtils.isEmpty(language) || language.equals("cn")) {
            order_status = mList.get(position).getOrderStatusName();
            shopName = mList.get(position).getShopName();
        } else {
            order_status = LanguageUtils.getGsonString(mList.get(position).getOrderStatusNameLang(), context);
            shopName = LanguageUtils.getGsonString(mList.get(position).getShopNameLang(), context);
        }
        holder.tv_shopNamer.setText(mList.get(position).getShopAddress());
        holder.tvShopName.setText(shopName);
        holder.tv_orderStatusName.setText(order_status);
        holder.tv_totalPrice.setText(mList.get(position).getTotalPrice() + "");
        // The time shown is payTime, falling back to createTime when payTime is null, 0 or
        // negative.
        holder.tv_time.setText(DateTimeUtils.timeStamp2Date(mList.get(position).getPayTime() == null || mList.get(position).getPayTime() <= 0 ? mList.get(position).getCreateTime() : mList.get(position).getPayTime()));
        holder.tv_orderno.setText(mList.get(position).getOrderNo());
        holder.tv_shopPhone.setText(mList.get(position).getShopPhone());
        // The buyer line uses address, or address2 when address is empty.
        String address2 = mList.get(position).getAddress();
        if (ValidateUtil.isNull(mList.get(position).getAddress())) {
            address2 = mList.get(position).getAddress2();
        }

        String city = null;
        String province = null;
        if (ValidateUtil.isNotNull(mList.get(position).getCity())) {
            city = " " + mList.get(position).getCity();
        }
        if (ValidateUtil.isNotNull(mList.get(position).getProvince())) {
            province = " " + mList.get(position).getProvince();
        }

        // Shows buyer and address joined by a space, e.g. buyer "Li" and address "Room 3" give "Li
        // Room 3".
        holder.tv_buyer.setText(mList.get(position).getBuyer()+ " "+address2);
        holder.tv_telephone.setText(mList.get(position).getTelephone());
        holder.tv_verifyCode.setText(mList.get(position).getVerifyCode());
        // The tag ties this view to the bean; showTakeDistance compares it by identity so a late
        // route result for a recycled row is not written.
        holder.tv_distance.setTag(mList.get(position));
        // In shop-errand mode only a positive distance is shown directly; null or 0 falls through
        // to showDistance, which still shows a non-null 0.
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")){
            if (mList.get(position).getDistance()!=null && mList.get(position).getDistance()>0){
                holder.tv_distance.setText(mList.get(position).getDistance()+" km");
            }else {
                showDistance(holder.tv_distance, mList.get(position));
            }

        }else {
            showDistance(holder.tv_distance, mList.get(position));
        }

        //有骑手收入时显示骑手收入,否则显示配送费
        if (null != mList.get(position).getOrderPay() && null != mList.get(position).getOrderPay().getPostmanMoney() && !sysCommon.isCustomSystemType()) {
            holder.tv_deliveryPrice.setText(NumberFormatUtil.getDoublePointNum(mList.get(position).getOrderPay().getPostmanMoney(), false));
        } else {
            holder.tv_deliveryPrice.setText(mList.get(position).getDeliveryPrice() + "");
        }

        // For order types 2, 3 and 8, a deliveryPrice in otherOrderInfo overrides whichever price
        // was set above.
        if ((mList.get(position).orderType == 2 || mList.get(position).orderType == 3 || mList.get(position).orderType == 8) && mList.get(position).otherOrderInfo != null) {
            if (mList.get(position).otherOrderInfo.deliveryPrice != null) {
                holder.tv_deliveryPrice.setText(mList.get(position).otherOrderInfo.deliveryPrice + "");
            }
        }
        // Cleared when address2 is empty, since the view may be recycled.
        if (!TextUtils.isEmpty(mList.get(position).getAddress2())) {
            holder.tv_No.setText(mList.get(position).getAddress2());
        } else {
            holder.tv_No.setText("");
        }

        // The listener is set again on every bind and captures the final position, so a tap reads
        // the order now at that index in mList.
        holder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grabOnClick.onClick(mList.get(position).getOrderNo());
            }
        });
        //预约单图标
        holder.iv_kdd_yu_order.setImageResource(IconUtil.getReserveOrderIcon(language));
        //4.5.88 及以上版本按isAppointment判断,之前版本按agentPostmanOverTime计算
        if (SysSettingUtils.isOverVersion(context, "4.5.88")) {

            Integer isAppointment = mList.get(position).getIsAppointment();
            if (isAppointment != null && (1 - isAppointment==0)) {
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            } else {
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }else{
            // On older servers an order counts as reserved when the wanted time is more than the
            // agent overtime plus 3 minutes after creation. With agentPostmanOverTime 30, time is
            // 1,800,000 ms, so ziQuTime must exceed createTime by over 1,980,000 ms (33 minutes).
            // A null or non-positive overtime, or no pickup time, hides the icon.
            Integer agentPostmanOverTime = mList.get(position).getAgentPostmanOverTime();
            if( agentPostmanOverTime!=null && agentPostmanOverTime>0 && mList.get(position).getZiQuTime()!=null){
                //分钟转为毫秒
                int time = agentPostmanOverTime * 1000 * 60;
                //10位及以下的时间按秒处理
                if (String.valueOf(mList.get(position).getZiQuTime())
                        .length() <= 10) {
                    // A ziQuTime with at most 10 digits is taken as seconds and scaled to ms
                    // before createTime is subtracted.
                    if (mList.get(position).getZiQuTime()* 1000 - mList.get(position).getCreateTime()
                            - time > 3 * 60 * 1000) {
                        holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                } else {
                    // Values longer than 10 digits are taken as milliseconds already, and the same
                    // 3-minute margin beyond the overtime applies.
                    if (mList.get(position).getZiQuTime() - mList.get(position).getCreateTime()
                            - time > 3 * 60 * 1000) {
                        holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }
        // Line-car style hides these views; the totals row stays hidden below because it is only
        // re-shown when the style is not 1.
        if (1 == useLineCarStyle) {
            holder.iv_kdd_yu_order.setVisibility(View.GONE);
            holder.tv_order_type.setVisibility(View.GONE);
            holder.ll_deliveryPrice.setVisibility(View.GONE);
            holder.ll_totalPrice.setVisibility(View.GONE);
        }

        // Order type 2 always hides the total price, whatever the style.
        if (mList.get(position).orderType == 2) {
            holder.ll_totalPrice.setVisibility(View.GONE);
        } else {
            if (1 - useLineCarStyle != 0) holder.ll_totalPrice.setVisibility(View.VISIBLE);
        }
        // In shop-errand mode the order number decides the icon: each of the two markers swaps in
        // its own drawable and shows it, replacing the reserve image set earlier, and no marker
        // hides it.
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")){
            if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) && mList.get(position).getOrderNo().contains("mt")){
                holder.iv_kdd_yu_order.setImageResource(R.drawable.ic_meituan);
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) && mList.get(position).getOrderNo().contains("elm")){
                holder.iv_kdd_yu_order.setImageResource(R.drawable.ic_elm);
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else {
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }
        // A refund apply value of 1 or 2 that ValidateUtil.isAbsInteger accepts shows the refund
        // icon and hides the reserve icon, overriding every earlier decision about it.
        Integer isRefundApply = mList.get(position).getIsRefundApply();
        if (ValidateUtil.isAbsInteger(isRefundApply) && (1 - isRefundApply==0 || 2 - isRefundApply==0)) {
            holder.iv_kdd_back_order.setImageResource(IconUtil.getDrawbackOrderIcon(language));
            holder.iv_kdd_back_order.setVisibility(View.VISIBLE);
            holder.iv_kdd_yu_order.setVisibility(View.GONE);
        } else {
            holder.iv_kdd_back_order.setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * 显示距离
     */
    private void showDistance(TextView take_distance, DemandBean.DataBean registerOrderBean) {
        // A non-null distance wins; otherwise, when the reading-distance setting is 1 and the
        // version check passes, a route search starts; otherwise length is used; otherwise the
        // text is cleared and visibility is left as it was.
        if (registerOrderBean.getDistance() != null) {
            take_distance.setVisibility(View.VISIBLE);
            take_distance.setText(registerOrderBean.getDistance() + " km");
        } else {
            if ((1 - SharePreferenceMethodUtils.getIsRedingDistance()) == 0 &&
                    SysSettingUtils.isOverVersion(context, "4.4.55")) {
                showTakeDistance(take_distance, registerOrderBean);
            } else if (registerOrderBean.getLength() != null) {
                take_distance.setVisibility(View.VISIBLE);
                take_distance.setText(registerOrderBean.getLength() + " km");
            } else {
                take_distance.setText("");
            }

        }
    }


    /**
     * 取货距离计算
     *
     * @param tv_take_distance 显示距离的控件
     * @param dataBean         订单
     */
    private void showTakeDistance(final TextView tv_take_distance, final DemandBean.DataBean dataBean) {
        //起点坐标
        double shopLat = dataBean.getShopLat();
        double shopLng = dataBean.getShopLng();

        // Double.parseDouble throws if a stored coordinate is null or not numeric, so the rider's
        // latitude and longitude must be saved before this runs.
        double post_lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
        double post_lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());

        final LatLonPoint startLatlon = new LatLonPoint(shopLat, shopLng);
        //骑手坐标
        LatLonPoint endPoint = new LatLonPoint(post_lat, post_lng);
        // The route runs from the shop to the rider, so the result is the rider's distance to the
        // pickup point.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatlon, endPoint);
        final RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearchTake = new RouteSearch(context);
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

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                Log.d("高德骑行距离计算", rideRouteResult.toString());
                // takeDistance stays 0 unless the code is 1000 and a path exists; then the first
                // path's metres are divided by 1000 and passed through DoubleUtil.changeDouble1.
                double takeDistance = 0;
                if (i == 1000) {
                    if (rideRouteResult.getPaths() != null) {
                        if (rideRouteResult.getPaths().size() > 0) {
                            RidePath ridePath = rideRouteResult.getPaths()
                                    .get(0);
                            double distance = ridePath.getDistance();
                            double div = JYMathDoubleUtils.div(distance, 1000);
                            takeDistance = DoubleUtil.changeDouble1(div);
                        }
                    }
                }
                if (tv_take_distance.getTag() != dataBean) {
                    // The row now shows another order.
                } else if (takeDistance < 1) {
                    tv_take_distance.setText(takeDistance * 1000 + "m");
                } else {
                    tv_take_distance.setText(takeDistance + "km");
                }
                // The bean keeps the distance even when its row has moved on, so later binds of
                // this order can use it.
                dataBean.setPost_shopLength(takeDistance);

            }
        });
        // The result arrives later on the listener and writes to the captured TextView if it still
        // shows this order.
        mRouteSearchTake.calculateRideRouteAsyn(rideRouteQuery);
    }


    /**
     * Plain holder of the row's views; getView fills it on every bind and does not store it on the
     * view.
     */
    class ViewHolder {
        public LinearLayout ll_grab;
        public TextView tv_grab;
        public TextView tv_time;
        public TextView tv_orderno;
        public TextView tv_buildingno;
        public TextView tv_totalPrice;
        public TextView tv_shopNamer;
        public TextView tv_shopPhone;
        public TextView tv_buyer;
        public TextView tvShopName;
        public TextView tv_telephone;
        public TextView tv_ziQuTime;
        public TextView tv_orderStatusName;
        public TextView tv_verifyCode;
        public TextView tv_jiaji;
        public TextView tv_deliveryPrice;
        public TextView tv_distance;
        public TextView tv_No;
        public TextView tv_note;
        public TextView tv_order_type;
        public ImageView imgJiaji;
        public ImageView iv_kdd_yu_order;
        public ImageView iv_kdd_back_order;
        public LinearLayout ll_deliveryPrice;
        public LinearLayout ll_totalPrice;
        public LinearLayout ll_arrivetime;
    }

    /**
     * Implemented by the host to act on a grab tap; it receives only the order number of the
     * tapped row.
     */
    public interface GrabOnClick {
        void onClick(String OrderNo);
    }
}
