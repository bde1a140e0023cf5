/*
 * Backs a list of tip options built from TipListBean.DataBean items: each row shows the item's
 * name, and the one row whose index equals the stored selected position also shows a localized
 * "selected" label. Callers choose the marked row through setThisPosition and receive taps through
 * OnTipItemClickListener, which gets the row index and name.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.bean.TipListBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class TipTypeAdapter extends BaseAdapter{
    private Context context;
    private List<TipListBean.DataBean> mList;
    private LayoutInflater inflater;
    /**
     * Index of the marked row. It starts at 0, so the first row shows as selected until a caller
     * sets another value; a negative or out-of-range value marks no row.
     */
    private int thisPosition;

    public TipTypeAdapter(Context context, List<TipListBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their label until the list view binds
     * them again through getView.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    private OnTipItemClickListener onTipItemClickListener;

    public void setOnTipItemClickListener(OnTipItemClickListener onTipItemClickListener) {
        this.onTipItemClickListener = onTipItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_tip_type,null);
        }
        ViewHolder holder=new ViewHolder();
        holder.tv_tip=convertView.findViewById(R.id.tv_tip);
        holder.tv_checked=convertView.findViewById(R.id.tv_checked);
        holder.ll_all=convertView.findViewById(R.id.ll_all);

        //展示被选中的
        int thisPosition = getThisPosition();
        // Both branches write the label because a recycled row may still carry the text of a
        // previously selected item.
        if (position == thisPosition){
            holder.tv_checked.setText(context.getResources().getString(R.string.selected));
        }else {
            holder.tv_checked.setText("");
        }

        // Names rejected by ValidateUtil.isNotNull are shown as empty text instead of being passed
        // through.
        holder.tv_tip.setText(ValidateUtil.isNotNull(mList.get(position).getName())?mList.get(position).getName():"");
        // The click handler is attached only if a listener is already set when the row is bound.
        // It reads the name from the list at tap time for the captured index.
        if (onTipItemClickListener!=null){
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = mList.get(position).getName();
                    onTipItemClickListener.onClick(position,name);
                }
            });
        }

        return convertView;
    }
    class ViewHolder{
        TextView tv_tip;
        TextView tv_checked ;//是否被选中
        RelativeLayout ll_all;
    }

    public interface OnTipItemClickListener{
        void onClick(int position , String name);
    }
}
