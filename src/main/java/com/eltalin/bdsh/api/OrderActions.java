/*
 * Wraps the app's order-related server calls: listing, grabbing, accepting, refusing, reassigning,
 * picking up and completing orders, plus location, anomaly, statistics and company lookups. Each
 * static method takes the shared HttpUtils from MyApplication, starts a new parameter set from
 * BaseRequestParams, adds its own body fields and sends one POST to a URL constant from
 * ApiCommonConstants. The server's answer reaches the caller only through the supplied
 * RequestCallBack; no method returns data. Some methods also read stored user values (language,
 * location, username, agent id) from SharePreferenceMethodUtils at the moment they are called.
 */
package com.eltalin.bdsh.api;

import android.content.Context;

import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has no fields and keeps no state between calls, so each request rebuilds its parameters and
 * rereads any stored preference values. Overloads that share a name send to the same endpoint and
 * differ only in the fields they add.
 */
public class OrderActions {
	/**
	 * 获取订单(派件)
	 * */
	static public void getDemandList(String shopGroupId,String shopId,int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 // Every method starts by taking the one application-wide HttpUtils instance rather than
		 // creating its own.
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        // A new BaseRequestParams is built for each call, so fields added for one request
	        // never carry into another; whatever base fields it supplies come before the method's
	        // own.
	        RequestParams params = new BaseRequestParams().getParams();
	        // The int becomes text by concatenation, e.g. 1 gives "1" and 0 gives "0"; neither
	        // this nor createTime is checked or interpreted here.
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        // Page size is fixed per method: 50 here, 20 for the O2O and refund lists, 40 for the
	        // grab lists and 10 for getOverList.
	        params.addBodyParameter("size","50");
	        // The filter is added only when ValidateUtil.isNotNull accepts the value; otherwise
	        // the key is left out entirely. Note the key spelling "shopGroupID" versus "shopId"
	        // below.
	        if(ValidateUtil.isNotNull(shopGroupId)){
	        	params.addBodyParameter("shopGroupID", shopGroupId);
	        }
	        if(ValidateUtil.isNotNull(shopId)){
	        	params.addBodyParameter("shopId", shopId);
	        }
	        // The outcome, success or failure, is handed to callBack; this method itself returns
	        // nothing.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.DEMAND_LIST, params, callBack);
	}
	/**
	 * 获取O2O我的订单
	 * */
	static public void getZBDemandList(String shopGroupId,int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        // Smaller page than getDemandList: 20 instead of 50.
	        params.addBodyParameter("size","20");
	        // Only the shop-group filter applies here; unlike getDemandList there is no shopId
	        // parameter.
	        if(ValidateUtil.isNotNull(shopGroupId)){
	        	params.addBodyParameter("shopGroupID", shopGroupId);
	        }
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.NEW_DEMAND_LIST, params, callBack);
	}
	/**o2o未接取订单*/
	static public void grabZBOrder(String orderId,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The orderId argument is sent under the key "orderNo", the same key every order action in
        // this class uses.
        params.addBodyParameter("orderNo", orderId);
        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_GRAB, params, callBack);
	}
	
	/**
	 * 获取订单(抢单)
	 * */
	static public void grabOrder(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Same endpoint as the three-argument overload; this one simply leaves out companyId.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.GRAB_ORDER, params, callBack);
	}
	
	
	/**
	 * 获取订单(抢单)
	 * */
	static public void grabOrder(String orderNo,String companyId,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// The only field that sets this overload apart from the two-argument grabOrder.
		params.addBodyParameter("companyId", companyId);
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.GRAB_ORDER, params, callBack);
	}
	
	
	/**
	 * 用户确认订单(派件)
	 * */
	static public void sureOrder(String orderNos,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // orderNos is sent unchanged as a single value under "orderNo"; no splitting or
	        // joining happens here.
	        params.addBodyParameter("orderNo", orderNos);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SURE_ORDER, params, callBack);
	}
	/**
	 * o2o管理员接单(派件)
	 * */
	static public void sureZBOrder(String orderNos,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNos);
	        // Same single field as sureOrder, but sent to the O2O accept endpoint.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SURE_ZB_ORDER, params, callBack);
	}
	/**
	 * o2o改派单接取
	 * */
	static public void sureZBChangeOrder(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // Accepting a reassigned O2O order needs only the order number.
        params.addBodyParameter("orderNo", orderNo);
        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SURE_ZB_CHANGE_ORDER, params, callBack);
	}
	
	/**
	 * 获取订单数量
	 * */
	static public void getOrderNum(RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // No fields beyond the base parameters are added.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_NUM, params, callBack);
	}
	
	/**
	 * 获取O2O订单数量
	 * */
	static public void getO2OOrderNum(RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();

		// The username is read from stored preferences at call time, so the count is for whichever
		// user is stored when this runs.
		params.addBodyParameter("postmanUsername",SharePreferenceMethodUtils.getShareUserName());
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.O2O_ORDER_NUM, params, callBack);
	}
	
	
	/**
	 * 改派单拒绝
	 * */
	static public void refuseOrder(String order,String reason,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", order);
	        // The free-text reason goes under "refuseReason" next to the order number.
	        params.addBodyParameter("refuseReason",reason );
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.REFUSE_ORDER, params, callBack);
	}
	
	/**
	 * 
	 * 完成订单
	 * **/
	
 
	static public void finishOrder(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Location comes from the values last saved in preferences, not from a fresh position
	        // fix, so a stale stored location is sent as is.
	        String lat = SharePreferenceMethodUtils.getUserLat();
	    	String lng = SharePreferenceMethodUtils.getUserLng();
	    	String add = SharePreferenceMethodUtils.getUserAddress();
	    	String city = SharePreferenceMethodUtils.getUserCity();
	    	String province = SharePreferenceMethodUtils.getUserProvince();
	    	String country = SharePreferenceMethodUtils.getUserCountry();
	    	params.addBodyParameter("lat", lat);
			params.addBodyParameter("lng", lng);
			params.addBodyParameter("province", province);
			params.addBodyParameter("city", city);
			// The value from getUserCountry is sent under the key "county", the same key
			// uploadLocation fills from its area argument.
			params.addBodyParameter("county", country);
			params.addBodyParameter("address", add);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.FINISH_ORDER, params, callBack);
	}
	
	/**
	 * 通过扫描二维码完成订单
	 * @param scanCode 扫码标识
	 * @param orderNo 订单号
	 */
	static public void finishOrder(int scanCode,String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// The scan flag is sent as text, e.g. 1 gives "1"; otherwise this matches the one-argument
		// finishOrder, including the stored location fields and the endpoint.
		params.addBodyParameter("scanCode", scanCode+"");
		String lat = SharePreferenceMethodUtils.getUserLat();
		String lng = SharePreferenceMethodUtils.getUserLng();
		String add = SharePreferenceMethodUtils.getUserAddress();
		String city = SharePreferenceMethodUtils.getUserCity();
		String province = SharePreferenceMethodUtils.getUserProvince();
		String country = SharePreferenceMethodUtils.getUserCountry();
		params.addBodyParameter("lat", lat);
		params.addBodyParameter("lng", lng);
		params.addBodyParameter("province", province);
		params.addBodyParameter("city", city);
		params.addBodyParameter("county", country);
		params.addBodyParameter("address", add);
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.FINISH_ORDER, params, callBack);
	}
	
	/***
	 * 现金支付  完成订单
	 * */
	
	static public void finishOrder(String orderNo,String deliveryPrice ,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // The cash amount is sent exactly as the caller formatted it; no parsing or rounding
	        // happens here.
	        params.addBodyParameter("deliveryPrice", deliveryPrice);
	        String lat = SharePreferenceMethodUtils.getUserLat();
	    	String lng = SharePreferenceMethodUtils.getUserLng();
	    	String add = SharePreferenceMethodUtils.getUserAddress();
	    	String city = SharePreferenceMethodUtils.getUserCity();
	    	String province = SharePreferenceMethodUtils.getUserProvince();
	    	String country = SharePreferenceMethodUtils.getUserCountry();
	    	params.addBodyParameter("lat", lat);
			params.addBodyParameter("lng", lng);
			params.addBodyParameter("province", province);
			params.addBodyParameter("city", city);
			params.addBodyParameter("county", country);
			params.addBodyParameter("address", add);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.FINISH_ORDER, params, callBack);
	}
	/**
	 * o2o完成订单
	 * */
	static public void finishZBOrder(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Unlike finishOrder, the O2O completion sends no location fields, only the order
	        // number.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_FINISH_ORDER, params, callBack);
	}
	
	/**
	 * 通过扫描二维码完成订单
	 * @param scanCode 扫码标识
	 * @param orderNo 订单号
	 */
	static public void finishZBOrder(int scanCode,String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// Same as the one-argument finishZBOrder plus the scan flag as text.
		params.addBodyParameter("scanCode", scanCode+"");
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_FINISH_ORDER, params, callBack);
	}
	/**
	 * 完成订单之前 先确认是否有定位点
	 * */
	static public void finishOrderPoint(String orderNo,RequestCallBack<String> callBack){
	    HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// This only asks about the location point; it does not go on to finish the order, so a
		// caller that wants both must start finishOrder from this callback.
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.FINISH_ORDER_POINT, params, callBack);
	}
	
	/**
	 * 获取抢单列表(抢单)
	 * */
	static public void getGrabList(int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        // Grab lists use a page size of 40.
	        params.addBodyParameter("size","40");
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.GRAB_LIST, params, callBack);
	}

	/**
	 * Same paging fields as getGrabList, plus a position value and the stored language, sent to
	 * the V2 grab-list endpoint.
	 */
	static public void getGrabListV2(int isLoadMore,String createTime,String position,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("isLoadMore", ""+isLoadMore);
		params.addBodyParameter("createTime", createTime);
		params.addBodyParameter("size","40");
		// The position argument is sent under the key "posting".
		params.addBodyParameter("posting",position);
		//按照语言筛选订单
		params.addBodyParameter("lang",SharePreferenceMethodUtils.getShareSameLanguage());
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.GRAB_LIST_V2, params, callBack);
	}
	/** 检查是否可以请求接口*/
	static public void checkGetOrderList(RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // Concatenating with an empty string turns the stored agent id into text whatever type
	        // getAgentId returns.
	        params.addBodyParameter("agentId",""+SharePreferenceMethodUtils.getAgentId());
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.CHECK_GET_ORDERLIST, params, callBack);
	}
	/**发布商铺获取商铺列表*/
	static public void getShopList(RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // Sends only the base parameters.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.GET_SHOPLIST, params, callBack);
	}
	/**
	 * 获取o2o抢单列表(抢单)
	 * */
	static public void getZBGrabList(int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        // Same page size of 40 as the other grab lists.
	        params.addBodyParameter("size","40");
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_GRAB_LIST, params, callBack);
	}
