/*
 * Static helpers that send POST requests to the backend for the signed-in user's profile, wallet,
 * work settings, uploads, deposit, payment, notices, phone change and delivery addresses. Nearly
 * every method gets the HttpUtils instance from MyApplication. It starts from the params built by
 * BaseRequestParams, or takes a RequestParams the caller built. It adds body fields under the
 * server's key names and posts to an endpoint held in ApiCommonConstants. The methods return
 * nothing, so the response text reaches the caller only through the RequestCallBack<String>. The
 * address add and modify methods form chains of overloads: the shorter ones fill missing arguments
 * with empty strings and hand off to the longest one, which builds the request. getNewVersion uses
 * getAppName to choose between two endpoints.
 */
package com.eltalin.bdsh.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * The class has no fields and is used only through its static methods. xUtils' HttpUtils.send runs
 * the request asynchronously, so each method returns before the server answers. Any work that
 * depends on the result belongs inside the callback.
 */
public class MineActions {
    /**
     * 获取个人信息
     */
    public static void getUserInfoGet(RequestCallBack<String> callBack) {
        // Every request goes through the HttpUtils instance that MyApplication hands out, rather
        // than a new one, so settings held by that instance apply to all calls in this class.
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // This request adds no fields of its own, so its body is exactly what BaseRequestParams
        // supplies.
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.USER_INFO_GET, params, callBack);
    }

    /**
     * 修改个人信息
     */
    public static void ModifyUserInfo(String name, String address, String county, String city, String sex, String telPhone, String phone2, String signature, String province, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // All nine text fields are added without checks, so a null or empty argument is still
        // passed to addBodyParameter. Use the overload that also takes a path when a profile
        // picture goes with the change.
        params.addBodyParameter("name", name);
        params.addBodyParameter("address", address);

        params.addBodyParameter("county", county);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("city", city);

        params.addBodyParameter("telPhone", telPhone);
        params.addBodyParameter("phone2", phone2);
        params.addBodyParameter("signature", signature);

        params.addBodyParameter("province", province);

        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.USER_INFO_MODIFY, params, callBack);
    }

    /**
     * 修改个人信息
     */
    public static void ModifyUserInfo(String name, String path, String address, String county, String city, String sex, String telPhone, String phone2, String signature, String province, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("name", name);
        // The picture is optional. With a null path no file part is added, and the body matches
        // that of the nine-field overload. The path is wrapped in a File without checking that it
        // exists, and the part is always declared as image/jpeg.
        if (path != null) {
            params.addBodyParameter("image", new File(path), "image/jpeg");
        }
        params.addBodyParameter("address", address);

        params.addBodyParameter("county", county);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("city", city);

        params.addBodyParameter("telPhone", telPhone);
        params.addBodyParameter("phone2", phone2);
        params.addBodyParameter("signature", signature);

        params.addBodyParameter("province", province);

        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.USER_INFO_MODIFY, params, callBack);
    }

    /**
     * Posts to whatever URL the caller gives instead of an ApiCommonConstants entry, and takes the
     * File directly rather than a path. With a null file only the base params are sent.
     */
    public static void test(String url, File path, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        if (path != null) {
            params.addBodyParameter("image", path, "image/jpeg");
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }

    /**
     * 获取最新版本
     */
    public static void getNewVersion(String typeId, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("typeId", typeId);
        // The endpoint depends on the app's own label as returned by getAppName. The inline
        // endpoint is used only when the label equals this fixed string. If getAppName returns
        // null, the constant-first equals yields false rather than throwing, so the request goes
        // to GET_NEW_VERSION.
        if ("超级骑手".equals(getAppName(MyApplication.getContext()))) {
            // This endpoint is written inline and is not taken from ApiCommonConstants, so editing
            // the shared constants does not move this branch.
            httpUtils.send(HttpRequest.HttpMethod.POST, "http://app.example/o2o/action/version/get", params, callBack);
        } else {
            httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.GET_NEW_VERSION, params, callBack);

        }
    }

    /**
     * 得到应用的名字
     */
    public static String getAppName(Context context) {

        // Looks up this app's own PackageInfo with flags 0, reads the label's resource id and
        // resolves it through the context's resources. The returned name therefore follows the
        // resources chosen for the current configuration, such as locale.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;

            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {

            // On NameNotFoundException the trace is printed and control falls through to return
            // null. Callers must accept a null name, as getNewVersion does through its
            // constant-first comparison.
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 意见反馈
     */
    public static void FeedBack(String name, String phone, String content, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The three feedback fields are always added, including when they are null or empty. Any
        // check on required input has to happen before this call.
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("content", content);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.Feedback, params, callBack);
    }


    /**
     * 业务统计
     *
     * @param callBack
     */
    public static void BusinessStatistics(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The body carries only the base params, so the server must find out which user's
        // statistics to return from those.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_STATISTICS, params, callBack);
    }

    /**
     * 获取跑腿骑手类型列表
     *
     * @param name
     * @param callBack
     */
    public static void getPostmanTypeList(String name, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The name argument is sent under the key username, the same key getVerifyInfo and
        // getHxUser use.
        params.addBodyParameter("username", name);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_TYPE_LIST, params, callBack);
    }

    /**
     * 上下班状态切换
     *
     * @param type
     * @param callBack
     */
    public static void Commute(String type, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The caller's type string goes out unchanged as isWork. This method does not check which
        // values are allowed.
        params.addBodyParameter("isWork", type);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.POSTMAN_STATUS_MODIFY, params, callBack);
    }

    /**
     * 消息设置
     *
     * @param isOpen
     * @param isBack
     * @param timeRegion
     */
    public static void WorkSettings(String isOpen, String isBack, String timeRegion, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The argument names don't match the keys: isOpen is sent as isWork, the same key Commute
        // uses but to the settings endpoint, isBack as isRemind, and timeRegion as remindTime.
        params.addBodyParameter("isWork", isOpen);
        params.addBodyParameter("isRemind", isBack);
        params.addBodyParameter("remindTime", timeRegion);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_SETTINGS, params, callBack);
    }

    /**
     * 获取钱包
     *
     * @param callBack
     */

    public static void getWallet(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The wallet request sends only the base params. Use getCompanyListBlance for the
        // per-company balances that WalletPop's company choice refers to.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_WALLET, params, callBack);
    }

    /**
     * 获取公司列表
     */
    public static void getCompanyListBlance(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.POSTMAN_COMPANY_MONEY_LIST, params, callBack);
    }

    /**
     * 提现
     */
    public static void WalletPop(String money, String isCompany, String cmpanyName, String pwd, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The keys differ from the argument names: isCompany goes out as channel, cmpanyName as
        // companyId and pwd as payPassword. The password is added to the body exactly as the
        // caller passes it.
        params.addBodyParameter("money", money);
        params.addBodyParameter("channel", isCompany);
        params.addBodyParameter("companyId", cmpanyName);
        params.addBodyParameter("payPassword", pwd);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_POP, params, callBack);
    }

    /**
     * 绑定账户
     *
     * @param zhifubaoCount
     * @param zhifubaoName
     * @param wechart
     * @param wechartCount
     * @param wechartName
     * @param bankName
     * @param bankOpen
     * @param bankCount
     * @param callBack
     */
    public static void bindZhifubao(String zhifubaoCount, String zhifubaoName, String wechart, String wechartCount, String wechartName, String bankName, String bankOpen, String bankCount, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The arguments map to keys whose names don't line up: wechart goes to tenpay,
        // wechartCount to tenpayopenId, wechartName to tenpayRealName, bankName to bankUserName
        // and bankOpen to bankName. All eight are always added, so an account type the user skips
        // is still sent with whatever value the caller passes.
        params.addBodyParameter("alipay", zhifubaoCount);
        params.addBodyParameter("alipayRealName", zhifubaoName);
        params.addBodyParameter("tenpay", wechart);
        params.addBodyParameter("tenpayopenId", wechartCount);
        params.addBodyParameter("tenpayRealName", wechartName);
        params.addBodyParameter("bankUserName", bankName);
        params.addBodyParameter("bankName", bankOpen);
        params.addBodyParameter("bankCard", bankCount);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_POSTMAN_BIND, params, callBack);
    }


    /**
     * 获取关于我们
     */
    public static void getAboutUs(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // Only the base params are sent. The about-us content comes back as the response text in
        // the callback.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ABOUT_US_GET, params, callBack);
    }

    /**
     * 显示声音接口
     */
    public static void getAppMusic(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The code field is fixed here, so callers cannot ask this endpoint for any other config
        // entry through this method.
        params.addBodyParameter("code", "4");
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.CONFIG_JPUSH_GET, params, callBack);
    }


    /**
     * 查找环信列表
     *
     * @param token
     * @param uid
     * @param callBack
     */
    public static void getHxUser(String token, String uid, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The uid argument is sent under the key username, next to the token.
        params.addBodyParameter("token", token);
        params.addBodyParameter("username", uid);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.FIND_HXUSER_LIST, params, callBack);
    }

    /**
     * 得到阿里云签名
     */
    public static void getALiYunToken(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // getALiYunToken, getALiYunTokenCallBack and getALiYunInfo all send only the base params
        // and differ only in their endpoint constant.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ALIYUN_GET_TOKEN, params, callBack);
    }

    /**
     * 阿里云的回掉
     */
    public static void getALiYunTokenCallBack(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ALIYUN_CALLBACK, params, callBack);
    }

    /**
     * 得到阿里云信息
     */
    public static void getALiYunInfo(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ALIYUN_INFO, params, callBack);
    }

    /**
     * @描述 上传图片
     */
    public static void ShopImageUpload(String path, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // Unlike the profile-picture overload, no MIME type is given for this file part. A null
        // path posts only the base params to the shop upload endpoint.
        if (path != null) {
            params.addBodyParameter("image", new File(path));
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_SHOP_IMAGE_UPLOAD, params, callBack);
    }

    /**
     * @描述 上传图片
     */
    public static void ImageUpload(String path, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        if (path != null) {
            // This is the same as ShopImageUpload except for the endpoint constant. Change the two
            // together if the form of the upload changes.
            params.addBodyParameter("image", new File(path));
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.IMAGE_UPLOAD, params, callBack);
    }

    /**
     * 获取系统设置
     */
    public static void getSettings(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // getSettings and getSettingsMobile send the same body and differ only in their endpoint
        // constant.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_SYS_SETTINGS, params, callBack);
    }

    /**
     * 获取系统设置
     */
    public static void getSettingsMobile(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_SYS_SETTINGS_MOBILE, params, callBack);
    }

    /**
     * 获取认证信息
     */
    public static void getVerifyInfo(String username, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The username is passed by the caller and sent as given, so a lookup can target an
        // account other than the one in the base params.
        params.addBodyParameter("username", username);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_VERIFY_INFO, params, callBack);
    }

    /**
     * 获取保证金
     */
    public static void getDeposit(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The userType value is fixed, so this method always asks for the same type's deposit.
        params.addBodyParameter("userType", "4");
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.DEPOSIT_GET, params, callBack);
    }

    /**
     * 提交保证金
     */
    public static void getDepositSubmit(RequestParams params, RequestCallBack<String> callBack) {
        // The caller builds the params, and nothing from BaseRequestParams is added here. If the
        // server expects the base fields, the caller must build the params from BaseRequestParams.
        // getDepositPop, getDepositHistory and getdepositPopHistory work the same way.
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.DEPOSIT_SUBMIT, params, callBack);
    }

    /**
     * 获取保证金详情
     */
    public static void getDepositPop(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // The params are passed through unchanged, as in getDepositSubmit.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.DEPOSIT_POP, params, callBack);
    }

    /**
     * 获取提现历史
     */
    public static void getDepositHistory(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // The body is whatever the caller assembled, for example paging fields, because nothing is
        // added here.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.DEPOSIT_HISTORY, params, callBack);
    }

    /**
     * 获取提现历史详情
     */
    public static void getdepositPopHistory(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // The caller's params go unchanged to the history-detail endpoint.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.DEPOSIT_POP_HISTORY, params, callBack);
    }

    /**
     * 获取支付配置
     */
    public static void getPayConfig(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // Only the base params are sent. The payment configuration returned is the caller's to
        // parse.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.PAY_CONFIG_GET, params, callBack);
    }

    /**
     * 获取订单支付签名
     */
    public static void getOrderPaySign(String payType, String orderNo, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // payType and orderNo are sent under their own names to get a payment signature.
        // getOrderPayCallBack later sends the same two keys plus tradeNo.
        params.addBodyParameter("payType", payType);
        params.addBodyParameter("orderNo", orderNo);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ORDER_PAY_SIGN, params, callBack);
    }

    /**
     * 订单支付回调
     */
    public static void getOrderPayCallBack(String payType, String orderNo, String tradeNo, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("payType", payType);
        params.addBodyParameter("orderNo", orderNo);
        // tradeNo is the one field this request adds beyond what getOrderPaySign sent, so both
        // calls must use the same payType and orderNo.
        params.addBodyParameter("tradeNo", tradeNo);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ORDER_PAY_CALLBACK, params, callBack);
    }

    /**
     * 获取公告列表
     */
    public static void getNoticeList(String time, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The time argument goes out under the key timestamped. Its format is whatever the caller
        // passes.
        params.addBodyParameter("timestamped", time);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.NOTICE_LIST, params, callBack);
    }

    /**
     * 设置公告已读
     */
    public static void getNoticeRead(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // Marking notices read uses caller-built params. The notice ids or flags are the caller's
        // to add.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_NOTICE_READ, params, callBack);
    }

    /**
     * 评论删除接口
     */
    public static void commentDel(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        // commentDel and getCommMe both pass the caller's params through unchanged.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_COMM_DEL, params, callBack);
    }

    /**
     * 获取关于我的
     */
    public static void getCommMe(RequestParams params, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.GET_COMM_ME, params, callBack);
    }

    /**
     * 修改号码
     */
    public static void GET_CODE_CHANGE_PHONE(String oldPhone, String nowPhone, String code, String key, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // code is sent as telCode and key as step. All steps use one endpoint, and the step field
        // tells it which one.
        params.addBodyParameter("oldPhone", oldPhone);
        params.addBodyParameter("nowPhone", nowPhone);
        params.addBodyParameter("telCode", code);
        params.addBodyParameter("step", key);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.GET_CODE_CHANGE_PHONE, params, callBack);
    }

    /**
     * 获取首页Banner
     *
     * @param callBack
     */
    public static void getBanner(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // type, province and city are fixed here, so the banner list is always requested for the
        // same region whatever the user's location.
        params.addBodyParameter("type", "103");
        params.addBodyParameter("province", "山东");
        params.addBodyParameter("city", "济南");
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.HOME_BANNER_LIST, params, callBack);
    }

    /**
     * 获取系统接口版本
     *
     * @param callBack
     */
    public static void getSysApiVersion(RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_SYS_API_VERSION, params, callBack);
    }


    /**
     * 城市列表
     */
    public static void getCityList(String type, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The type argument is sent under the key tipType.
        params.addBodyParameter("tipType", type);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.ACTION_TIP_INFO_LIST, params, callBack);
    }


    /**
     * 添加收货地址
     *
     * @param buyer          收件人
     * @param telephone      手机号
     * @param address        详情地址
     * @param address2       模糊地址
     * @param address3       地址类型
     * @param lng            经度
     * @param lat            纬度
     * @param province       省份
     * @param city           城市
     * @param county         区县
     * @param help           帮手
     * @param agentAddressId 关联账号id
     * @param callBack
     */
    public static void getUserAddressAdd(String buyer, String telephone, String address, String address2, String address3,
                                         String lng, String lat, String province, String city, String county, String help,
                                         String shopId, String remarks, String agentAddressId, RequestCallBack<String> callBack) {
        // This overload passes empty strings for country, postCode, email and countryCode to the
        // full add method. That method adds each of them only when ValidateUtil.isNotNull accepts
        // the value.
        getUserAddressAdd(buyer, telephone, address, address2, address3, lng, lat, province, city, county, help, shopId, remarks, agentAddressId, "", "", "", "", callBack);
    }

    /**
     * 添加收货地址
     *
     * @param buyer          收件人
     * @param telephone      手机号
     * @param address        详情地址
     * @param address2       模糊地址
     * @param address3       地址类型
     * @param lng            经度
     * @param lat            纬度
     * @param province       省份
     * @param city           城市
     * @param county         区县
     * @param help           帮手
     * @param agentAddressId 关联账号id
     * @param country        具体地址
     * @param postCode       邮政编号
     * @param countryCode    国家代码
     * @param callBack
     */
    public static void getUserAddressAdd(String buyer, String telephone, String address, String address2, String address3,
                                         String lng, String lat, String province, String city, String county, String help,
                                         String shopId, String remarks, String agentAddressId, String country, String postCode,
                                         String email, String countryCode, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("buyer", buyer);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("address", address);
        // address2 is sent only when both address and address2 pass ValidateUtil.isNotNull. If the
        // two are equal it is sent as an empty string. For example, address "North Rd 5" with
        // address2 "North Rd 5" sends address2 as empty, while address2 "North Rd" is sent
        // unchanged. If either one fails the check, no address2 key is sent at all.
        if (ValidateUtil.isNotNull(address) && ValidateUtil.isNotNull(address2)) {
            if (address.equals(address2)) {
                params.addBodyParameter("address2", "");
            } else {
                params.addBodyParameter("address2", address2);
            }
        }
        params.addBodyParameter("address3", address3);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);

        params.addBodyParameter("county", county);
        ValidateUtil.isNotNull("0");
        ValidateUtil.isNotNull("0");
        // From here on each optional field is added only when ValidateUtil.isNotNull accepts it.
        // remarks goes out under the key extra2.
        if (ValidateUtil.isNotNull(remarks)) {
            params.addBodyParameter("extra2", remarks);
        }
        if (ValidateUtil.isNotNull(countryCode)) {
            params.addBodyParameter("countryCode", countryCode);
        }

        if (ValidateUtil.isNotNull(shopId)) {
            params.addBodyParameter("shopId", shopId);
        }
        if (ValidateUtil.isNotNull(country)) {
            params.addBodyParameter("country", country);
        }
        if (ValidateUtil.isNotNull(postCode)) {
            // postCode is sent under the key deputy, not under a key named for postal codes.
            params.addBodyParameter("deputy", postCode);
        }
        if (ValidateUtil.isNotNull(email)) {
            params.addBodyParameter("email", email);
        }

        if (ValidateUtil.isNotNull(agentAddressId)) {
            params.addBodyParameter("agentAddressId", agentAddressId);
        }
        // needInfo is always set to 1 in the add request. The modify methods never send this key.
        params.addBodyParameter("needInfo", "1");

        // The address parts are written to the log at error level under a fixed tag before
        // sending, including when some of them are empty.
        LogUtils.eTag("添加地址", province, city, country, county, address, address2, address3);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.MINE_USER_ADDRESS_ADD, params, callBack);
    }


    /**
     * 添加收货地址
     *
     * @param buyer          收件人
     * @param telephone      手机号
     * @param address        详情地址
     * @param address2       模糊地址
     * @param address3       地址类型
     * @param lng            经度
     * @param lat            纬度
     * @param province       省份
     * @param city           城市
     * @param county         区县
     * @param help           帮手
     * @param callBack
     */
    public static void getUserAddressAdd(String buyer, String telephone, String address, String address2, String address3,
                                         String lng, String lat, String province, String city,
                                         String county, String help, RequestCallBack<String> callBack) {
        // This overload passes empty shopId, remarks and agentAddressId to the 14-argument
        // overload, which adds four more empty strings. The call takes two hops to reach the
        // method that sends.
        getUserAddressAdd(buyer, telephone, address, address2, address3, lng, lat, province, city, county, help, "", "", "", callBack);
    }

    /**
     * 修改收货地址
     *
     * @param id
     * @param buyer
     * @param telephone
     * @param address
     * @param address2
     * @param address3
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param county
     * @param callBack
     */
    public static void getUserAddressModify(String id, String buyer, String telephone, String address, String address2,
                                            String address3, String lng, String lat, String province, String city, String county,
                                            RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // This 11-field overload is not part of the delegation chain. It sends every field with no
        // checks, has no optional keys, and sends address2 even when it matches address.
        params.addBodyParameter("id", id);
        params.addBodyParameter("buyer", buyer);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("address", address);
        params.addBodyParameter("address2", address2);
        params.addBodyParameter("address3", address3);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.MINE_USER_ADDRESS_MODIFY, params, callBack);
    }

    /**
     * 修改收货地址
     *
     * @param id
     * @param buyer
     * @param telephone
     * @param address
     * @param address2
     * @param address3
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param county
     * @param help
     * @param callBack
     */
    public static void getUserAddressModify(String id, String buyer, String telephone, String address, String address2,
                                            String address3, String lng, String lat, String province, String city, String county,
                                            String help, String shopId, String remarks, String agentAddressId, RequestCallBack<String> callBack) {
        // This overload passes empty strings for country, postCode, email and countryCode to the
        // full modify method. The shorter 12-argument overload reaches this one with empty shopId,
        // remarks and agentAddressId.
        getUserAddressModify(id, buyer, telephone, address, address2, address3, lng, lat, province, city, county, help, shopId, remarks, agentAddressId, "", "", "", "", callBack);
    }


    /**
     * 修改收货地址
     *
     * @param id
     * @param buyer
     * @param telephone
     * @param address
     * @param address2
     * @param address3
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param county
     * @param help
     * @param callBack
     * @param country
     * @param postCode
     * @param email
     * @param countryCode
     */
    public static void getUserAddressModify(String id, String buyer, String telephone, String address, String address2,
                                            String address3, String lng, String lat, String province, String city, String county,
                                            String help, String shopId, String remarks, String agentAddressId, String country, String postCode,
                                            String email, String countryCode, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("buyer", buyer);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("address", address);
        // Here address2 is always sent as given. The full modify path does not compare it with
        // address the way the add path does.
        params.addBodyParameter("address2", address2);
        params.addBodyParameter("address3", address3);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        ValidateUtil.isNotNull("0");
        ValidateUtil.isNotNull("0");
        // As in the add path, remarks is sent as extra2, postCode as deputy, and the other
        // optional keys only when ValidateUtil.isNotNull accepts them.
        if (ValidateUtil.isNotNull(remarks)) {
            params.addBodyParameter("extra2", remarks);
        }
        if (ValidateUtil.isNotNull(countryCode)) {
            params.addBodyParameter("countryCode", countryCode);
        }

        if (ValidateUtil.isNotNull(shopId)) {
            params.addBodyParameter("shopId", shopId);
        }
        if (ValidateUtil.isNotNull(agentAddressId)) {
            params.addBodyParameter("agentAddressId", agentAddressId);
        }
        if (ValidateUtil.isNotNull(country)) {
            params.addBodyParameter("country", country);
        }
        if (ValidateUtil.isNotNull(postCode)) {
            params.addBodyParameter("deputy", postCode);
        }
        // email is checked with ValidateUtil.isNotNull, as the other optional fields are. The
        // empty string passed by the shorter overloads is therefore left out.
        if (ValidateUtil.isNotNull(email)) {
            params.addBodyParameter("email", email);
        }

        // The same address parts as in the add path are logged at error level, under the modify
        // tag.
        LogUtils.eTag("修改地址", province, city, country, county, address, address2, address3);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.MINE_USER_ADDRESS_MODIFY, params, callBack);
    }


    /**
     * 修改收货地址
     *
     * @param id
     * @param buyer
     * @param telephone
     * @param address
     * @param address2
     * @param address3
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param county
     * @param help
     * @param callBack
     */
    public static void getUserAddressModify(String id, String buyer, String telephone, String address, String address2,
                                            String address3, String lng, String lat, String province, String city, String county,
                                            String help, RequestCallBack<String> callBack) {
        // This overload passes empty shopId, remarks and agentAddressId to the 15-argument
        // overload. That overload then adds four more empty strings before the full modify method
        // builds the request.
        getUserAddressModify(id, buyer, telephone, address, address2, address3, lng, lat, province, city, county, help, "", "", "", callBack);
    }

    /**
     * 删除收货地址
     *
     * @param id
     * @param callBack
     */
    public static void getUserAddressDelete(String id, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("id", id);
        // A single delete sends only id. The batch variant posts to the same endpoint with a
        // different body.
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.MINE_USER_ADDRESS_DELETE, params, callBack);
    }


    /**
     * 批量删除收货地址
     *
     * @param id
     * @param callBack
     */
    public static void getUserAddressDeleteBatch(String id, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        // The batch delete posts to the single-delete endpoint with id sent empty and the
        // selection in ids. The ids string is passed on as the caller formatted it.
        params.addBodyParameter("id", "");
        params.addBodyParameter("ids", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.MINE_USER_ADDRESS_DELETE, params, callBack);
    }


    /**
     * 修改订单地址
     * @param orderNo
     * @param id
     * @param callBack
     */
    public static void changeOrderAddress(String orderNo, String id, RequestCallBack<String> callBack) {
        HttpUtils httpUtils = MyApplication.getHttpUtilsInstance();
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("orderNo", orderNo);
        // The address id argument is sent under the key toId, next to the order number whose
        // address is being changed.
        params.addBodyParameter("toId", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiCommonConstants.CHANGE_ORDER_ADDRESS, params, callBack);
    }
}
