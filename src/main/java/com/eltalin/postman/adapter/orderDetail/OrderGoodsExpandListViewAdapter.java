/*
 * Feeds an ExpandableListView with order entries as groups and each entry's goods as children.
 * Group rows show shop name, order number and a daily number. Child rows show a goods line with an
 * optional discount icon, the price with its currency unit, spec text, quantity and an image
 * loaded by Glide. Both levels index straight into the list passed to the constructor, and display
 * switches are read from SharePreferenceMethodUtils on every bind.
 */
package com.eltalin.postman.adapter.orderDetail;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.bean.OrderDetailBean;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsExpandListViewAdapter extends BaseExpandableListAdapter implements Serializable {

	private List<OrderDetailBean.InfoBean.OrderInfoListBean> list = null;

	private Context context = null;
	private SharePreferenceUtils sharePreferenceUtils;

	public OrderGoodsExpandListViewAdapter(Context context, List<OrderDetailBean.InfoBean.OrderInfoListBean> list, boolean isFromPlatform) {
		this.context = context;
		this.list = list;
		sharePreferenceUtils = new SharePreferenceUtils(context);
	}

	public int getGroupCount() {
		return list.size();
	}

	public int getChildrenCount(int groupPosition) {

		// Expects each entry's goods list to be non-null, since size() is called on it directly.
		return list.get(groupPosition).getGoods().size();
	}

	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getGoods().get(childPosition);
	}

	/**
	 * Group and child ids are their positions; combined ids come from the superclass, which packs
	 * both into one long.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// convertView is ignored; each call works on the view returned by SysUtils.getItemView.
		View groupView = SysUtils.getItemView(context, R.layout.item_order_goods_group);
		TextView tvShopName = (TextView) groupView.findViewById(R.id.tv_shopname);
		TextView tvOrderNo = (TextView) groupView.findViewById(R.id.tv_orderNo);
		TextView tvBuildingNo = (TextView) groupView.findViewById(R.id.tv_buildingno);
		OrderDetailBean.InfoBean.OrderInfoListBean orderGoods = list.get(groupPosition);
		tvShopName.setText(orderGoods.getShopName());
		// The order number line is hidden when the entry has no order number, and otherwise shows
		// the number prefixed with the Order_No string.
		if (ValidateUtil.isNotNull(list.get(groupPosition).getOrderNo())) {
			tvOrderNo.setVisibility(View.VISIBLE);
			tvOrderNo.setText(context.getResources().getString(R.string.Order_No) + list.get(groupPosition).getOrderNo());
		} else {
			tvOrderNo.setVisibility(View.GONE);
		}
		//当前商家是广场取单商家
		String useSquareShopPerDayNo = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
		// The square daily number wins only when the stored switch is "1" and the entry carries
		// one. Otherwise the ordinary daily number is shown if present, and the line is hidden
		// when neither applies.
		if (ValidateUtil.isNotNull(useSquareShopPerDayNo) && useSquareShopPerDayNo.equals("1") && ValidateUtil.isNotNull(orderGoods.getSquareShopPreDayNo())) {
			tvBuildingNo.setVisibility(View.VISIBLE);
			tvBuildingNo.setText(orderGoods.getSquareShopPreDayNo());
		}
		//当前商家是压tag的每日编号商家
		else if (ValidateUtil.isNotNull(orderGoods.getPreDayNo())) {
			tvBuildingNo.setText(orderGoods.getPreDayNo());
			tvBuildingNo.setVisibility(View.VISIBLE);
		} else {
			tvBuildingNo.setVisibility(View.GONE);
		}

		return groupView;

	}

	@Override
	public void onGroupCollapsed(int arg0) {

	}

	@Override
	public void onGroupExpanded(int arg0) {

	}

	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A view is inflated only when none is recycled; the holder is created once per view and
		// kept in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_goods, parent, false);
		}
		holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
			holder.tv_commodity_name = (TextView) convertView.findViewById(R.id.tv_commodity_name);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		}
		OrderDetailBean.InfoBean.GoodsBean goods = list.get(groupPosition).getGoods().get(childPosition);
		// Appending an empty string turns any value, including null, into text, so only a value
		// that prints as "1" enables discount icons.
		String isShowZheKouTip = SharePreferenceMethodUtils.getIsShowZheKouTip() + "";

		if (!TextUtils.isEmpty(isShowZheKouTip) && isShowZheKouTip.equals("1")) {
			if (!TextUtils.isEmpty(goods.isZhekou) && goods.isZhekou.equals("1")) {

				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_zhe);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.tv_name.setCompoundDrawables(drawable, null, null, null);
			} else {
				// 防止复用
				holder.tv_name.setCompoundDrawables(null, null, null, null);
			}
		} else {
			holder.tv_name.setCompoundDrawables(null, null, null, null);
		}

		holder.tv_name.setText(goods.getName());
		// The currency unit is a plain prefix: unit ¥ and price 12.5 give ¥12.5.
		holder.tv_price.setText(SharePreferenceMethodUtils.getCurrencyUnit() + goods.getGoodsPrice());
		// Specs and attribute values are joined with no separator, so specs 500ml and attributes
		// Cold give 500mlCold. When both are empty the text is set blank, so a recycled row keeps
		// nothing old.
		if (TextUtils.isEmpty(goods.getSpecs()) == false && TextUtils.isEmpty(goods.goodsAttrVals) == false) {
			holder.tv_commodity_name.setText(goods.getSpecs() + goods.goodsAttrVals);
		} else if (TextUtils.isEmpty(goods.getSpecs()) == false) {
			holder.tv_commodity_name.setText(goods.getSpecs());
		} else if (TextUtils.isEmpty(goods.goodsAttrVals) == false) {
			holder.tv_commodity_name.setText(goods.goodsAttrVals);
		} else {
			holder.tv_commodity_name.setText("");
		}
		holder.tv_number.setText("x " + goods.getTotalCount());

		// Images with a URL are loaded scaled to 200 by 200, with the launcher icon on error.
		// Without a URL the launcher icon is loaded directly, replacing any image from a recycled
		// row.
		if (!TextUtils.isEmpty(goods.getImageUrl())) {
			Glide.with(context).load(goods.getImageUrl()).override(200, 200).error(R.mipmap.ic_launcher_lhw).into(holder.iv_image);
		} else {
			Glide.with(context).load(R.mipmap.ic_launcher_lhw).into(holder.iv_image);
		}

		return convertView;
	}

	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Reports non-empty even when the list holds no groups.
	 */
	public boolean isEmpty() {
		return false;
	}

	public long getCombinedChildId(long groupId, long childId) {
		return super.getCombinedChildId(groupId, childId);
	}

	public long getCombinedGroupId(long groupId) {
		return super.getCombinedGroupId(groupId);
	}

	/**
	 * Observers are neither stored nor passed to the superclass, so notifyDataSetChanged on this
	 * adapter reaches none of them.
	 */
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	private static class ViewHolder {
		ImageView iv_image;
		TextView tv_name;
		TextView tv_price;
		TextView tv_evaluate;
		TextView tv_commodity_name;
		TextView tv_number;
	}
}
