/*
 * Lists the shops of a set of order entries in a plain ListView, showing each shop's address and
 * phone.
 */
package com.eltalin.postman.adapter.orderDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderDeailShopListAdapter extends BaseAdapter {

    private List<OrderDetailBean.InfoBean.OrderInfoListBean> mList = new ArrayList<>();

    private LayoutInflater inflater;

    public TaskOrderDeailShopListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    /**
     * Copies the given entries into the adapter's own list, replacing earlier ones, then refreshes
     * the view; a null list throws in addAll.
     */
    public void setData(List<OrderDetailBean.InfoBean.OrderInfoListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the parent's layout params are not applied to the row
            // root.
            convertView = inflater.inflate(R.layout.item_task_order_detail_shop_list, null);

        }
        // A new holder is built and both TextViews are looked up on every call, whether or not the
        // view was recycled; the holder is not stored in the tag.
        ViewHolder holder = new ViewHolder();
        holder.tv_address_user = (TextView) convertView.findViewById(R.id.tv_address_user);
        holder.tv_address_user_phone = (TextView) convertView.findViewById(R.id.tv_address_user_phone);
        holder.tv_address_user.setText(mList.get(position).getShopAddress() );
        holder.tv_address_user_phone.setText(mList.get(position).getShopPhone());


        return convertView;
    }

    class ViewHolder {
        TextView tv_address_user;
        TextView tv_address_user_phone;

    }


}
