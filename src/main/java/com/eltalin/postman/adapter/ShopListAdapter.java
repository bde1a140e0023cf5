/*
 * Shows the shop list, where each row has a shop name and its order count followed by a localized
 * suffix. It uses the usual holder pattern: a freshly inflated row stores its looked-up views as a
 * tag, and a recycled row reads them back. setDataList swaps in a new list and asks the list to
 * redraw.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.postman.bean.ShopListBean;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private List<ShopListBean.DataDTO> provinceBeanList;
    private LayoutInflater layoutInflater;

    public ShopListAdapter(Context context, List<ShopListBean.DataDTO> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given reference rather than copying it, and the notify call makes the list rebuild
     * its rows from the new data.
     */
    public void setDataList(List<ShopListBean.DataDTO> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
        this.notifyDataSetChanged();
    }

    public List< ShopListBean.DataDTO> getDataList() {
        return provinceBeanList;
    }

    @Override
    public int getCount() {
        // The list must not be null, or this throws.
        return provinceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return provinceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shoplist, null);
            viewHolder = new ViewHolder();
            viewHolder.tvShopname = convertView.findViewById(R.id.tv_shopname);
            viewHolder.tvOrdernum = convertView.findViewById(R.id.tv_ordernum);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopListBean.DataDTO dataDTO = provinceBeanList.get(position);
        // A null entry leaves the row showing whatever a recycled view last held.
        if (dataDTO != null) {
            viewHolder.tvShopname.setText(dataDTO.getName());
            // The count is written first and the resource text is appended straight after it; for
            // example, a count of 3 is followed at once by the R.string.list text.
            viewHolder.tvOrdernum.setText(dataDTO.getNumer()+ GetTextUtil.getResText(R.string.list));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvShopname;
        TextView tvOrdernum;
    }
}
