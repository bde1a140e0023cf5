/*
 * Shows new delivery orders, each with its times, parties, prices, distance, status and two action
 * buttons that report back through GrabOnClick. getView looks up every child view on each call. It
 * fills the views from the DataBean at that position. It then chooses which badge, distance source
 * and button labels to show. Two preference values are read once at construction. The language
 * selects the reserve-order icon. hasShopPaotui equal to "1" switches the distance source and lets
 * the order number replace that icon with a source badge.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.bean.ConvertOrderTypeCodeToName;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.IconUtil;
import com.eltalin.bdsh.widget.VerificationSeekBar;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class ShopPaotuiNewOrderListAdapter extends BaseAdapter {
    private Context context;
    private List<DemandBean.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Passed to IconUtil to pick the reserve-order icon that matches the app language.
     */
    private String language;
    /**
     * Only the exact value "1" turns on the distance and badge rules; a null value is treated like
     * any other value.
     */
    private final String hasShopPaotui;

    private GrabOnClick grabOnClick;

    /**
     * Both buttons call this with the same order fields. isOrder is true for the confirm button
     * and false for the refuse or transfer button.
     */
    public interface GrabOnClick {
        void onClick(String orderNo, int orderType, int orderStatus, String changePostman, boolean isOrder);
    }

    public ShopPaotuiNewOrderListAdapter(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
        this.grabOnClick = grabOnClick;
        language = SharePreferenceMethodUtils.getSysSameLanguage();
        hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_shoppaotui_new_order_list, null);
        // No holder is kept as a tag, so all of these findViewById calls run on every bind,
        // including for recycled rows.
        ViewHolder holder = new ViewHolder();
        /** 下单时间*/
        holder.tv_time = convertView.findViewById(R.id.tv_time);
        /** 订单号*/
        holder.tv_orderno = convertView.findViewById(R.id.tv_orderno);
        /** 抢按钮*/
        holder.tv_grab = convertView.findViewById(R.id.tv_grab);
        /** 楼号*/
        holder.tv_buildingno = convertView.findViewById(R.id.tv_buildingno);
        /** 金额*/
        holder.tv_totalPrice = convertView.findViewById(R.id.tv_totalPrice);
        /** 商家名称*/
        holder.tv_shopNamer = convertView.findViewById(R.id.tv_shopNamer);
        /** 商家电话*/
        holder.tv_shopPhone = convertView.findViewById(R.id.tv_shopPhone);
        /** 买家地址*/
        holder.tv_buyer = convertView.findViewById(R.id.tv_buyer);
        /** 买家电话*/
        holder.tv_telephone = convertView.findViewById(R.id.tv_telephone);
        /** 上门时间*/
        holder.tv_ziQuTime = convertView.findViewById(R.id.tv_ziQuTime);
        /** 订单状态*/
        holder.tv_orderStatusName = convertView.findViewById(R.id.tv_orderStatusName);
        /** 配送费*/
        holder.tv_deliveryPrice = convertView.findViewById(R.id.tv_deliveryPrice);
        /** 配送距离*/
        holder.tv_distance = convertView.findViewById(R.id.tv_distance);
        /** 加急提示*/
        holder.tv_jiaji = convertView.findViewById(R.id.tv_jiaji);
        /** 门牌号码*/
        holder.tv_No = convertView.findViewById(R.id.tv_No);
        /**拒单按钮*/
        holder.tv_refuse = convertView.findViewById(R.id.tv_refuse);
        /**预订单*/
        holder.iv_kdd_yu_order = convertView.findViewById(R.id.iv_kdd_yu_order);
        /**cod*/
        holder.tv_order_type = convertView.findViewById(R.id.tv_order_type);
        holder.tvNote= convertView.findViewById(R.id.tv_note);

        // For a null entry the recycled view is returned untouched and may still show the previous
        // order.
        final DemandBean.DataBean bean = mList.get(position);
        if (bean == null)
            return convertView;

        String note=bean.getNote();
        if (ValidateUtil.isNotNull(note)){
            holder.tvNote.setText(context.getResources().getString(R.string.Remark_Information)+note);
            holder.tvNote.setVisibility(View.VISIBLE);
        }else{
            holder.tvNote.setVisibility(View.GONE);
        }

        // The type label comes from the order-type code. A pay type of "arrive" replaces it with
        // the cash-on-delivery text, and pay type must not be null or equals throws.
        String orderType=ConvertOrderTypeCodeToName.convertCodeToName(mList.get(position).orderType,context);

        if (mList.get(position).getPayType().equals("arrive")){
            orderType=context.getResources().getString(R.string.Cash_on_delivery);
        }
        holder.tv_order_type.setText(orderType);

        /**是否加急*/
        if (bean.getIsUrgent() != null && bean.getIsUrgent() == 0) {
            holder.tv_jiaji.setVisibility(View.GONE);
        } else {
            holder.tv_jiaji.setVisibility(View.VISIBLE);
        }
        /**上门时间*/
        if (bean.getZiQuTime() != null && 0 == bean.getZiQuTime()) {
            holder.tv_ziQuTime.setText(context.getResources().getString(R.string.As_soon_as_possible_delivery));
        } else {
            holder.tv_ziQuTime.setText(DateTimeUtils.timeStamp2Date(bean.getZiQuTime()));
        }
        // The daily sequence number is shown only when it is present and nonzero.
        if (bean.getPreDayNo() != null && 0 != bean.getPreDayNo()) {
            holder.tv_buildingno.setText(bean.getPreDayNo() + "");
            holder.tv_buildingno.setVisibility(View.VISIBLE);
        } else {
            holder.tv_buildingno.setVisibility(View.GONE);
        }
        holder.tv_totalPrice.setText(bean.getTotalPrice() + "");

        if (bean.getCreateTime() != null) {
            holder.tv_time.setText(DateTimeUtils.timeStamp2Date(bean.getCreateTime()));
        } else {
            holder.tv_time.setText("");
        }

        holder.tv_orderno.setText(bean.getOrderNo());
        holder.tv_shopNamer.setText(bean.getShopAddress()+" "+bean.getShopName());
        holder.tv_shopPhone.setText(bean.getShopPhone());
        holder.tv_buyer.setText(bean.getAddress()+" "+bean.getBuyer());
        holder.tv_telephone.setText(bean.getTelephone());

        if (!TextUtils.isEmpty(bean.getAddress2())) {
            holder.tv_No.setText(bean.getAddress2());
        } else {
            holder.tv_No.setText("");
        }
        // Set before the visibility rules so they start from the language icon; in shop-paotui
        // mode the block further down may swap this image.
        holder.iv_kdd_yu_order.setImageResource(IconUtil.getReserveOrderIcon(language));
        /**预订单标识*/
        if (SysSettingUtils.isOverVersion(context,"4.5.88")){
            Integer isAppointment = mList.get(position).getIsAppointment();
            if (isAppointment!=null&&1-isAppointment==0){
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else{
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }else{
            if (mList.get(position).getZiQuTime() != null && mList.get(position).getAgentPostmanOverTime() != null && mList.get(position).getAgentPostmanOverTime() > 0) {
                // For example, 30 minutes becomes 30 * 1000 * 60 = 1,800,000 ms.
                int overTime = mList.get(position).getAgentPostmanOverTime() * 1000 * 60;   //超时时间  （毫秒单位=分钟x1000x60）
                // A pickup time with at most 10 digits is scaled by 1000 as seconds. Longer
                // values are used as milliseconds.
                if (String.valueOf(mList.get(position).getZiQuTime()).length() <= 10) {
                    // The badge shows when the pickup time is more than 3 minutes (180000 ms) past
                    // creation plus the allowed time. For example, a pickup 40 minutes after
                    // creation with a 30-minute limit leaves 600000 ms, which is above 180000, so
                    // the badge is shown.
                    if ((mList.get(position).getZiQuTime()*1000L - mList.get(position).getCreateTime() - overTime > 180000)) {
                        holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                } else {
                    if (mList.get(position).getZiQuTime() - mList.get(position).getCreateTime() - overTime > 180000) {
                        holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_kdd_yu_order.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }
        // In shop-paotui mode a positive distance is preferred and the length is the fallback;
        // outside that mode the length is always shown.
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
            if (bean.getDistance() != null && bean.getDistance() > 0) {
                holder.tv_distance.setText(bean.getDistance() + " km");
            } else {
                holder.tv_distance.setText(bean.getLength() + " km");
            }
        } else {
            holder.tv_distance.setText(bean.getLength() + " km");
        }

        holder.tv_deliveryPrice.setText(bean.getDeliveryPrice() + "");

        // Any status name that contains the localized "delivery or arrival" text is shown as
        // "waiting for deliveryman orders"; other names are shown as received.
        if (bean.getOrderStatusName() != null && bean.getOrderStatusName().contains( context.getResources().getString(R.string.Delivery_or_arrival))){
            holder.tv_orderStatusName.setText( context.getResources().getString(R.string.Waiting_for_deliveryman_orders));
        }else{
            holder.tv_orderStatusName.setText(bean.getOrderStatusName());
        }
        // Status 13 with no change-postman value shows the second button as a pink "transfer"
        // button. Any change-postman value shows it as a yellow "refuse" button. Otherwise the
        // second button is hidden. The main button always reads "confirm".
        if (13==mList.get(position).getOrderStatus() && ValidateUtil.isNull(mList.get(position).getChangePostman())){
            holder.tv_refuse.setVisibility(View.VISIBLE);
            holder.tv_refuse.setBackgroundResource(R.drawable.shape_btn_pink);
            holder.tv_refuse.setText(context.getResources().getString(R.string.Transfer_order));
            holder.tv_grab.setText(context.getResources().getString(R.string.confirm));
        }else if (ValidateUtil.isNotNull(mList.get(position).getChangePostman())){
            holder.tv_refuse.setVisibility(View.VISIBLE);
            holder.tv_refuse.setText(context.getResources().getString(R.string.refuse));
            holder.tv_grab.setText(context.getResources().getString(R.string.confirm));
            holder.tv_refuse.setBackgroundResource(R.drawable.shape_btn_yellow);
        } else {
            holder.tv_grab.setText(context.getResources().getString(R.string.confirm));
            holder.tv_refuse.setVisibility(View.GONE);
        }

        // Both handlers capture this bean rather than the position, so a click reports the order
        // that was bound to the row. grabOnClick must not be null when a button is pressed.
        holder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOnClick.onClick(bean.getOrderNo(), bean.orderType, bean.getOrderStatus(), bean.getChangePostman(),true);
            }
        });
        holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOnClick.onClick(bean.getOrderNo(), bean.orderType, bean.getOrderStatus(), bean.getChangePostman(),false);
            }
        });


        // In shop-paotui mode the order number decides the image: a number containing "mt" or
        // "elm" shows the matching badge drawable, and any other number hides the image, even when
        // the reserve-order rules above showed it. "mt" is tested first.
        if(ValidateUtil.isNotNull(hasShopPaotui)&&hasShopPaotui.equals("1")){
            if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) && mList.get(position).getOrderNo().contains("mt")){
                holder.iv_kdd_yu_order.setImageResource(R.drawable.ic_meituan);
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else if (ValidateUtil.isNotNull(mList.get(position).getOrderNo()) &&mList.get(position).getOrderNo().contains("elm")){
                holder.iv_kdd_yu_order.setImageResource(R.drawable.ic_elm);
                holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else{
                holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_time, tv_orderno, tv_grab, tv_buildingno, tv_totalPrice,
                tv_shopNamer, tv_shopPhone, tv_buyer, tv_telephone, tv_ziQuTime,
                tv_orderStatusName, tv_deliveryPrice, tv_distance;
        TextView tv_jiaji, tv_No, tv_refuse, tv_order_type;
        /**
         * getView never assigns this field.
         */
        VerificationSeekBar slide_to_unlock;
        ImageView iv_kdd_yu_order;
        TextView tvNote;
    }


}
