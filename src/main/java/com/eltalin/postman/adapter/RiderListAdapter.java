/*
 * Shows the riders that can be picked, with a "selected" label on one row and a click callback
 * that reports that rider's name and username. A preference read once at construction picks one of
 * two row layouts. When the value is "1", a block shows the name plus a second line filled from
 * getUsername. Otherwise only a single name line is shown. The selected row is tracked as a plain
 * index that the caller sets with setThisPosition.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.bean.RiderListBean;
import com.eltalin.bdsh.views.CircleImageView;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class RiderListAdapter extends BaseAdapter {
    private Context context;
    private List<RiderListBean.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Read only once in the constructor, so a later change to the preference takes effect only in
     * a new adapter.
     */
    private String transferOrderInfo;
    /**
     * Starts at 0, so the first rider is marked selected until the caller sets another index.
     */
    private int thisPosition;
    private OnListItemClickListener onListItemClickListener;

    public RiderListAdapter(Context context, List<RiderListBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
        transferOrderInfo= SharePreferenceMethodUtils.getSetTransferOrderInfo();
        }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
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

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * The adapter does not refresh itself here, so the label moves only when the list next redraws
     * its rows.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * The listener must be set before rows are drawn, because getView attaches click handling only
     * while a listener is present.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_rider_list, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_Name =  convertView.findViewById(R.id.tv_Name);
        holder.tv_riderName =  convertView.findViewById(R.id.tv_riderName);
        holder.tv_riderPhone = convertView.findViewById(R.id.tv_riderPhone);
        /** 选中*/
        holder.tv_checked =  convertView.findViewById(R.id.tv_checked);
        holder.iv_head = convertView.findViewById(R.id.iv_head);
        holder.rl_all = convertView.findViewById(R.id.rl_all);
        holder.rl_rider_info = convertView.findViewById(R.id.rl_rider_info);

        // Every other row gets an empty label, which clears the text that a recycled view may
        // still carry from the selected row.
        if (position == getThisPosition()) {
            holder.tv_checked.setText(context.getResources().getString(R.string.selected));
        }else{
            holder.tv_checked.setText("");
        }
        // With "1" the info block is shown, and tv_riderPhone is filled from getUsername, not from
        // a phone field. Any other value, including null, shows only the single name line.
        if ("1".equals(transferOrderInfo)) {
            holder.rl_rider_info.setVisibility(View.VISIBLE);
           holder.tv_riderName.setVisibility(View.GONE);
           if (ValidateUtil.isNotNull(mList.get(position).getUsername())) {
                holder.tv_riderPhone.setText(mList.get(position).getUsername());
           }else{
               holder.tv_riderPhone.setText("");
           }
            if (ValidateUtil.isNotNull(mList.get(position).getName())) {
                holder.tv_Name.setText(mList.get(position).getName());
            }else{
                holder.tv_Name.setText("");
            }
        }else{
            holder.tv_riderName.setVisibility(View.VISIBLE);
            holder.rl_rider_info.setVisibility(View.GONE);
            if (ValidateUtil.isNotNull(mList.get(position).getName())) {
                holder.tv_riderName.setText(mList.get(position).getName());
            }else{
                holder.tv_riderName.setText("");
            }
        }
        // An empty or missing photo URL loads the launcher icon directly. A URL that fails to load
        // falls back to the same icon.
        if(mList.get(position).getSignPhoto()!=null&&!TextUtils.isEmpty(mList.get(position).getSignPhoto())){
            Glide.with(context).load(mList.get(position).getSignPhoto()).error(context.getResources().getDrawable(R.mipmap.ic_launcher_lhw)).into(holder.iv_head);
        }else{
            Glide.with(context).load(R.mipmap.ic_launcher_lhw).into(holder.iv_head);
        }
        if (onListItemClickListener != null) {
            // The handler reads the list entry at click time and turns a null name or username
            // into "", so the callback never receives null for either field.
            holder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = ValidateUtil.isNotNull(mList.get(position).getName())?mList.get(position).getName():"";
                    String username = ValidateUtil.isNotNull(mList.get(position).getUsername())?mList.get(position).getUsername():"";
                        onListItemClickListener.onClick(position, name,username);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_Name, tv_riderName, tv_riderPhone, tv_checked;
        CircleImageView iv_head;
        RelativeLayout rl_all, rl_rider_info;
    }

    public interface OnListItemClickListener {
        void onClick(int position, String name,String userName);
    }






}
