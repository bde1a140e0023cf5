/*
 * Binds order records from DemandBean.DataBean into rows of a courier's in-progress order list.
 * For each row, getView derives the visible state from the record: urgent and refund tags, a
 * platform flag and building-number badge chosen from the order number and a stored setting, an
 * action button chosen by order status, and an overtime warning computed against the current time.
 * Button taps go to the GrabOnClick callback passed to the constructor, while phone taps open the
 * dialer directly through the context. The list can be swapped through setmList, and click
 * handlers look rows up by index when tapped.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class ZBIngOrderListAdapter extends BaseAdapter{
    private Context context;
    private List<DemandBean.DataBean> mlist;
    private LayoutInflater inflater;
    /**
     * Receives grab, pull and pickup-point taps. The handlers call it without a null check, so the
     * constructor needs a non-null callback.
     */
    private GrabOnClick grabOnClick;
    /**
     * Created lazily on the first getView and then reused for the adapter's lifetime.
     */
    private SharePreferenceUtils sharePreferenceUtils;
    public ZBIngOrderListAdapter(Context context, List<DemandBean.DataBean> mlist,GrabOnClick grabOnClick) {
        this.context = context;
        this.mlist = mlist;
        inflater= LayoutInflater.from(context);
        this.grabOnClick=grabOnClick;
    }

    /**
     * Returns the list reference held by the adapter, not a copy.
     */
    public List<DemandBean.DataBean> getmList() {
        return mlist;
    }

    /**
     * Replaces the backing list without notifying the view. Handlers on existing rows will look up
     * their positions in the new list when tapped.
     */
    public void setmList(List<DemandBean.DataBean> mList) {
        this.mlist = mList;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; there is no empty fallback here.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_ing_order,null);
        }
        // Every field the row shows is rewritten below on each call, since convertView may be a
        // recycled row still showing another order.
        ViewHolder holder=new ViewHolder();
        holder.tv_time=convertView.findViewById(R.id.tv_time);
        holder.tv_note=convertView.findViewById(R.id.tv_note);
        holder.tv_orderno=convertView.findViewById(R.id.tv_orderno);
        holder.tv_buildingno=convertView.findViewById(R.id.tv_buildingno);
        holder.tv_totalPrice=convertView.findViewById(R.id.tv_totalPrice);
        holder.tv_change=convertView.findViewById(R.id.tv_change);
        holder.tv_orderStatusName=convertView.findViewById(R.id.tv_orderStatusName);
        holder.tv_deliveryPrice=convertView.findViewById(R.id.tv_deliveryPrice);
        holder.tv_distance=convertView.findViewById(R.id.tv_distance);
        holder.tv_jiaji=convertView.findViewById(R.id.tv_jiaji);
        holder.tv_No=convertView.findViewById(R.id.tv_No);
        holder.tv_grab=convertView.findViewById(R.id.tv_grab);
        holder.tv_pull=convertView.findViewById(R.id.tv_pull);
        holder.tv_user_address=convertView.findViewById(R.id.tv_user_address);
        holder.tv_shop_address=convertView.findViewById(R.id.tv_shop_address);
        holder.tv_shop_phone=convertView.findViewById(R.id.tv_shop_phone);
        holder.tv_user_phone=convertView.findViewById(R.id.tv_user_phone);
        holder.tv_overtime=convertView.findViewById(R.id.tv_overtime);
        holder.tv_tihuodian=convertView.findViewById(R.id.tv_tihuodian);
        holder.tv_order_type=convertView.findViewById(R.id.tv_order_type);
        holder.ll_grab=convertView.findViewById(R.id.ll_grab);
        holder.ll_pull=convertView.findViewById(R.id.ll_pull);
        holder.tv_orderNoFlag=convertView.findViewById(R.id.tv_orderNoFlag);
        if (sharePreferenceUtils==null){
            sharePreferenceUtils = new SharePreferenceUtils(context);
        }
        // Hides the urgent tag when isUrgent is null or 0. Any other isUrgent value shows it.
        if (null==mlist.get(position).getIsUrgent() || 0==mlist.get(position).getIsUrgent()){
            holder.tv_jiaji.setVisibility(View.GONE);
        }else {
            holder.tv_jiaji.setVisibility(View.VISIBLE);
        }
        // Refund flag values 1 and 2 both give the refund-request label. Every other value falls
        // back to the takeaway-order label.
        if (1==mlist.get(position).getIsRefundApply() || 2==mlist.get(position).getIsRefundApply()){
            holder.tv_order_type.setText(context.getResources().getString(R.string.Request_a_refund));
        }else{
            holder.tv_order_type.setText(context.getResources().getString(R.string.Takeaway_Order));
        }

        DemandBean.DataBean dataBean = mlist.get(position);
        // The order number is matched by substring, with "mt" checked before "elm", so a number
        // containing both gets the first styling. Any other number gets the orange badge and hides
        // the flag.
        if (ValidateUtil.isNotNull(dataBean.getOrderNo())&& dataBean.getOrderNo().contains("mt")){ //美团订单
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_mt);
            holder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
            holder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderMt));
            holder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        }else if (ValidateUtil.isNotNull(dataBean.getOrderNo()) && dataBean.getOrderNo().contains("elm")){//饿了么订单
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_elm);
            holder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderElm));
            holder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderElm));
            holder.tv_orderNoFlag.setVisibility(View.VISIBLE);
        }else {
            holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_orage);
            holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.orgae_ff6000));
            holder.tv_orderNoFlag.setVisibility(View.GONE);
        }

        holder.tv_user_address.setText(mlist.get(position).getBuyer()+" "+mlist.get(position).getAddress());
        holder.tv_shop_address.setText(mlist.get(position).getShopAddress()+" "+mlist.get(position).getShopName());
        String useSquareShopPerDayNo = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
        // The square-shop daily number is used only when the stored setting is exactly "1" and the
        // record has one. Otherwise the plain daily number is shown, and a null or 0 value hides
        // the badge. For example, setting "0" with preDayNo 12 shows "12".
        if (ValidateUtil.isNotNull(useSquareShopPerDayNo) && useSquareShopPerDayNo.equals("1") && ValidateUtil.isNotNull(mlist.get(position).getSquareShopPreDayNo())){
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(mlist.get(position).getSquareShopPreDayNo());
        }else {
            if (mlist.get(position).getPreDayNo()==null || mlist.get(position).getPreDayNo()==0){
                holder.tv_buildingno.setVisibility(View.GONE);
            }else {
                holder.tv_buildingno.setVisibility(View.VISIBLE);
                holder.tv_buildingno.setText(""+mlist.get(position).getPreDayNo());
            }
        }
        // Prices become text through empty-string concatenation, so they print in Java's default
        // number format.
        holder.tv_totalPrice.setText(""+mlist.get(position).getTotalPrice());
        holder.tv_time.setText(DateTimeUtils.timeStamp2Date(mlist.get(position).getCreateTime()));
        holder.tv_orderno.setText(mlist.get(position).getOrderNo());
        // Set when address2 is non-empty. Otherwise the view's text is cleared.
        if (!TextUtils.isEmpty(mlist.get(position).getAddress2())){
            holder.tv_No.setText(mlist.get(position).getAddress2());
        }else {
            holder.tv_No.setText("");
        }

        holder.tv_orderStatusName.setText(mlist.get(position).getOrderStatusName());
        // The length value is shown as it is with a " km" suffix; no rounding or conversion
        // happens here.
        holder.tv_distance.setText(mlist.get(position).getLength()+" km");
        holder.tv_deliveryPrice.setText(""+mlist.get(position).getDeliveryPrice());

        // Order status picks the action. Status 57 shows the green confirm-delivery button; 55, 66
        // and 60 show the orange confirm-pickup button along with both phone buttons; any other
        // status hides both button rows and the pickup-point view. The grab row is hidden in every
        // branch.
        if(57==mlist.get(position).getOrderStatus()){
            holder.ll_grab.setVisibility(View.GONE);
            holder.ll_pull.setVisibility(View.VISIBLE);
            holder.tv_pull.setText(context.getResources().getString(R.string.Confirm_delivery));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_btn_green);
        }else {
            if (55==mlist.get(position).getOrderStatus() || 66==mlist.get(position).getOrderStatus()
                    ||60==mlist.get(position).getOrderStatus()){
                holder.ll_pull.setVisibility(View.VISIBLE);
                holder.ll_grab.setVisibility(View.GONE);
                holder.tv_tihuodian.setVisibility(View.GONE);
                holder.tv_shop_phone.setVisibility(View.VISIBLE);
                holder.tv_user_phone.setVisibility(View.VISIBLE);
                holder.tv_pull.setText("确认取货");
                holder.tv_pull.setBackgroundResource(R.drawable.shape_order_text_orag3e);
            }else{
                holder.ll_grab.setVisibility(View.GONE);
                holder.ll_pull.setVisibility(View.GONE);
                holder.tv_tihuodian.setVisibility(View.GONE);

            }
        }


        //有改派单显示信息
        if (!TextUtils.isEmpty(mlist.get(position).getChangePostman())){
            holder.tv_change.setVisibility(View.VISIBLE);
        }else {
            holder.tv_change.setVisibility(View.GONE);
        }
        //显示订单备注信息
        if (!TextUtils.isEmpty(mlist.get(position).getNote())){
            holder.tv_note.setVisibility(View.VISIBLE);
            // The note is shown after the localized remark prefix, and an empty or null note hides
            // the view.
            holder.tv_note.setText(context.getResources().getString(R.string.Remark_Information)+mlist.get(position).getNote());
        }else {
            holder.tv_note.setVisibility(View.GONE);
        }

        //订单是否超时
        long now = Long.parseLong(DateTimeUtils.timeStamp());
        // The gap between now and the secondary courier's confirmation time is compared against
        // minutes multiplied by 60*1000, so both timestamps are treated as milliseconds.
        long secondaryPostmanSureTime = mlist.get(position).getSecondaryPostmanSureTime();
        long res = now-secondaryPostmanSureTime;
        int resTime;
        //初始默认35分钟，后台可以设置
        int resSetTime = 35;
        // A positive per-record overtime limit overrides the 35-minute default. Null, zero or a
        // negative value falls back to the default.
        if (mlist.get(position).getAgentPostmanOverTime()!=null && mlist.get(position).getAgentPostmanOverTime()>0 ){
            resTime = mlist.get(position).getAgentPostmanOverTime();
        }else {
            resTime = resSetTime;
        }
        // Example: with the 35-minute default the threshold is 2,100,000 ms. A gap of 2,430,000 ms
        // exceeds it, and the label shows 40 minutes because res/(1000*60) truncates 40.5 down. A
        // gap exactly equal to the threshold is not overtime.
        if (res>resTime*60*1000){
            //订单超时
            holder.tv_overtime.setVisibility(View.VISIBLE);
            holder.tv_overtime.setText(context.getResources().getString(R.string.Order_has_expired)+res/(1000*60)+context.getResources().getString(R.string.minutes));
        }else {
            holder.tv_overtime.setVisibility(View.GONE);
        }

        // The grab and pull buttons send the same two-argument callback, so the receiver cannot
        // tell them apart from this call. The pickup-point button uses the three-argument overload
        // with type 2.
        holder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNo = mlist.get(position).getOrderNo();
                grabOnClick.onClick(orderNo,position);
            }
        });
        holder.tv_pull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNo = mlist.get(position).getOrderNo();
                grabOnClick.onClick(orderNo,position);
            }
        });
        holder.tv_tihuodian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNo = mlist.get(position).getOrderNo();
                grabOnClick.onClick(orderNo,position,2);
            }
        });
        // Both phone buttons build a tel: URI from the record's number and start ACTION_DIAL. That
        // opens the dialer with the number filled in but does not place the call.
        holder.tv_user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mlist.get(position).getTelephone()));
                context.startActivity(intent);
            }
        });
        holder.tv_shop_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mlist.get(position).getShopPhone()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_jiaji ;
        TextView tv_No ;
        TextView tv_time ;
        TextView tv_orderStatusName ;
        TextView tv_buildingno ;
        TextView tv_orderno ;
        TextView tv_totalPrice ;
        TextView tv_deliveryPrice ;
        TextView tv_distance ;
        TextView tv_change ;
        TextView tv_note ;
        TextView tv_grab ;//抢单按钮
        TextView tv_pull ;
        TextView tv_tihuodian ;
        TextView tv_overtime ; //超时
        TextView tv_verifyCode ;//验证码
        TextView tv_user_address ;
        TextView tv_shop_address ;
        TextView tv_shop_phone;
        TextView tv_user_phone ;
        TextView tv_order_type ;
        LinearLayout ll_grab ;
        LinearLayout ll_pull ;
        TextView tv_orderNoFlag;  //美团或饿了么订单标识

    }
    /**
     * The position passed is the row index as bound, and it indexes whatever list the adapter
     * holds at tap time.
     */
    public interface GrabOnClick{
        void onClick(String orderno,int position);
        void onClick(String orderno,int position,int type);
    }
}
