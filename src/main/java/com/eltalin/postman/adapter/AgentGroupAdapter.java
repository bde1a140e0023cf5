/*
 * Binds one group row per GroupBean.DataBean, filling the admin_item_group layout with the group's
 * name and order size.
 */
package com.eltalin.postman.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalin.postman.bean.GroupBean;
import com.eltalin.wuxiaoerps.R;

import java.util.List;

public class AgentGroupAdapter extends BaseQuickAdapter<GroupBean.DataBean,BaseViewHolder>{


	public AgentGroupAdapter(List<GroupBean.DataBean> data) {
		// The layout id goes to BaseQuickAdapter, which inflates a row for each item in data and
		// calls convert to fill it.
		super(R.layout.admin_item_group, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GroupBean.DataBean  item) {
		TextView tv_groupName = (TextView)helper.getView(R.id.tv_groupName);
		TextView tv_orderNum = (TextView)helper.getView(R.id.tv_orderNum);
		tv_groupName.setText(item.getGroupName());
		tv_orderNum.setText(item.getOrderSize());
	}
}
