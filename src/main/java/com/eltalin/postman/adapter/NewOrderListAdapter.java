/*
 * Feeds a ListView with new-order rows from a replaceable list of DemandBean.DataBean, filling the
 * item_new_order_list layout in getView. Each row takes its source styling from the order number
 * and its type label from the order type or pay type. Its reserve-order icon comes from either the
 * appointment flag or a time gap, and its button labels from the status and change-postman value.
 * The grab and refuse buttons both report through the GrabOnClick callback, with a boolean telling
 * them apart. The language is read from preferences once in the constructor and is used only to
 * pick the reserve icon.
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

public class NewOrderListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<DemandBean.DataBean> mList ;
    /**
     * Read once at construction, so a later language change takes effect only in a new adapter.
     */
    private String language ;
    private GrabOnClick grabOnClick;



    public NewOrderListAdapter(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
        this.grabOnClick = grabOnClick;
        language = SharePreferenceMethodUtils.getSysSameLanguage() ;
    }

    public List<DemandBean.DataBean> getmList() {
        return mList;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the ListView to
     * redraw with the new list.
     */
    public void setmList(List<DemandBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getView is never
        // reached with it.
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if(mList==null){
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous item's state, so each view below is set on every
        // branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_order_list, null);
        }
        ViewHolder holder = new ViewHolder();
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.tv_orderno = (TextView) convertView.findViewById(R.id.tv_orderno);
        holder.tv_grab = (TextView) convertView.findViewById(R.id.tv_grab);
        holder.tv_buildingno = (TextView) convertView.findViewById(R.id.tv_buildingno);
        holder.tv_totalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
        holder.tv_shopNamer = (TextView) convertView.findViewById(R.id.tv_shopNamer);
        holder.tv_shopPhone = (TextView) convertView.findViewById(R.id.tv_shopPhone);
        holder.tv_buyer = (TextView) convertView.findViewById(R.id.tv_buyer);
        holder.tv_telephone = (TextView) convertView.findViewById(R.id.tv_telephone);
        holder.tv_ziQuTime = (TextView) convertView.findViewById(R.id.tv_ziQuTime);
        holder.tv_orderStatusName = (TextView) convertView.findViewById(R.id.tv_orderStatusName);
        holder.tv_deliveryPrice = (TextView) convertView.findViewById(R.id.tv_deliveryPrice);
        holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
        holder.tv_jiaji = (TextView) convertView.findViewById(R.id.tv_jiaji);
        holder.tv_No = (TextView) convertView.findViewById(R.id.tv_No);
        holder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
        holder.iv_kdd_yu_order = (ImageView) convertView.findViewById(R.id.iv_kdd_yu_order);
        holder.tv_order_type = (TextView) convertView
                .findViewById(R.id.tv_order_type);
        holder.tv_orderNoFlag = (TextView) convertView
                .findViewById(R.id.tv_orderNoFlag);
        // A null entry returns the row untouched, so a recycled row then still shows the previous
        // item's data.
        final DemandBean.DataBean dataBean = mList.get(position);
        if(dataBean == null){
            return convertView;
        }
        String typeName = ConvertOrderTypeCodeToName.convertCodeToName(mList.get(position).orderType,context);
        // The "mt" check runs first, so an order number containing both "mt" and "elm" gets the mt
        // style. A number with neither gets the orange badge and no flag; the flag's text is only
        // set in the first two branches.
        if(ValidateUtil.isNotNull(dataBean.getOrderNo()) && dataBean.getOrderNo().contains("mt")){
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_mt);
            holder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            holder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderMt));
            holder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        }else if(ValidateUtil.isNotNull(dataBean.getOrderNo()) && dataBean.getOrderNo().contains("elm")){
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_elm);
            holder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderElm));
            holder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            holder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        }else{
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_orage);
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.orgae_ff6000));
            holder.tv_orderNoFlag.setVisibility(View.GONE);
        }
        // Pay type "arrive" replaces the type name with a fixed label, whatever the order type
        // was.
        if(mList.get(position).getPayType().equals("arrive")){
            typeName = "货到付款";
        }
        // An empty type name hides the label and clears its text, so a recycled row shows no stale
        // type.
        if(TextUtils.isEmpty(typeName)){
            holder.tv_order_type.setVisibility(View.GONE);
            holder.tv_order_type.setText("");
        }else{
            holder.tv_order_type.setVisibility(View.VISIBLE);
            holder.tv_order_type.setText(typeName);
        }
        // Only a non-null 0 hides the urgent label; a null flag falls to the else branch and shows
        // it.
        if (dataBean.getIsUrgent() != null && dataBean.getIsUrgent() == 0) {
            holder.tv_jiaji.setVisibility(View.GONE);
        } else {
            holder.tv_jiaji.setVisibility(View.VISIBLE);
        }

        // A pickup time of 0 shows the As_soon_as_possible_delivery text. Any other value, null
        // included, goes to DateTimeUtils.timeStamp2Date.
        if (dataBean.getZiQuTime() !=null&&0 == dataBean.getZiQuTime()  ){
            holder.tv_ziQuTime.setText(context.getResources().getString(R.string.As_soon_as_possible_delivery));
        }else {
            holder.tv_ziQuTime.setText(DateTimeUtils.timeStamp2Date(dataBean.getZiQuTime()));

        }
        // Badge number precedence: when the preference equals "1" and the square-shop number is
        // present, that number wins. Otherwise a non-null, non-zero preDayNo is shown, and failing
        // both the badge is hidden. For example, with the preference "0" and preDayNo 5, the badge
        // shows "5".
        String isUseSquareShopPerDayNo = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
        if(ValidateUtil.isNotNull(isUseSquareShopPerDayNo) && isUseSquareShopPerDayNo.equals("1") && ValidateUtil.isNotNull(dataBean.getSquareShopPreDayNo())){
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(dataBean.getSquareShopPreDayNo());
        }else if (null != dataBean.getPreDayNo() && 0 != dataBean.getPreDayNo()) {
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(dataBean.getPreDayNo() + "");
        } else {
            holder.tv_buildingno.setVisibility(View.GONE);
        }
        holder.tv_totalPrice.setText(dataBean.getTotalPrice() + "");
        // A missing creation time leaves the field empty instead of passing null to the formatter.
        if(dataBean.getCreateTime() != null){
            holder.tv_time.setText(DateTimeUtils.timeStamp2Date(dataBean.getCreateTime()));
        }else{
            holder.tv_time.setText("");
        }
        holder.tv_orderno.setText(dataBean.getOrderNo());
        holder.tv_shopNamer.setText(dataBean.getShopAddress() + " " + dataBean.getShopName());
        holder.tv_shopPhone.setText(dataBean.getShopPhone());
        holder.tv_buyer.setText(dataBean.getAddress() + " " + dataBean.getBuyer());
        holder.tv_telephone.setText(dataBean.getTelephone());
        if (!TextUtils.isEmpty(dataBean.getAddress2())) {
            holder.tv_No.setText(dataBean.getAddress2());
        } else {
            holder.tv_No.setText("");
        }
        //显示预约图标
        holder.iv_kdd_yu_order.setImageResource(IconUtil.getReserveOrderIcon(language)) ;
        // When SysSettingUtils.isOverVersion returns true for "4.5.88", only the appointment flag
        // decides the icon. Otherwise the icon comes from the time gap below, and needs a positive
        // overtime and a pickup time.
        if(SysSettingUtils.isOverVersion(context,"4.5.88")){
            Integer isAppointment = mList.get(position).getIsAppointment() ;
            // 1 - isAppointment == 0 holds exactly when the flag equals 1; null or any other value
            // hides the icon.
            if(isAppointment!=null && 1-isAppointment == 0){
                //是预约单
                    holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
            }else{//不是
                    holder.iv_kdd_yu_order.setVisibility(View.GONE);
            }
        }else if(mList.get(position).getAgentPostmanOverTime()!=null&&mList.get(position).getAgentPostmanOverTime()>0&&mList.get(position).getZiQuTime()!=null){
            // The overtime value is scaled by 60*1000 in int arithmetic, so it is treated as
            // minutes and turned into ms; for example 30 gives 1,800,000.
            int preTs = mList.get(position).getAgentPostmanOverTime()*60*1000;
            // A pickup time with at most 10 digits is taken as seconds and scaled by 1000L to
            // match createTime in ms. Otherwise both are taken as ms.
            if(String.valueOf(mList.get(position).getZiQuTime()).length()<=10){
                // The icon shows when pickup minus creation minus the overtime exceeds 3 minutes.
                // For example, with the pickup 3,600 s after creation and an overtime of 30, the
                // result is 3,600,000 - 1,800,000 = 1,800,000 ms, which is above 180,000, so the
                // icon is visible.
                if((mList.get(position).getZiQuTime()*1000L-mList.get(position).getCreateTime()-preTs) > (3*60*1000)){
                    holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_kdd_yu_order.setVisibility(View.GONE);
                }
            }else{
                if((mList.get(position).getZiQuTime()-mList.get(position).getCreateTime()-preTs) > (3*60*1000)){
                    holder.iv_kdd_yu_order.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_kdd_yu_order.setVisibility(View.GONE);
                }
            }
        }else{
            holder.iv_kdd_yu_order.setVisibility(View.GONE);
        }

        holder.tv_distance.setText(dataBean.getLength() + " km");
        holder.tv_deliveryPrice.setText(dataBean.getDeliveryPrice() + "");
        // A status name containing the Delivery_or_arrival string is shown as
        // Waiting_for_deliveryman_orders instead; any other name, null included, is shown
        // unchanged.
        if(dataBean.getOrderStatusName() != null && dataBean.getOrderStatusName().contains(context.getResources().getString(R.string.Delivery_or_arrival)) ){
            holder.tv_orderStatusName.setText(context.getResources().getString(R.string.Waiting_for_deliveryman_orders));
        }else{
            holder.tv_orderStatusName.setText(dataBean.getOrderStatusName());
        }

        // Status 13 shows the refuse button with the Syatem_PaiDan label. Other statuses show
        // refuse with the order label only when changePostman is non-empty; otherwise the label is
        // Grab_a_single and refuse is hidden.
        if (13 == mList.get(position).getOrderStatus()  ) {
            holder.tv_refuse.setVisibility(View.VISIBLE);
            holder.tv_grab.setText(context.getResources().getString(R.string.Syatem_PaiDan));
        } else {//订单未处理
            if (!TextUtils.isEmpty(mList.get(position).getChangePostman())) {
                holder.tv_refuse.setVisibility(View.VISIBLE);
                holder.tv_grab.setText(context.getResources().getString(R.string.order));
            } else {
                holder.tv_grab.setText(context.getResources().getString(R.string.Grab_a_single));
                holder.tv_refuse.setVisibility(View.GONE);

            }
        }

        // dataBean is captured per call, so the listener reports the item bound to this row now,
        // even after the row is recycled.
        holder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOnClick.onClick(dataBean.getOrderNo(),dataBean.orderType,dataBean.getOrderStatus(),dataBean.getChangePostman(),true);
            }
        });
        holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments as the grab button, except that false marks the refuse action.
                grabOnClick.onClick(dataBean.getOrderNo(),dataBean.orderType,dataBean.getOrderStatus(),dataBean.getChangePostman(),false);
            }
        });
        return convertView;
    }

    /**
     * Receives the order's number, type, status and change-postman value, plus grab, which is true
     * for the grab button and false for refuse.
     */
    public interface GrabOnClick {
        void onClick(String orderNo,int orderType,int orderStatus,String changePostMan,boolean grab);
    }

    /**
     * Plain bag of view references for one row; it is rebuilt on every getView call and is not
     * stored on the view.
     */
    class ViewHolder {
        TextView tv_time;
        TextView tv_orderno;
        TextView tv_buildingno;
        TextView tv_totalPrice;
        TextView tv_orderStatusName;
        TextView tv_deliveryPrice;
        TextView tv_distance;
        TextView tv_jiaji;
        TextView tv_No;
        TextView tv_grab;
        TextView tv_refuse;
        TextView tv_shopNamer;
        TextView tv_shopPhone;
        TextView tv_buyer;
        TextView tv_telephone;
        TextView tv_ziQuTime;

        VerificationSeekBar slide_to_unlock;
        ImageView iv_kdd_yu_order;

        TextView tv_order_type;

        TextView tv_orderNoFlag;
    }
}
