/*
 * Binds a list of DemandBean.DataBean orders to rows of item_new_order_list_v2 for a ListView, and
 * getView decides which labels, colours, prices, times and photos each row shows. Some settings,
 * such as useLineCarStyle, isShowInternational, isPsTimeChoicePeriod and hasShopPaotui, are read
 * from SharePreferenceMethodUtils once in the constructor, while others are read again on each
 * bind. Distances come either from values stored on the bean or, through showDistance, from
 * asynchronous AMap ride-route queries. Those callbacks write the result back into the bean, and
 * into the row too if it still shows that order. Grab and refuse taps go to the GrabOnClick
 * callback, and grouped orders render a nested list sized by setListViewHeightBasedOnChildren.
 */
package com.eltalin.postman.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.common.sys.sysCommon;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.bean.ConvertOrderTypeCodeToName;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.LanguageUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysUtils;
import com.eltalin.postman.activity.PhotoActivity;
import com.eltalin.postman.activity.TaskOrderDetailActivity;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.NumberFormatUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the order list by reference, so later changes to that list or its beans appear on the next
 * bind. This includes the distances written back by route callbacks.
 */
public class NewOrderListAdapterV2 extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Formats fallback delivery prices with exactly two decimals. The constructor sets
	 * RoundingMode.FLOOR, so 12.349 becomes "12.34" and 8.999 becomes "8.99".
	 */
	private DecimalFormat moneyFormat = new DecimalFormat("0.00");
	private List<DemandBean.DataBean> mList;
	private GrabOnClick grabOnClick;
	/**
	 * Each showTakeDistance call replaces this with a new RouteSearch, so the field only points at
	 * the object for the most recently bound row.
	 */
	private RouteSearch mRouteSearchTake; // 高德骑行距离计算
	private RouteSearch mRouteSearchUser; // 高德骑行距离计算
	/**
	 * Read once at construction. The value 1 switches every row to the passenger layout: the
	 * order-type tag and price block are hidden, and the start and end labels are shown.
	 */
	private int useLineCarStyle;
	/**
	 * Labels for tv_start and tv_end, resolved once and applied only when useLineCarStyle is 1.
	 */
	private String end_point;
	private String start_point;
	/**
	 * Read once in the constructor, so a changed preference reaches the rows only through a new
	 * adapter. Here it picks which detail screen a nested-list tap opens.
	 */
	private String isShowInternational;// 是否显示海外版的内容 0否 1是
	/**
	 * Only "1", together with a non-empty slot, makes appointment rows show getDeliveryTimeSlot
	 * instead of the pickup time.
	 */
	private final String isPsTimeChoicePeriod; //是否启用配送时间选择 0禁用，1启用
	/**
	 * When this is null or "0", rows of order types 2, 3, 8 and 13 show the as-soon-as-possible
	 * text in place of any computed time.
	 */
	private final String hasShopPaotui; //开放跑腿      0 关闭 ；1 :开启


	/**
	 * Captures the context, list and callback and takes a snapshot of the preference-driven
	 * settings. The list may be null, and the adapter then reports no rows until setDataList
	 * supplies one.
	 */
	public NewOrderListAdapterV2(Context context, List<DemandBean.DataBean> mList, GrabOnClick grabOnClick) {
		this.context = context;
		this.mList = mList;
		this.inflater = LayoutInflater.from(context);
		this.grabOnClick = grabOnClick;
		// The instance is not kept; only its construction with this context happens before the
		// preference reads that follow.
		new SharePreferenceUtils(context);
		useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
		start_point = context.getString(R.string.start_point);
		end_point = context.getString(R.string.end_point);
		moneyFormat.setRoundingMode(RoundingMode.FLOOR);
		isShowInternational = SharePreferenceMethodUtils.getIsShowInternational(); //是否启用海外功能
		this.isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod(); //是否启用配送时间选择 0禁用，1启用
		this.hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui(); //开放跑腿      0 关闭 ；1 :开启
	}

	/**
	 * Only swaps the reference. The ListView shows the new data after the caller invokes
	 * notifyDataSetChanged, which is not called here.
	 */
	public void setDataList(List<DemandBean.DataBean> mList) {
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, which keeps the ListView from calling getView against it.
		if (mList == null) {
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		if (mList == null) {
			return null;
		}
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed
		// ahead of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, so each view must be set for every order, in both
		// branches of a condition, or the row keeps the previous order's state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_new_order_list_v2, null);
		}
		// The holder is filled by findViewById on each call and is not stored on the view, so it
		// only groups the references for this bind.
		ViewHolder holder = new ViewHolder();
		holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		holder.tv_grab = (TextView) convertView.findViewById(R.id.tv_grab);
		holder.tv_buildingno = (TextView) convertView.findViewById(R.id.tv_buildingno);
		holder.tv_shopNamer = (TextView) convertView.findViewById(R.id.tv_shopNamer);
		holder.tv_buyer = (TextView) convertView.findViewById(R.id.tv_buyer);
		holder.tv_start = (TextView) convertView.findViewById(R.id.tv_start);
		holder.tv_end = (TextView) convertView.findViewById(R.id.tv_end);
		holder.tv_deliveryPrice = (TextView) convertView.findViewById(R.id.tv_deliveryPrice);
		holder.tv_jiaji = (TextView) convertView.findViewById(R.id.tv_jiaji);
		holder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
		holder.tv_order_type = (TextView) convertView.findViewById(R.id.tv_order_type);
		holder.tv_take_distance = (TextView) convertView.findViewById(R.id.tv_take_distance);
		holder.tv_user_distance = (TextView) convertView.findViewById(R.id.tv_user_distance);
		holder.tv_shopAddress = (TextView) convertView.findViewById(R.id.tv_shopAddress);
		holder.tv_buyerAddress = (TextView) convertView.findViewById(R.id.tv_buyerAddress);
		holder.tv_songda = (TextView) convertView.findViewById(R.id.tv_songda);
		holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
		holder.lv_listView = (ListView) convertView.findViewById(R.id.lv_listView);
		holder.ll_shop_address = (LinearLayout) convertView.findViewById(R.id.ll_shop_address);
		holder.ll_deliveryPrice = (LinearLayout) convertView.findViewById(R.id.ll_deliveryPrice);
		holder.tv_deliveryPrice_currency = (TextView) convertView.findViewById(R.id.tv_deliveryPrice_currency);
		holder.tv_travel_count = (TextView) convertView.findViewById(R.id.tv_travel_count);
		holder.tv_deliveryPrice_currency.setText(SysUtils.getMoneyFlag(context));
		holder.llShopReadyTime = (LinearLayout) convertView.findViewById(R.id.ll_shopReadyTime);
		holder.tvShopReadyTime = (TextView) convertView.findViewById(R.id.tv_shopReadyTime);
		holder.tv_orderNoFlag = (TextView) convertView.findViewById(R.id.tv_orderNoFlag);
		holder.llPtImages = (LinearLayout) convertView.findViewById(R.id.ll_ptImages);
		holder.imgPtimgOne = (ImageView) convertView.findViewById(R.id.img_ptimgOne);
		holder.imgPtimgTwo = (ImageView) convertView.findViewById(R.id.img_ptimgTwo);
		holder.imgPtimgThree = (ImageView) convertView.findViewById(R.id.img_ptimgThree);
		holder.imgJiaji = (ImageView) convertView.findViewById(R.id.img_jiaji);

		// A null entry returns the row with nothing bound, so a recycled view keeps the content of
		// the order it last showed.
		final DemandBean.DataBean bean = mList.get(position);
        if (bean ==null){
            return convertView;
        }

		Integer imagesSubmit = bean.getImagesSubmit();
		// The photo strip shows only when getImagesSubmit is exactly 1 (1 - 1 == 0). Null, 0 or
		// any other value hides it.
		if (imagesSubmit !=null && imagesSubmit -1 ==0){
			holder.llPtImages.setVisibility(View.VISIBLE);
		}else {
			holder.llPtImages.setVisibility(View.GONE);
		}

		// Each of the three slots is filled and made tappable only when its URL passes
		// ValidateUtil.isNotNull. A tap opens PhotoActivity with a one-item list starting at index
		// 0, so the viewer shows just that photo.
		if (ValidateUtil.isNotNull(bean.getImageUrl1())){
			Glide.with(context).load(bean.getImageUrl1()).into(holder.imgPtimgOne);
			holder.imgPtimgOne.setVisibility(View.VISIBLE);
			holder.imgPtimgOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> mData = new ArrayList<String>();
					mData.add(bean.getImageUrl1());
					Intent intent = new Intent(context, PhotoActivity.class);
					intent.putStringArrayListExtra(PhotoActivity.PHOTODATAS, mData);
					intent.putExtra(PhotoActivity.PHOTODCURRENTITEM, 0);
					context.startActivity(intent);
				}
			});
		}else {
			holder.imgPtimgOne.setVisibility(View.GONE);
		}
		if (ValidateUtil.isNotNull(bean.getImageUrl2())){
			Glide.with(context).load(bean.getImageUrl2()).into(holder.imgPtimgTwo);
			holder.imgPtimgTwo.setVisibility(View.VISIBLE);
			holder.imgPtimgTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> mData = new ArrayList<String>();
					mData.add(bean.getImageUrl2());
					Intent intent = new Intent(context, PhotoActivity.class);
					intent.putStringArrayListExtra(PhotoActivity.PHOTODATAS, mData);
					intent.putExtra(PhotoActivity.PHOTODCURRENTITEM, 0);
					context.startActivity(intent);
				}
			});
		}else {
			holder.imgPtimgTwo.setVisibility(View.GONE);
		}
		if (ValidateUtil.isNotNull(bean.getImageUrl3())){
			Glide.with(context).load(bean.getImageUrl3()).into(holder.imgPtimgThree);
			holder.imgPtimgThree.setVisibility(View.VISIBLE);
			holder.imgPtimgThree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> mData = new ArrayList<String>();
					mData.add(bean.getImageUrl3());
					Intent intent = new Intent(context, PhotoActivity.class);
					intent.putStringArrayListExtra(PhotoActivity.PHOTODATAS, mData);
					intent.putExtra(PhotoActivity.PHOTODCURRENTITEM, 0);
					context.startActivity(intent);
				}
			});
		}else {
			holder.imgPtimgThree.setVisibility(View.GONE);
		}

		// The ready-time line appears only for a non-null value other than "0". For "15" the text
		// is shopNote, shopReadyTime, "15" and minutes joined with no separators.
		if (ValidateUtil.isNull(bean.getShopReadyTime()) || bean.getShopReadyTime().equals("0")){
			holder.llShopReadyTime.setVisibility(View.GONE);
		}else {
			holder.llShopReadyTime.setVisibility(View.VISIBLE);
			holder.tvShopReadyTime.setText(context.getResources().getString(R.string.shopNote) +context.getResources().getString(R.string.shopReadyTime) + bean.getShopReadyTime() +context.getResources().getString(R.string.minutes));
		}



		// The label starts as the name for the numeric order type; it may be replaced below by the
		// cash-on-delivery or appointment text.
		String orderType = ConvertOrderTypeCodeToName.convertCodeToName(mList.get(position).orderType, context);

		// Order numbers containing "mt" are checked first, so a number containing both "mt" and
		// "elm" gets the mt colours. Anything else gets the orange style, and the flag is hidden.
		if (ValidateUtil.isNotNull(bean.getOrderNo()) && bean.getOrderNo().contains("mt")){
			holder.tv_buildingno.setBackgroundResource(R.drawable.shape_null_mt);
			holder.tv_orderNoFlag.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
			holder.tv_buildingno.setTextColor(context.getResources().getColor(R.color.colorOrderMt));
			holder.tv_orderNoFlag.setText(context.getResources().getString(R.string.OrderMt));
			holder.tv_orderNoFlag.setVisibility(View.VISIBLE);
		}else if (ValidateUtil.isNotNull(bean.getOrderNo()) && bean.getOrderNo().contains("elm")){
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
		// Only the older-version branch below can set this to true. It later chooses between the
		// countdown and the scheduled-time display.
		boolean isOverOrder = false;
		// Pay type "arrive" replaces the label with the cash-on-delivery text, which also keeps
		// the tag visible when the code conversion returned no name.
		if (mList.get(position).getPayType().equals("arrive")) {
			orderType = context.getResources().getString(R.string.Cash_on_delivery);
		}
		// An empty label hides the tag and skips appointment detection entirely, leaving
		// isOverOrder false.
		if (TextUtils.isEmpty(orderType)) {
			holder.tv_order_type.setVisibility(View.GONE);
			holder.tv_order_type.setText("");
		} else {
			holder.tv_order_type.setVisibility(View.VISIBLE);
			holder.tv_order_type.setText(orderType);
			// When isOverVersion accepts "4.5.88", the appointment flag alone picks the label and
			// background. isOverOrder stays false, so the row still gets the countdown.
			if (SysSettingUtils.isOverVersion(context, "4.5.88")) {
				// A getIsAppointment of exactly 1 means appointment; null or any other value keeps
				// the type label.
				if (mList.get(position).getIsAppointment() != null && 1 - mList.get(position).getIsAppointment() == 0) {
					holder.tv_order_type.setText(context.getResources().getString(R.string.Order_Form));
					holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg_blue);
				} else {
					holder.tv_order_type.setText(orderType);
					holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg);
				}
			} else {
				//判断是否是预约订单
				if (mList.get(position).getAgentPostmanOverTime() != null && mList.get(position).getAgentPostmanOverTime() > 0 && mList.get(position).getZiQuTime() != null) {
					// 计算下单到商家送出的时间限制，时间不能小于三分钟
					long millis = mList.get(position).getAgentPostmanOverTime() * 1000 * 60;
					// 取货时间为秒级时间戳时先换算成毫秒
					if (String.valueOf(mList.get(position).getZiQuTime()).length() <= 10) {
						// With getAgentPostmanOverTime 30, millis is 1,800,000. A pickup 2,100,000
						// ms after creation leaves 300,000 ms, which is above 180,000, so the row
						// becomes an appointment. A pickup 1,900,000 ms after creation leaves
						// 100,000, and the row stays a normal order.
						if (mList.get(position).getZiQuTime() * 1000 - mList.get(position).getCreateTime() - millis <= 180000) {
							isOverOrder = false;
							holder.tv_order_type.setText(orderType);
							holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg);
						} else {
							isOverOrder = true;
							holder.tv_order_type.setText(context.getResources().getString(R.string.Order_Form));
							holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg_blue);
						}
					} else {
						sysCommon.print("zhuwx:" + mList.get(position).getAgentPostmanOverTime() + ":" + DateTimeUtils.timeStamp3Date(mList.get(position).getZiQuTime()) + ":" + DateTimeUtils.timeStamp3Date(mList.get(position).getCreateTime()));
						// Timestamps longer than ten digits are already milliseconds, so the same
						// 180,000 ms test runs without scaling.
						if (mList.get(position).getZiQuTime() - mList.get(position).getCreateTime() - millis <= 180000) {
							isOverOrder = false;
							holder.tv_order_type.setText(orderType);
							holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg);
						} else {
							isOverOrder = true;
							holder.tv_order_type.setText(context.getResources().getString(R.string.Order_Form));
							holder.tv_order_type.setBackgroundResource(R.drawable.seekbar_bg_blue);
						}
					}
				}
			}
		}

		// 0 hides both urgent markers, and 1 shows only the image. Null or other values hide both
		// markers.
		if (bean.getIsUrgent() != null && bean.getIsUrgent() ==0){
			holder.tv_jiaji.setVisibility(View.GONE);
			holder.imgJiaji.setVisibility(View.GONE);
		}else if (bean.getIsUrgent() != null &&(1==(bean.getIsUrgent())) ){
			holder.imgJiaji.setVisibility(View.VISIBLE);
		}else {
			holder.tv_jiaji.setVisibility(View.GONE);
			holder.imgJiaji.setVisibility(View.GONE);
		}

		// Square-shop numbering is read again on each bind. When it is "1" and the order has a
		// square number, that text wins. Otherwise a non-zero getPreDayNo such as 7 shows as "7",
		// and null or 0 hides the badge.
		String isSquareShop = SharePreferenceMethodUtils.getUseSquareShopPerDayNo();
		if (ValidateUtil.isNotNull(isSquareShop) && isSquareShop.equals("1") && ValidateUtil.isNotNull(mList.get(position).getSquareShopPreDayNo())) {
			holder.tv_buildingno.setVisibility(View.VISIBLE);
			holder.tv_buildingno.setText(mList.get(position).getSquareShopPreDayNo());
		} else {
			if (bean.getPreDayNo() != null && bean.getPreDayNo() != 0) {
				holder.tv_buildingno.setText(bean.getPreDayNo() + "");
				holder.tv_buildingno.setVisibility(View.VISIBLE);
			} else {
				holder.tv_buildingno.setVisibility(View.GONE);
			}
		}
		// An empty language or "cn" uses the plain shop name. Any other language passes
		// getShopNameLang through LanguageUtils.getGsonString.
		String systemLang = SharePreferenceMethodUtils.getSysSameLanguage();
		String realShopName;
		if (!TextUtils.isEmpty(systemLang)) {
			if (systemLang.equals("cn")) {
				realShopName = mList.get(position).getShopName();
			} else {
				realShopName = LanguageUtils.getGsonString(mList.get(position).getShopNameLang(), context);
			}
		} else {
			realShopName = mList.get(position).getShopName();
		}

		holder.tv_shopNamer.setText(realShopName);
		if (ValidateUtil.isNotNull(bean.getNote())) {
			holder.tv_note.setVisibility(View.VISIBLE);
			holder.tv_note.setText(bean.getNote());
		} else {
			holder.tv_note.setVisibility(View.GONE);
		}
		// Falls back to getAddress2 when the main address fails ValidateUtil.isNotNull.
		if (ValidateUtil.isNotNull(bean.getAddress())) {
			holder.tv_buyer.setText(bean.getAddress());
		} else {
			holder.tv_buyer.setText(bean.getAddress2());
		}
		// The postman's share takes priority unless this is a custom system type; otherwise the
		// delivery price is shown floored. If both are missing, the text is cleared.
		if (bean.getOrderPay() != null && bean.getOrderPay().getPostmanMoney() != null && !sysCommon.isCustomSystemType()) {

			holder.tv_deliveryPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + NumberFormatUtil.getDoublePointNum(bean.getOrderPay().getPostmanMoney(), false));
		} else {
			Double deliveryPrice = bean.getDeliveryPrice();
			if (deliveryPrice != null) {
				// For example, 9.999 is shown as "9.99" after the currency unit.
				String price = moneyFormat.format(deliveryPrice);

				holder.tv_deliveryPrice.setText(SharePreferenceMethodUtils.getCurrencyUnit() + price);
			} else {
				holder.tv_deliveryPrice.setText("");
			}
		}
		// Runs after the price is set, so in passenger mode tv_deliveryPrice ends up holding the
		// total count and its container is hidden. The count also appears in tv_travel_count after
		// its label.
		if (useLineCarStyle == 1) {
			holder.tv_order_type.setVisibility(View.GONE);
			holder.tv_start.setText(start_point);
			holder.tv_end.setText(end_point);
			holder.tv_deliveryPrice.setText(bean.getTotalCount() + "");
			holder.tv_songda.setText(context.getResources().getString(R.string.set_off));
			holder.ll_deliveryPrice.setVisibility(View.GONE);
			holder.tv_travel_count.setVisibility(View.VISIBLE);
			holder.tv_travel_count.setText(context.getResources().getString(R.string.Number_of_passengers) + " " + bean.getTotalCount());
		} else {
			holder.tv_travel_count.setVisibility(View.GONE);
		}

		holder.tv_shopAddress.setText(bean.getShopAddress());

		// Normal orders count down from a start time to a deadline. Appointment orders instead
		// show their slot or pickup time in blue.
		if (!isOverOrder) {
		    //正常单
            long nowTime = Long.parseLong(DateTimeUtils.timeStamp());  //当前时间

                //计算抢单到现在时间
                long startTime;
                // Pay time is used when positive, otherwise getPostmanSureTime. Both are treated
                // as millisecond timestamps, since they are subtracted from the current time and
                // compared with millisecond limits.
                if (mList.get(position).getPayTime() != null && mList.get(position).getPayTime() > 0) {
                    startTime = mList.get(position).getPayTime();
                } else {
                    startTime = mList.get(position).getPostmanSureTime();
                }
                long takeOrderTime = nowTime - startTime;

                // The limit is in minutes: 35 unless getAgentPostmanOverTime is positive.
                long shopOverTime = 35;   //默认35分钟
                if (mList.get(position).getAgentPostmanOverTime() != null && mList.get(position).getAgentPostmanOverTime() > 0) {
                    shopOverTime = mList.get(position).getAgentPostmanOverTime();
                }
                // A pickup time beyond the limit stretches it: a start at 0 with pickup at
                // 3,000,000 ms (50 minutes) raises 35 to 50. A null pickup time throws on unboxing
                // and is caught, so the limit stays unchanged.
                try {
                    long lastZiquShopOverTime = mList.get(position).getZiQuTime() - startTime;
                    if (lastZiquShopOverTime > shopOverTime * 60 * 1000) {
                        shopOverTime = lastZiquShopOverTime / (1000 * 60);
                    }
                } catch (Exception e) {

                }
                long overTime = shopOverTime * 60 * 1000;
                String time = "";  //超时时间
                // Past the limit, the text names the overrun until two hours after the start: 40
                // minutes elapsed against 35 gives DateTimeUtils.ToTime of 300 seconds. From two
                // hours on, only the timed-out label shows.
                if (takeOrderTime > overTime) {
                    long a = 2 * 60 * 60 * 1000;
                    if (takeOrderTime < a) {  //小于两小时
                        time = context.getResources().getString(R.string.Timed_out) + DateTimeUtils.ToTime((takeOrderTime - overTime) / 1000, context);
                    } else {
                        time = context.getResources().getString(R.string.Timed_out);
                    }
                    holder.tv_time.setText(time);
                    holder.tv_songda.setVisibility(View.GONE);
                } else {
                    // Elapsed minutes are floored by integer division, so 10 min 59 s against 35
                    // leaves 25 minutes for formatTime.
                    long restTime = shopOverTime - (takeOrderTime / 1000 / 60); // 剩余分钟数
                    String unavailable = formatTime(restTime);
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.tv_songda.setVisibility(View.VISIBLE);
                    holder.tv_time.setText(unavailable);
                }
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.orange));
                holder.tv_grab.setBackgroundResource(R.drawable.shape_btn_lightblue);
        } else {
			// The slot string is used only when the feature is on ("1") and the slot is non-empty.
			// Otherwise the pickup time is formatted by DateTimeUtils.timeStamp3Date with a
			// trailing space.
			if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(mList.get(position).getDeliveryTimeSlot())){
				holder.tv_time.setText(mList.get(position).getDeliveryTimeSlot());
			}else {
				holder.tv_time.setText(DateTimeUtils.timeStamp3Date(mList.get(position).getZiQuTime()) + " ");
			}
            holder.tv_songda.setVisibility(View.VISIBLE);
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.holo_blue_bright));
            holder.tv_grab.setBackgroundResource(R.drawable.seekbar_bg_blue);
        }

		// Runs after the time logic, so for the listed order types it overwrites any countdown or
		// schedule when this feature is off or unset.
		if (ValidateUtil.isNull(hasShopPaotui) || hasShopPaotui.equals("0")){
			if (mList.get(position).orderType == 2 ||
					mList.get(position).orderType == 8 ||
					mList.get(position).orderType == 13 ||
					mList.get(position).orderType == 3){
				holder.tv_time.setText(R.string.As_soon_as_possible_delivery);
			}
		}


		// Distances are filled before the grouped-order branch, which may replace the user
		// distance with a straight-line value.
		showDistance(holder.tv_user_distance, holder.tv_take_distance, mList.get(position));
		// Status 13 and a non-empty getChangePostman both reveal the refuse button, each with its
		// own grab text. Only the default case hides refuse again.
		if (13 == (mList.get(position).getOrderStatus())) {
			holder.tv_refuse.setVisibility(View.VISIBLE);
			holder.tv_grab.setText(context.getResources().getString(R.string.Syatem_PaiDan));
		} else if (!TextUtils.isEmpty(mList.get(position).getChangePostman())) {
			holder.tv_refuse.setVisibility(View.VISIBLE);
			holder.tv_grab.setText(context.getResources().getString(R.string.order));
		} else {
			holder.tv_grab.setText(context.getResources().getString(R.string.Grab_a_single));
			holder.tv_refuse.setVisibility(View.GONE);
		}

		// Grouped orders need groupState 1 and a non-empty list. The user distance is then the
		// straight-line distance from the last entry's shop to the order's location, passed
		// through DoubleUtil.changeDouble1 and suffixed with " km".
		if (bean.getGroupState() != null && bean.getGroupState() == 1 && bean.getOrderInfoList() != null && bean.getOrderInfoList().size() > 0) {
			holder.lv_listView.setVisibility(View.VISIBLE);
			holder.ll_shop_address.setVisibility(View.GONE);
			int listSize = bean.getOrderInfoList().size();
			NaviLatLng naviLatLngStart = new NaviLatLng(bean.getOrderInfoList().get(listSize - 1).getShopLat(), bean.getOrderInfoList().get(listSize - 1).getShopLng());
			NaviLatLng naviLatLngEnd = new NaviLatLng(bean.getLat(), bean.getLng());
			double distance = DistributionUtils.getDistance(naviLatLngStart, naviLatLngEnd);
			distance = DoubleUtil.changeDouble1(distance);
			holder.tv_user_distance.setVisibility(View.VISIBLE);
			holder.tv_user_distance.setText(distance + " km");
			// A new OrderShopListAdapter is built on each bind, and
			// setListViewHeightBasedOnChildren then sets the nested list's height to fit every
			// row.
			OrderShopListAdapter shopListAdapter = new OrderShopListAdapter(context, bean.getOrderInfoList());
			holder.lv_listView.setAdapter(shopListAdapter);
			setListViewHeightBasedOnChildren(holder.lv_listView);
		} else {
			holder.lv_listView.setVisibility(View.GONE);
			holder.ll_shop_address.setVisibility(View.VISIBLE);
		}
		// Both buttons report the same order data to GrabOnClick. The isGrab flag, true here and
		// false for refuse, tells the callback which button was pressed.
		holder.tv_grab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewOrderListAdapterV2.this.grabOnClick.onClick(bean.getOrderNo(), bean.orderType, bean.getOrderStatus(), bean.getChangePostman(),true,bean);
			}
		});
		holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NewOrderListAdapterV2.this.grabOnClick.onClick(bean.getOrderNo(), bean.orderType, bean.getOrderStatus(), bean.getChangePostman(),false,bean);
			}
		});

		// Any nested row opens the detail of the whole order, not of the tapped entry, because the
		// clicked position is not used.
		holder.lv_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (ValidateUtil.isNotNull(isShowInternational) && isShowInternational.equals("1")){
					// With international display on ("1"), JumpActivityUtils handles navigation.
					// Otherwise TaskOrderDetailActivity opens with EXTRA_CODE_VALUE.ROB_ORDER as
					// its type and the price passed as a string, so a null price arrives as
					// "null".
					JumpActivityUtils.gotoOrderDetail(context,mList.get(position).getOrderNo(),null);
				}else{
					Intent intent = new Intent(context, TaskOrderDetailActivity.class);
					intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_ORDER_NO, bean.getOrderNo());
					intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_TYPE, TaskOrderDetailActivity.EXTRA_CODE_VALUE.ROB_ORDER);
					intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_DELIVERY_PRICE, bean.getDeliveryPrice() + "");
					intent.putExtra(TaskOrderDetailActivity.EXTRA_CODE.S_RECOMPANYID, bean.getRecomCompanyId() + "");
					context.startActivity(intent);
				}

			}
		});
		return convertView;
	}

	/**
	 * Chooses between live ride-route distances and the values stored on the bean. The live path
	 * needs getIsRedingDistance to be 1 and isOverVersion to accept "4.4.55", and it starts two
	 * new route queries on every bind.
	 */
	private void showDistance(TextView tv_user_distance, TextView tv_take_distance, DemandBean.DataBean dataBean) {


		int isRedingDistance = SharePreferenceMethodUtils.getIsRedingDistance();
		if (1 - isRedingDistance == 0 && SysSettingUtils.isOverVersion(context, "4.4.55")) {
			showUserDistance(tv_user_distance, dataBean);
			showTakeDistance(tv_take_distance, dataBean);
			return;
		}

		// On the stored path, a null getLength hides the user distance, while a null
		// getPost_shopLength shows "0 km" instead of hiding.
		if (dataBean.getLength() != null) {
			tv_user_distance.setVisibility(View.VISIBLE);
			tv_user_distance.setText(dataBean.getLength() + " km");
		} else {
			tv_user_distance.setVisibility(View.GONE);
		}
		if (dataBean.getPost_shopLength() != null) {
			tv_take_distance.setText(dataBean.getPost_shopLength() + " km");
		} else {
			tv_take_distance.setText("0 km");
		}
	}

	/**
	 * Queries a ride route from the shop to the position saved as getUserLat and getUserLng. Both
	 * preference strings must parse as doubles, because Double.parseDouble throws on null or
	 * malformed text before any query starts.
	 */
	private void showTakeDistance(final TextView tv_take_distance, final DemandBean.DataBean dataBean) {
		double lat1 = dataBean.getShopLat();
		double lng1 = dataBean.getShopLng();
		double lat2 = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
		double lng2 = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
		LatLonPoint latLonPoint1 = new LatLonPoint(lat1, lng1);//起点
		LatLonPoint latLonPoint2 = new LatLonPoint(lat2, lng2);//终点
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2);
		RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
		mRouteSearchTake = new RouteSearch(context);
		// Tagging the view with the bean lets the callback detect that a recycled row has since
		// been bound to another order.
		tv_take_distance.setTag(dataBean);

		mRouteSearchTake.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			@Override
			public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
			}

			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
			}
			@Override
			public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
			}
			@Override
			public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
				Log.d("高德骑行距离计算", String.valueOf(rideRouteResult));
				double v = 0.0;
				// 1000 为查询成功
				if (i == 1000) {
					if (rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
						RidePath ridePath = rideRouteResult.getPaths()
								.get(0);
						// 获取总距离
						float distance = ridePath.getDistance();
						// The route distance in metres is divided by 1000 into kilometres and
						// passed through DoubleUtil.changeDouble1. A failed or empty result leaves
						// 0.0.
						v = JYMathDoubleUtils.div(distance, 1000.0);
						v = DoubleUtil.changeDouble1(v);
					}
				}
				// Under 1 km the value shows in metres, so 0.5 becomes "500.0m", while 2.3 stays
				// "2.3km". A failed query shows "0.0m".
				if (tv_take_distance.getTag() != dataBean) {
					// The row now shows another order; only the bean is updated.
				} else if (v < 1) {
					tv_take_distance.setText(1000.0 * v + "m");
				} else {
					tv_take_distance.setText(v + "km");
				}
				// The bean is updated even when the row has moved on, including with 0.0 after a
				// failure, so getPost_shopLength holds the latest answer.
				dataBean.setPost_shopLength(v);
			}
		});
		mRouteSearchTake.calculateRideRouteAsyn(rideRouteQuery);

	}

	/**
	 * Same flow as showTakeDistance, but from the shop to the order's own coordinates, updating
	 * the user-distance view and getLength.
	 */
	private void showUserDistance(final TextView tv_user_distance, final DemandBean.DataBean dataBean) {
		double lat1 = dataBean.getShopLat();
		double lng1 = dataBean.getShopLng();
		double lat2 = dataBean.getLat();
		double lng2 = dataBean.getLng();
		LatLonPoint latLonPoint1 = new LatLonPoint(lat1, lng1);//起点
		LatLonPoint latLonPoint2 = new LatLonPoint(lat2, lng2);//终点
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2);
		RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
		mRouteSearchUser = new RouteSearch(context);
		tv_user_distance.setTag(dataBean);
		mRouteSearchUser.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			@Override
			public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

			}

			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

			}

			@Override
			public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

			}

			@Override
			public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
				Log.d("高德骑行距离计算", String.valueOf(rideRouteResult));
				double v = 0.0;
				// 1000 为查询成功
				if (i == 1000) {
					if (rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
						RidePath ridePath = rideRouteResult.getPaths()
								.get(0);
						// 获取总距离
						float distance = ridePath.getDistance();
						v = JYMathDoubleUtils.div(distance, 1000.0);
						v = DoubleUtil.changeDouble1(v);
					}
				}
				if (tv_user_distance.getTag() != dataBean) {
					// The row now shows another order; only the bean is updated.
				} else if (v < 1) {
					tv_user_distance.setText(1000.0 * v + "m");
				} else {
					tv_user_distance.setText(v + "km");
				}

				dataBean.setLength(v);

			}
		});
		mRouteSearchUser.calculateRideRouteAsyn(rideRouteQuery);

	}


	/**
	 * Plain set of row views, filled and used within a single getView call.
	 */
	class ViewHolder {
		/**
		 * 时间
		 */
		TextView tv_time;
		/**
		 * 去抢单按钮
		 */
		TextView tv_grab;
		/**
		 * 预计送达时间
		 */
		TextView tv_songda;
		/**
		 * 单号
		 */
		TextView tv_buildingno;
		/**
		 * 商家名称
		 */
		TextView tv_shopNamer;
		TextView tv_buyer;
		TextView tv_start;
		TextView tv_end;
		TextView tv_deliveryPrice;
		TextView tv_order_type;
		TextView tv_take_distance;
		TextView tv_user_distance;
		TextView tv_jiaji;
		TextView tv_shopAddress;
		TextView tv_buyerAddress;
		TextView tv_refuse;
		ListView lv_listView;
		LinearLayout ll_shop_address;
		LinearLayout ll_deliveryPrice;
		TextView tv_deliveryPrice_currency;

		TextView tv_travel_count;  //乘车人数
		TextView tv_note; //备注
        LinearLayout llShopReadyTime; //备货时间行
		TextView tvShopReadyTime;

		TextView tv_orderNoFlag;
		LinearLayout llPtImages;
		ImageView imgPtimgOne,imgPtimgTwo,imgPtimgThree;
		ImageView imgJiaji; //加急标志

	}

	/**
	 * Receives the grab and refuse taps. poolWork carries getChangePostman, isGrab separates the
	 * two buttons, and the bean is passed whole for anything else the handler needs.
	 */
	public interface GrabOnClick {
	 void onClick(String orderNo, int orderType, int orderState,String poolWork,boolean isGrab,DemandBean.DataBean bean);
	}



	/**
	 * 时间格式转换
	 */
	private String formatTime(long time) {
		// Turns remaining minutes into the coarsest fitting unit, rounding up: 1500 minutes
		// becomes 2 days and 61 becomes 2 hours. Values of 60 or less, 0 included, stay in
		// minutes.
		String apiSystemLang = SharePreferenceMethodUtils.getSysSameLanguage();
		if (time > 24 * 60) {
			int day = (int) Math.ceil(time / 24f / 60f);
			// A non-empty language other than "cn" or "ja" puts the Within text before the number.
			// Those two languages, or an empty one, use the suffix form.
			if (ValidateUtil.isNotNull(apiSystemLang) && !apiSystemLang.equals("cn") && !apiSystemLang.equals("ja")) {
				return context.getString(R.string.Within) + day + context.getString(R.string.Days);
			} else {
				return day + context.getResources().getString(R.string.In_Days);
			}
		}
		if (time > 60) {
			int h = (int) Math.ceil(time / 60f);
			if (ValidateUtil.isNotNull(apiSystemLang) && !apiSystemLang.equals("cn") && !apiSystemLang.equals("ja")) {
				return context.getString(R.string.Within) + h + context.getString(R.string.Hours);
			} else {
				return h + context.getResources().getString(R.string.In_Hours);
			}

		}
		return time + context.getResources().getString(R.string.In_minutes);

	}


	/**
	 * 动态设置ListView的高度
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter, the height is left unchanged.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built and measured with unspecified (0, 0) specs, so its natural height is
		// what gets added.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows: three rows of 100 px with a 2 px divider
		// give 304 px. The only caller here checks for a non-empty list first.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

}
