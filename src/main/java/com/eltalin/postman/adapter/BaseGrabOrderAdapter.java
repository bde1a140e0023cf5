/*
 * Feeds a ListView with order rows built from a list of DemandBean.DataBean held by reference.
 * getView fills the item_grab layout for the entry at a position. It picks which action row and
 * label to show from the order status, then wires the buttons and phone fields. Both action
 * buttons report through the GrabOnClick callback passed to the constructor, sending the order
 * number and position, so the caller carries out the action. The phone fields open the dialer
 * directly through the stored context.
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

import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class BaseGrabOrderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so the caller's changes show once the list is redrawn;
     * getCount and getView call into it directly, so it must not be null.
     */
    private List<DemandBean.DataBean> mList;
    private GrabOnClick grabOnClick;

    public BaseGrabOrderAdapter(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
        this.context = context;
        this.mList = mList;
        // Built once from the constructor's context and reused for every row inflated in getView.
        inflater = LayoutInflater.from(context);
        this.grabOnClick = grabOnClick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so it still holds the previous item's text and
        // visibility until the code below overwrites them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grab, null);
        }

        // A fresh holder is filled on every call, recycled or not, and is not attached to the
        // view. Every view below must therefore be set on every path, which is why each condition
        // has an else branch.
        final ViewHolder holder = new ViewHolder();
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.tv_orderno = (TextView) convertView.findViewById(R.id.tv_orderno);
        holder.tv_buildingno = (TextView) convertView.findViewById(R.id.tv_buildingno);
        holder.tv_totalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
        holder.tv_change = (TextView) convertView.findViewById(R.id.tv_change);
        holder.tv_orderStatusName = (TextView) convertView.findViewById(R.id.tv_orderStatusName);
        holder.tv_deliveryPrice = (TextView) convertView.findViewById(R.id.tv_deliveryPrice);
        holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
        holder.tv_verifyCode = (TextView) convertView.findViewById(R.id.tv_verifyCode);
        holder.tv_jiaji = (TextView) convertView.findViewById(R.id.tv_jiaji);
        holder.tv_No = (TextView) convertView.findViewById(R.id.tv_No);
        holder.tv_grab = (TextView) convertView.findViewById(R.id.tv_grab);
        holder.tv_pull = (TextView) convertView.findViewById(R.id.tv_pull);
        holder.tv_user_address = (TextView) convertView.findViewById(R.id.tv_user_address);
        holder.tv_shop_address = (TextView) convertView.findViewById(R.id.tv_shop_address);
        holder.tv_shop_phone = (TextView) convertView.findViewById(R.id.tv_shop_phone);
        holder.tv_user_phone = (TextView) convertView.findViewById(R.id.tv_user_phone);
        holder.tv_overtime = (TextView) convertView.findViewById(R.id.tv_overtime);
        holder.ll_grab = (LinearLayout) convertView.findViewById(R.id.ll_grab);
        holder.ll_pull = (LinearLayout) convertView.findViewById(R.id.ll_pull);
        holder.tv_order_type = (TextView) convertView
                .findViewById(R.id.tv_order_type);
        // A null or 0 urgent flag hides the tv_jiaji label; any other value shows it.
        if (mList.get(position).getIsUrgent() == null || mList.get(position).getIsUrgent() == 0) {
            holder.tv_jiaji.setVisibility(View.GONE);
        } else {
            holder.tv_jiaji.setVisibility(View.VISIBLE);
        }


        // String concatenation turns a null part into the text "null", so a missing buyer or shop
        // name shows up literally.
        holder.tv_user_address.setText(mList.get(position).getBuyer() + " " + mList.get(position).getAddress());
        holder.tv_shop_address.setText(mList.get(position).getShopAddress() + " " + mList.get(position).getShopName());

        // The per-day number is shown only when it is non-null and non-zero; for example 12 shows
        // as "12", while null or 0 hides the view.
        if (null != mList.get(position).getPreDayNo() && 0 != mList.get(position).getPreDayNo()) {
            holder.tv_buildingno.setVisibility(View.VISIBLE);
            holder.tv_buildingno.setText(mList.get(position).getPreDayNo() + "");
        } else {
            holder.tv_buildingno.setVisibility(View.GONE);
        }
        // Appending "" turns the value into a String, so setText shows it as text instead of
        // treating a number as a resource id.
        holder.tv_totalPrice.setText(mList.get(position).getTotalPrice() + "");
        holder.tv_time.setText(DateTimeUtils.timeStamp2Date(mList.get(position).getCreateTime()));
        holder.tv_orderno.setText(mList.get(position).getOrderNo());
        // A null or empty address2 clears the field so that a recycled row does not keep the last
        // item's value.
        if (!TextUtils.isEmpty(mList.get(position).getAddress2())) {
            holder.tv_No.setText(mList.get(position).getAddress2());
        } else {
            holder.tv_No.setText("");
        }
        holder.tv_orderStatusName.setText(mList.get(position).getOrderStatusName());
        holder.tv_verifyCode.setText(mList.get(position).getVerifyCode());
        // The length is shown exactly as returned, with " km" appended and no rounding or unit
        // conversion.
        holder.tv_distance.setText(mList.get(position).getLength() + " km");
        holder.tv_deliveryPrice.setText(mList.get(position).getDeliveryPrice() + "");

        // Statuses 7, 61 and 51 show the pull row labelled Confirm_delivery on a green shape.
        // Status 8 shows Arrived_at_store on red, and 21 shows Confirm_pickup on the orange shape.
        // Any other status hides both rows, and ll_grab is hidden on every path.
        if (7 == mList.get(position).getOrderStatus()||61 == mList.get(position).getOrderStatus()||51 == mList.get(position).getOrderStatus()) {
            holder.ll_grab.setVisibility(View.GONE);
            holder.ll_pull.setVisibility(View.VISIBLE);
            holder.tv_pull.setText(context.getResources().getString(R.string.Confirm_delivery));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_btn_green);
       } else if (8 == mList.get(position).getOrderStatus()) {
            holder.ll_pull.setVisibility(View.VISIBLE);
            holder.ll_grab.setVisibility(View.GONE);
            holder.tv_pull.setText(context.getResources().getString(R.string.Arrived_at_store));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_btn_red);

        }else if (21 == mList.get(position).getOrderStatus()) {
            holder.ll_pull.setVisibility(View.VISIBLE);
            holder.ll_grab.setVisibility(View.GONE);
            holder.tv_pull.setText(context.getResources().getString(R.string.Confirm_pickup));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_order_text_orag3e);
        }  else {//订单未处理
            holder.ll_grab.setVisibility(View.GONE);
            holder.ll_pull.setVisibility(View.GONE);
        }
        // The change marker appears only when changePostman is non-empty.
        if(!TextUtils.isEmpty(mList.get(position).getChangePostman())){
            holder.tv_change.setVisibility(View.VISIBLE);
        }else{
            holder.tv_change.setVisibility(View.GONE);
        }

        // Listeners are replaced on every call, so a recycled row reports its current position.
        // tv_grab and tv_pull send identical arguments, so the callback must tell the actions
        // apart from the item at that position, such as its status.
        holder.tv_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOnClick.onClick(mList.get(position).getOrderNo(), position);
            }
        });
        holder.tv_pull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOnClick.onClick(mList.get(position).getOrderNo(), position);
            }
        });
        holder.tv_user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mList.get(position).getTelephone()));
                context.startActivity(intent);

            }
        });
        holder.tv_shop_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mList.get(position).getShopPhone()));
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Receives the order number and list position for whichever action button was tapped.
     */
    public interface GrabOnClick {
        void onClick(String orderno, int position);
    }

    /**
     * Plain bag of view references for one row; it is rebuilt in each getView call and kept
     * nowhere else.
     */
    class ViewHolder {
        TextView tv_time;
        TextView tv_orderno;
        TextView tv_buildingno;
        TextView tv_totalPrice;
        TextView tv_orderStatusName;
        TextView tv_deliveryPrice;
        TextView tv_distance;
        TextView tv_verifyCode;
        TextView tv_jiaji;
        TextView tv_No;
        TextView tv_grab;
        TextView tv_pull;
        TextView tv_change;
        LinearLayout ll_grab;
        LinearLayout ll_pull;
        TextView tv_user_address;
        TextView tv_shop_address;
        TextView tv_shop_phone;
        TextView tv_user_phone;
        TextView tv_overtime;
        TextView tv_order_type;
    }
}