/**
 * 获取o2o抢单列表(抢单)
 * */
static public void getZBGrabListV2(int isLoadMore,String createTime,String posting,RequestCallBack<String> callBack){
		// V2 of getZBGrabList: same paging fields plus posting, but unlike getGrabListV2 no
		// language field is added.
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("isLoadMore", ""+isLoadMore);
		params.addBodyParameter("createTime", createTime);
		params.addBodyParameter("size","40");
		params.addBodyParameter("posting",posting);

		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_GRAB_LIST_V2, params, callBack);
}
	
	
	/**
	 * 获取完成订单
	 * */
	static public void getOverList(int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        // Completed-order pages are the smallest here: 10 per request.
	        params.addBodyParameter("size","10");
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.OVER_LIST, params, callBack);
	}
	
	/**
	 * Same paging shape as getOverList but with 20 per page and the refund-list endpoint.
	 */
	static public void getRefundList(int isLoadMore,String createTime,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("isLoadMore", ""+isLoadMore);
		params.addBodyParameter("createTime", createTime);
		params.addBodyParameter("size","20");
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.REFUND_LIST, params, callBack);
	}
	
	/**
	 * 获取o2o完成订单
	 * */
	static public void getZBOverList(int isLoadMore,String createTime,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("isLoadMore", ""+isLoadMore);
	        params.addBodyParameter("createTime", createTime);
	        params.addBodyParameter("size","20");
		 // O2O completed orders page 20 at a time, twice the size of getOverList.
		 httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_OVER_LIST, params, callBack);
	}
	
	
	/**
	 * 获取订单详情（抢单，完成订单）
	 * @param orderNo 订单编号
	 * */
	static public void getOrderInfo(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
		    // The stored language goes with the request, so the details may come back in the
		    // user's saved language.
		    params.addBodyParameter("lang",SharePreferenceMethodUtils.getShareSameLanguage());
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_INFO, params, callBack);
	}
	
	
	/**
	 * 获取订单的里程和运费
	 * @param toLat 终点纬度
	 * @param toLng 终点经度
	 * @param orderNo 订单号
	 * 
	 * */
	static public void getOrderDistanceAndMoney(String toLat,String toLng,String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Language and city are read from preferences at call time, not passed by the caller.
	        String lang = SharePreferenceMethodUtils.getShareSameLanguage();
	        String city = SharePreferenceMethodUtils.getUserCity();
	        params.addBodyParameter("lang", lang);
	        params.addBodyParameter("city", city);
	        // "code" and "distance" are fixed literals on every call; only the order number,
	        // destination coordinates, language, city and timestamp vary.
	        params.addBodyParameter("code", "6");
	        params.addBodyParameter("distance","0.00");
	        // The timestamp comes from the device clock at the moment of the call, formatted by
	        // getCurrentTime.
	        params.addBodyParameter("time", getCurrentTime(System.currentTimeMillis()));
	        params.addBodyParameter("tolat", toLat);
	        params.addBodyParameter("tolng", toLng);
	      
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_GET_DISTANCEANDMONEY, params, callBack);
	}
	
    /**
     * Turns epoch milliseconds into text with the pattern yyyy-MM-dd HH:mm:ss, using the device's
     * default time zone and locale; HH is the 24-hour clock, so a four-digit year yields 19
     * characters. A new SimpleDateFormat is made each call, so no formatter instance is shared
     * between threads.
     */
    private static String getCurrentTime(long tt){
        Date dd=new Date(tt);//根据long类型的毫秒数生命一个date类型的时间
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time=simpleDateFormat.format(dd);//把date类型的时间转换为string
        return time;
    }
	
	
	/**
	 * 获取店铺营业时间
	 * 
	 * */
	static public void getShopOnlineTime(String shopGroupId,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // The argument named shopGroupId is sent under the key "shopId".
	        params.addBodyParameter("shopId", shopGroupId);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SHOP_ONLINE_TIME, params, callBack);
	}
	
	/**
	 * 商家订单。确认接单
	 * */
	static public void getOrderShopSure(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // The merchant's accept needs only the order number.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_SHOP_SURE, params, callBack);
	}
	
	
	/**
	 * 商家订单。拒绝接单
	 * @param orderNo 订单编号
	 * */
	static public void getOrderShopRefuse(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // The merchant's refusal, unlike refuseOrder, carries no reason text.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_SHOP_REFUSE, params, callBack);
	}
	
	
	/**
	 * 取货
	 * @param orderNo 订单号
	 * */
	
	static public void setOrderPull(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Pickup for regular orders sends no scan flag, unlike the O2O pickup overloads.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_POSTMAN_PULL, params, callBack);
	}
	
	/**
	 * 绑定物流渠道测试管
	 * @param orderNo 订单号
	 * @param tubeId 条码
	 * */
	
	static public void bindTube(String orderNo,String tubeId,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// The tube identifier is sent under the key "barCode".
		params.addBodyParameter("barCode", tubeId);
		
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_BINDTUBE, params, callBack);
	}
	
	/**
	 * O2O 取货
	 * @param orderNo 订单号
	 * */

	static public void setZBOrderPull(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // The scan flag is hard-coded to "1", so this behaves like the two-argument overload
	        // called with scanCode 1.
	        params.addBodyParameter("scanCode","1");
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SECONDARY_ORDER_POSTMAN_PULL, params, callBack);
	}
	/**
	 * O2O 取货
	 * @param orderNo 订单号
	 * */

	static public void setZBOrderPull(int scanCode,String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // The caller's scan flag is sent as text, e.g. 0 gives "0".
	        params.addBodyParameter("scanCode",scanCode+"");
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SECONDARY_ORDER_POSTMAN_PULL, params, callBack);
	}
	/**
	 * 现金单，通过核实码取货
	 * @param verifyCode 核实码
	 */
	static public void setZBOrderPullByVerifyCode(String verifyCode,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// Shares the O2O pickup endpoint but sends a verification code instead of an order number
		// and no scan flag.
		params.addBodyParameter("verifyCode", verifyCode);
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.SECONDARY_ORDER_POSTMAN_PULL, params, callBack);
	}
	
	
	/**
	 * 到达店铺
	 * 
	 * */
	static public void arrivalShop(String orderNo,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        params.addBodyParameter("orderNo", orderNo);
	        // Arrival at the shop is reported with the order number alone; no location fields are
	        // added.
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ARRIVE_SHOP, params, callBack);
	}
	/*骑手列表*/
	static public void getRiderList(String pageindex,String pageSize,String companyId,RequestCallBack<String> callBack){
		// Delegates with an empty username, so both overloads always send the "userName" key.
		getRiderList(pageindex, pageSize, companyId, "", callBack);
	}
	static public void getRiderList(String pageindex,String pageSize,String companyId,String username,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // Page and size arrive as strings and are passed through as given, e.g. "1" and "20".
	        params.addBodyParameter("page", pageindex);
	        params.addBodyParameter("size", pageSize);
	        params.addBodyParameter("companyId", companyId);
	        params.addBodyParameter("userName", username);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_RIDER_LIST, params, callBack);
	}
	
	/**
	 * 更改配送。 将订单 1.转派给其他骑手  2.换给其他公司
	 * @param orderNo 订单号
	 * @param toUsername。 更改的骑手,如果转派给其他公司  没有此参数
	 * */
	static public   void setOrderChange(String orderNo,String toUsername,RequestCallBack<String> callBack){
		  HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		        RequestParams params = new BaseRequestParams().getParams();
		        params.addBodyParameter("orderNo", orderNo);
		        // toUsername is added as given; the doc comment above says it is absent when the
		        // order moves to another company.
		        params.addBodyParameter("toUsername", toUsername);
		        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_CHANGE, params, callBack);
	}
	
	/**
	 * 拒绝改派单
	 * */
	static public   void setChangeRefuse(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// Refusing a reassignment needs only the order number, with no reason field, unlike
		// refuseOrder.
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_CHANGE_REFUSE, params, callBack);
	}
	/**
	 * o2o管理员拒绝转派单拒绝
	 * @param orderNo 订单号
	 * */
	static public   void setRefuseZBOrder(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// The O2O admin refusal sends the order number alone.
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ZB_ORDER_REFUSE, params, callBack);
	}
	/**
	 * o2o骑手拒绝改派单
	 * */
	static public   void setRefuseZBChangeOrder(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// The O2O rider refusal sends the order number alone.
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ZB_CHANGE_ORDER_REFUSE, params, callBack);
	}
	/**
	 * 接收其他骑手的改派单
	 * */
	static public   void setChangeaccept(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("orderNo", orderNo);
		// Accepting another rider's reassignment needs only the order number.
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_CHANGE_SURE, params, callBack);
	}
	
	/**
	 * 定位上传
	 * */
	static public   void uploadLocation(String province,String city,String area,String lat,String lng,String address,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// Unlike finishOrder, these values come from the caller rather than from stored
		// preferences; area is sent under "county".
		params.addBodyParameter("province",province);
		params.addBodyParameter("city",city);
		params.addBodyParameter("county",area);
		params.addBodyParameter("lat",lat);
		params.addBodyParameter("lng",lng);
		params.addBodyParameter("address",address);
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_POSITION_REPORT, params, callBack);
	}
	
	/**
	 * 骑手异常上报
	 * @param orderNo 订单号 有：是针对订单异常  无：骑手上下班
	 * @param reson 异常原因
	 * */
	static public   void uploadAbnormal(String orderNo,String lat,String lng,String reson,String province,String city,String address,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		// orderNo is always added; per the doc comment a present value ties the report to an
		// order, an absent one to a shift change.
		params.addBodyParameter("orderNo", orderNo);
		params.addBodyParameter("lat", lat);
		params.addBodyParameter("lng", lng);
		params.addBodyParameter("province",province);
		params.addBodyParameter("city",city);
		params.addBodyParameter("address",address);
		// The argument spelled reson goes out under the key "reason".
		params.addBodyParameter("reason",reson);
		httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_TROBULE, params, callBack);
	}
	/**
	 * 骑手异常上报
	 * @param orderNo 订单号 有：是针对订单异常  无：骑手上下班
	 * @param reson 异常原因
	 * */
	static public   void uploadAbnormal(String orderNo,String lat,String lng,String reson,RequestCallBack<String> callBack){
		// Fills province, city and address with empty strings, so those keys are still sent, just
		// with empty values.
		uploadAbnormal(orderNo, lat, lng, reson, "", "", "", callBack);
	}
	
	/**
	 * 历史统计
	 * */
	
	static public void getHistryList(String beginTime,String endTime,String pageNo,String pageSize,RequestCallBack<String> callBack){
		 HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // beginTime is sent under the key "startTime"; all four values pass through as
	        // caller-formatted strings.
	        params.addBodyParameter("startTime",beginTime );
	        params.addBodyParameter("endTime", endTime);
	        params.addBodyParameter("page",pageNo);
	        params.addBodyParameter("size",pageSize);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.HISTORY_STATISTICS, params, callBack);
	}
	
	
	
	/**根据每个公司的流水获取不同价格*/
	static public void getCompanyListPrice(String postMans,String orderNos,String companyIds,RequestCallBack<String> callBack){
		  HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
	        RequestParams params = new BaseRequestParams().getParams();
	        // All three values are single strings passed through unchanged; any list format is the
	        // caller's to build.
	        params.addBodyParameter("postman", postMans);
	        params.addBodyParameter("orderNo", orderNos);
	        params.addBodyParameter("companyIds", companyIds);
	        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ORDER_INFO_DELIVERY_MONEY, params, callBack);
	}
	/**订单归还*/
	static public void orderBack(String orderNo,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("orderNo", orderNo);
        // Returning an order needs only its number.
        httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.POSTMAN_ORDER_BACK, params, callBack);
	}
	/**获取配送公司列表
	 * @param context 传入，主要是为了获取系统版本
	 * */
	
	@SuppressWarnings("deprecation")
	static public void getGroups(Context context,RequestCallBack<String> callBack){
		HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
		RequestParams params = new BaseRequestParams().getParams();
		params.addBodyParameter("agentId", ""+SharePreferenceMethodUtils.getAgentId());
		// The endpoint depends on the system version value that SysMetaDataUtils reads for the
		// given context.
		int index = SysMetaDataUtils.getSysVersion(context);
		// 3-index==0 holds only when index is 3; e.g. index 3 sends to ZB_GET_GROUPS while 1 or 2
		// sends to ADMIN_GET_GROUPS, both with the same agentId.
		if(3-index==0)
			httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ZB_GET_GROUPS, params, callBack);
		else
			httpUtils.send(HttpRequest.HttpMethod.POST,ApiCommonConstants.ADMIN_GET_GROUPS, params, callBack);
	}
	
	
}
