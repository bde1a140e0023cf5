/*
 * Shows a list of shop stops with each shop's name, its address and a distance figure. getView
 * builds every row by looking up its views again. The first row measures from the user's saved
 * coordinates to the first shop. Each later row measures from the shop in the row above, so the
 * list order is the order of the legs.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class OrderShopListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read in list order, because each row's distance depends on the entry
     * just before it.
     */
    private List<DemandBean.DataBean.OrderInfoListBean> mList;
    private LayoutInflater inflater;
    private SharePreferenceUtils sharePreferenceUtils;

    public OrderShopListAdapter(Context context, List<DemandBean.DataBean.OrderInfoListBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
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

        // Only views that are not recycled are inflated, but the child views are still looked up
        // on every call and no holder is stored as a tag.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_order_shop_list, null);
        if (sharePreferenceUtils == null) {
            sharePreferenceUtils = new SharePreferenceUtils(context);
        }
        ViewHolder holder = new ViewHolder();
        /** 配送距离*/
        holder.tv_take_distance = convertView.findViewById(R.id.tv_take_distance);
        /** 商家名称*/
        holder.tv_shopNamer = convertView.findViewById(R.id.tv_shopNamer);
        /** 店铺地址*/
        holder.tv_shopAddress = convertView.findViewById(R.id.tv_shopAddress);

        holder.tv_shopNamer.setText(mList.get(position).getShopName());
        holder.tv_shopAddress.setText(mList.get(position).getShopAddress());

        double finalDistance = 0.0;
        // Row 0 has no previous shop, so its leg starts at the user's location, which is read from
        // preferences as strings; both strings must parse as doubles or parseDouble throws.
        if(position == 0){
            NaviLatLng naviLatLng=new NaviLatLng(Double.parseDouble(SharePreferenceMethodUtils.getUserLat()),Double.parseDouble(SharePreferenceMethodUtils.getUserLng()));
            NaviLatLng naviLatLngBegin = new NaviLatLng(mList.get(position).getShopLat(), mList.get(position).getShopLng() );
            finalDistance = DistributionUtils.getDistance(naviLatLng, naviLatLngBegin);
            finalDistance = DoubleUtil.changeDouble1(finalDistance);

        }else{
            NaviLatLng naviLatLng=new NaviLatLng(mList.get(position).getShopLat(),mList.get(position).getShopLng());
            NaviLatLng naviLatLngBegin = new NaviLatLng(
                    mList.get(position-1).getShopLat(), mList.get(position-1).getShopLng());

            finalDistance = DistributionUtils.getDistance(naviLatLng, naviLatLngBegin);
            finalDistance = DoubleUtil.changeDouble1(finalDistance);

        }
        // The value is shown as returned by DoubleUtil.changeDouble1, with "km" appended directly
        // and no space.
        holder.tv_take_distance.setText(finalDistance + "km");
        return convertView;
    }

    class ViewHolder {
        TextView tv_take_distance, tv_shopNamer, tv_shopAddress;
    }


}
