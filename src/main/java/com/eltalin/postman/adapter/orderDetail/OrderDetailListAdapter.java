/*
 * Shows one RecyclerView row per order entry of an order detail, with the shop's name, address and
 * phone, an action button whose label and colour follow the order status, and a chat button. The
 * holder's fields are filled through the ButterKnife-generated binding for LeleShopHolder. Clicks
 * on the row and on the action button go to the listener set by setOnItemDetailClickListener.
 * setData supplies the arrival-at-shop time that decides the status 23 case.
 */
package com.eltalin.postman.adapter.orderDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListAdapter extends RecyclerView.Adapter<OrderDetailListAdapter.LeleShopHolder> {

    private LayoutInflater mInflater;
    private List<OrderDetailBean.InfoBean.OrderInfoListBean> mList = new ArrayList<>();

    private Context mContext;


    public OrderDetailListAdapter(Context context, List<OrderDetailBean.InfoBean.OrderInfoListBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Zero means no arrival time. It must not be null, because a row with status 23 compares it
     * after unboxing.
     */
    private Long postmanArrShopTime = 0L;

    public void setData(Long postmanArrShopTime) {
        this.postmanArrShopTime = postmanArrShopTime;
    }

    @Override
    public LeleShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeleShopHolder holder = new LeleShopHolder(mInflater.inflate(R.layout.item_shop_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(LeleShopHolder holder, int position) {

        OrderDetailBean.InfoBean.OrderInfoListBean data = mList.get(position);
        holder.tv_shop_name.setText(data.getShopName());
        holder.tv_shop_address.setText(data.getShopAddress());
        holder.tv_shop_phone.setText(data.getShopPhone());


        // Status 23 is split by arrival time: with postmanArrShopTime 0 the row shows
        // Arrived_at_store on green, and with e.g. 1500 it shows Confirm_pickup on orange.
        // Statuses 21, 58 and 51 always give pickup, 8 and 56 always give arrival, and any other
        // status hides the button.
        if (21 == data.getOrderStatus() || (23 == data.getOrderStatus() && postmanArrShopTime > 0) ||
                58 == data.getOrderStatus() || 51 == data.getOrderStatus()) {
            //待取餐
            holder.tv_pull.setVisibility(View.VISIBLE);
            holder.tv_pull.setText(mContext.getResources().getString(R.string.Confirm_pickup));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_order_text_orag3e);
        } else if (8 == data.getOrderStatus() || (23 == data.getOrderStatus() && postmanArrShopTime == 0) ||
                56 == data.getOrderStatus()) {
            //待到店
            holder.tv_pull.setVisibility(View.VISIBLE);
            holder.tv_pull.setText(mContext.getResources().getString(R.string.Arrived_at_store));
            holder.tv_pull.setBackgroundResource(R.drawable.shape_btn_green);
        } else  {
            holder.tv_pull.setVisibility(View.GONE);

        }

        holder.itemView.setTag(data);
        // Listeners are attached only if one was set before this row is bound, so setting it later
        // affects only rows bound afterwards.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.detailOnClick(data);

                }
            });
            holder.tv_pull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.buttonOnClick(data);
                }
            });
        }

        // The chat button appears only when the stored flag is exactly the string "1". Its click
        // shows an offline toast when the entry has no chat account info or an empty shop account,
        // and otherwise does nothing.
        if ("1".equals(SharePreferenceMethodUtils.getHasHxChat())) {
            holder.tv_hx_chart_shop.setVisibility(View.VISIBLE);
        } else {
            holder.tv_hx_chart_shop.setVisibility(View.GONE);
        }
        holder.tv_hx_chart_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getHxAccountInfoVO() == null || TextUtils.isEmpty(data.getHxAccountInfoVO().getShopHxAccount())) {
                    ToastUtil.showToast(mContext, "商家已离线！");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private onItemDetailClickListener listener;

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    public interface onItemDetailClickListener {
        void detailOnClick(OrderDetailBean.InfoBean.OrderInfoListBean data);

        void buttonOnClick(OrderDetailBean.InfoBean.OrderInfoListBean data);
    }

    public class LeleShopHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_name;
        TextView tv_shop_address;
        TextView tv_shop_phone;
        TextView tv_hx_chart_shop;
        TextView tv_pull;

        public LeleShopHolder(View view) {
            super(view);
            // Finds OrderDetailListAdapter$LeleShopHolder_ViewBinding by name and fills the five
            // TextView fields, which must all exist in item_shop_list.
            ButterKnife.bind(this, view);
        }
    }

}
