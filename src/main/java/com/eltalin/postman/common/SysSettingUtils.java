/*
 * Copies server configuration into local preferences through SharePreferenceMethodUtils, where the
 * rest of the app reads it back. getSetting maps the fixed fields of one info object.
 * getSettingMobile walks a list of code/value items and dispatches on the code string; some items
 * also start IM or post EventBus events that tell listeners to reread what was just stored.
 * getSysApiVersion caches the server's API version string, and isOverVersion later compares that
 * cached string with a given version, returning false while nothing has been stored. Responses
 * arrive asynchronously in the callbacks, and a request failure leaves earlier stored values as
 * they were.
 */
package com.eltalin.postman.common;

import android.content.Context;
import android.text.TextUtils;

import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.bean.SettingsBean;
import com.eltalin.bdsh.bean.SettingsMobileBean;
import com.eltalin.bdsh.postman.bean.SysApiVersionBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

//全局参数设置工具
public class SysSettingUtils {

    /**
     * Fetches the general settings and stores each field of the info object. It then posts
     * SYS_SETTINGS_LOAD so subscribers can reread the preferences. The method returns at once; the
     * work happens when MineActions invokes the callback.
     */
    public static void getSetting(Context context) {
        SharePreferenceUtils spu = new SharePreferenceUtils(context);
        MineActions.getSettings(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                // An empty response ends the callback before parsing, so no SYS_SETTINGS_LOAD
                // event is posted for it.
                if (stringResponseInfo == null) return;
                if (stringResponseInfo.result == null) return;
                // The catch below is empty, so a parse error or any exception while storing ends
                // the callback silently. Values stored before the failing step stay stored, and
                // the event is not posted.
                try {
                    SettingsBean bean = new Gson().fromJson(stringResponseInfo.result, SettingsBean.class);
                    if (bean == null) return;
                    // Only status 1 stores anything. Any other status skips storage but still
                    // falls through to the event post below.
                    if (1 == bean.getStatus()) {
                        // A missing info object stores nothing, yet the event is still posted.
                        if (bean.getInfo() != null) {
                            SharePreferenceMethodUtils.putIsShowZheKouTip(bean.getInfo().isShowZhekouTip);
                            SharePreferenceMethodUtils.putIsNewVersionPage(bean.getInfo().isNewVersionPage);
                            SharePreferenceMethodUtils.putUseOriginalMaterial(bean.getInfo().useOriginalMaterial);
                            SharePreferenceMethodUtils.putIsOpenIntegral(bean.getInfo().isOpenIntegral);
                            SharePreferenceMethodUtils.putUrgentDeliveryPrice(bean.getInfo().urgentDeliveryPrice);
                            // Concatenating with an empty string stores the exchange rate in text
                            // form rather than as a number.
                            SharePreferenceMethodUtils.putExchangeRate(bean.getInfo().exchangeRate + "");

                            //奖惩模式 0：关 1：开
                            SharePreferenceMethodUtils.putAwardAndSaleModel(bean.getInfo().awardAndSaleModel);
                            //是否有批量打包取订单 0：无 1：有
                            SharePreferenceMethodUtils.putHasOrder(bean.getInfo().hasOrder);
                            //模式 0:百度配送范围 1:免填配送范围（中心点在商家经纬度处 固定配送范围半径）
                            SharePreferenceMethodUtils.putDeliveryRange(bean.getInfo().deliveryRange);
                            //销量字段是否返回利润显示（true: 返回 false:不返回  默认false）
                            SharePreferenceMethodUtils.putSellCountType(bean.getInfo().sellCountType);
                            //用户是否开启该状态（true: 开启 false:关闭  默认true）
                            SharePreferenceMethodUtils.putIsAutoZheKouGood(bean.getInfo().isAutoZhekouGood);
                            //市场活动是否显示货到付款标签(true: 显示 false:不显示  默认true)
                            SharePreferenceMethodUtils.putIsCashOnDelivery(bean.getInfo().isCashOnDelivery);
                            //商家订单跑腿费类型 0订单金额 1配送时长  默认为订单金额
                            SharePreferenceMethodUtils.putShopDeliveryPriceType(bean.getInfo().shopDeliveryPriceType);
                            //币种单位(默认为empty)综管里固定的singleUnit
                            SharePreferenceMethodUtils.putCurrencyUnit(bean.getInfo().currencyUnit);
                            //门头灯刷新间隔(单位:秒)
                            SharePreferenceMethodUtils.putDoorRefreshTime(bean.getInfo().doorRefreshTime);

                            /*****************************骑手相关设置*/
                            //跑男必须验证身份才能跑腿 0:不需要 1:需要(默认需要)
                            SharePreferenceMethodUtils.putPostManMustVerify(bean.getInfo().postmanMustVerify);
                            //跑男必须刷脸验证才能跑腿 0:不需要 1:需要(默认需要)
                            SharePreferenceMethodUtils.putPostManMustVerifyFace(bean.getInfo().postmanMustVerifyFace);
                            //骑手必须缴纳押金才能跑腿 0:不需要 1:需要(默认需要)
                            SharePreferenceMethodUtils.putPostManMustDeposit(bean.getInfo().postmanMustDeposit);
                            //是否跑男确认送达 0:否 1:是(默认需要)
                            SharePreferenceMethodUtils.putHasPostManFinishConfirm(bean.getInfo().hasPsFinishConfirm);
                            //用户多倍送金额 (默认1)
                            SharePreferenceMethodUtils.putMultipleOfHundred(bean.getInfo().userMultipleOfHundred);
                            //跑男新订单排序 0、按送达到今时间  1、按配送距离
                            SharePreferenceMethodUtils.putPostManNewOrderSort(bean.getInfo().postmanNewOrderSort);
                            //定制版系统类型
                            SharePreferenceMethodUtils.putCustomSystemType(bean.getInfo().customSystemType);
                            //预计送达时间包括骑行时间  0、否 1、是  默认否
                            SharePreferenceMethodUtils.putIsRedingDistance(bean.getInfo().isRidingDistance == null ? 0 : bean.getInfo().isRidingDistance);

                            //跑男一天拨打商家电话此时 默认0表示一直拨打
                            SharePreferenceMethodUtils.putSmsEncryptionTimes(ValidateUtil.isNotNull(bean.getInfo().smsEncryptionTimes) ? bean.getInfo().smsEncryptionTimes : "0");
                            //广场里海量商家订单号模式  0 自定义 1 时间日期+流水号 2 年月日+流水号  默认0
                            SharePreferenceMethodUtils.putUseSquareShopPerDayNo(ValidateUtil.isNotNull(bean.getInfo().useSquareShopPerDayNo) ? bean.getInfo().useSquareShopPerDayNo : "0");

                        }
                    }
                    // This sits outside the status and info checks. Listeners therefore get
                    // SYS_SETTINGS_LOAD whenever a bean was parsed, even if nothing was stored. A
                    // null bean, an empty response or an exception skips it.
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.SYS_SETTINGS_LOAD));
                } catch (Exception e) {
                }
            }

            // A failed request is ignored. Nothing is stored and no event is posted, so listeners
            // waiting for SYS_SETTINGS_LOAD hear nothing.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Fetches the per-item mobile settings list, stores each known code, then posts event 98.
     * A malformed body ends the callback without storing anything or posting an event.
     */
    public static void getSettingMobile(Context context) {
        SharePreferenceUtils spu = new SharePreferenceUtils(context);
        MineActions.getSettingsMobile(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                if (stringResponseInfo == null) return;
                if (stringResponseInfo.result == null) return;
                // Logs the raw body with a fixed prefix before parsing, so the log shows malformed
                // bodies too.
                sysCommon.print("\u83b7\u53d6\u7cfb\u7edf\u8bbe\u7f6e(\u624b\u673a)" + stringResponseInfo.result.toString());
                // A malformed body ends the callback. Nothing is stored and no event is posted.
                SettingsMobileBean settingsMobileBean;
                try {
                    // Gson reports bad JSON with JsonSyntaxException, a subclass of
                    // JsonParseException, so the catch below covers it.
                    settingsMobileBean = new Gson().fromJson(stringResponseInfo.result, SettingsMobileBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Unlike getSetting, a null bean or a status other than 1 posts no event at all.
                if (settingsMobileBean != null) {
                    if (1 == settingsMobileBean.getStatus()) {
                        // If ValidateUtil.isAbsList rejects the data list, the loop is skipped.
                        // SYS_SETTINGS_MOBILE_LOAD is still posted, with no preferences changed.
                        if (ValidateUtil.isAbsList(settingsMobileBean.getData())) {
                            for (int i = 0; i < settingsMobileBean.getData().size(); i++) {
                                SettingsMobileBean.DataBean data = settingsMobileBean.getData().get(i);
                                // Null entries in the list are skipped, so one bad entry does not
                                // stop the rest.
                                if (data == null) continue;
                                // val is the item value with null or empty turned into an empty
                                // string. Only the isShowInternational case uses it; the other
                                // cases pass data.getVal() as it came, null included.
                                String val = "";
                                if (!TextUtils.isEmpty(data.getVal())) {
                                    val = data.getVal();
                                }
                                // Codes match exactly and are case-sensitive. Unlisted codes are
                                // ignored. If the list repeats a code, the later entry overwrites
                                // the earlier one, because the list is walked in order.
                                switch (data.getCode()) {
                                    case "postmanHasTelCodeLogin": {
                                        SharePreferenceMethodUtils.putPostmanHasTelCodeLogin(data.getVal());
                                        break;
                                    }
                                    case "postManRate": {
                                        SharePreferenceMethodUtils.putPostManRate(data.getVal());
                                        break;
                                    }
                                    case "Oneclickdelivery": {
                                        SharePreferenceMethodUtils.putOneclickdelivery(data.getVal());
                                        break;
                                    }
                                    case "hasOrderSetting": {
                                        SharePreferenceMethodUtils.putHasOrderSetting(data.getVal());
                                        break;
                                    }
                                    case "customSystemType": {   //定制化系统类型
                                        // getSetting stores customSystemType as well. Whichever of
                                        // the two callbacks runs last decides the stored value.
                                        SharePreferenceMethodUtils.putCustomSystemType(data.getVal());
                                        break;
                                    }
                                    case "hideRiderRanking": {   //隐藏骑手排行榜 ok
                                        try {
                                            // A value that is not a number throws
                                            // NumberFormatException. The exception is swallowed,
                                            // so the previously stored ranking flag stays in
                                            // place.
                                            SharePreferenceMethodUtils.putHideRiderRanking(Integer.parseInt(data.getVal()));
                                        } catch (NumberFormatException e) {
                                        }
                                        break;
                                    }
                                    case "postmanCanEditUserName": {   //骑手版是否可以保存跑男的昵称  ok
                                        SharePreferenceMethodUtils.putPostmanCanEditUserName(data.getVal());
                                        break;
                                    }
                                    case "isShowInternational": {   //是否显示国际语言  ok
                                        // A null or empty value is stored as an empty string. The
                                        // item's note is stored as the international language
                                        // setting.
                                        SharePreferenceMethodUtils.putIsShowInternational(val);
                                        SharePreferenceMethodUtils.putInternationalLanguage(data.getNote());
                                        break;
                                    }
                                    case "hasManyPacket": {   //跑腿是否有多件补寄功能  0否 1是
                                        SharePreferenceMethodUtils.putHasManyPacket(data.getVal());
                                        break;
                                    }
                                    case "postmanHasScanConfirmDelivery": {   //骑手是否有扫描确认送达功能  ok
                                        SharePreferenceMethodUtils.putPostmanHasScanConfirmDelivery(data.getVal());
                                        break;
                                    }
                                    case "psCanSeeVerifyCode": {   //骑手是否可以看到商家订单的验证码 0 否  1是  ok
                                        SharePreferenceMethodUtils.putPsCanSeeVerifyCode(data.getVal());
                                        break;
                                    }
                                    case "postManNewVersion": {   //跑男版是否是新版
                                        SharePreferenceMethodUtils.putPostManNewVersion(data.getVal());
                                        break;
                                    }
                                    case "isOrderAlwaysRinging": {   //跑腿是否订单提醒一直响
                                        SharePreferenceMethodUtils.IsOrderAlwaysRingRing(data.getVal());
                                        break;
                                    }
                                    case "isVerifyPassword": {   //是否开启操作验证密码
                                        SharePreferenceMethodUtils.putIsVerifyPassword(data.getVal());
                                        break;
                                    }
                                    case "hasShopPaotui": {   //跑腿是否有商家跑腿模块 ok
                                        SharePreferenceMethodUtils.putHasShopPaotui(data.getVal());
                                        break;
                                    }
                                    case "PostManHasScanOrder": {   //跑男端是否有 扫一扫功能
                                        SharePreferenceMethodUtils.putPostManHasScanOrder(data.getVal());
                                        break;
                                    }
                                    case "hasIconManager": {   //是否给商家设置图标  ok
                                        SharePreferenceMethodUtils.putHasIconManager(data.getVal());
                                        break;
                                    }
                                    case "hasHXChart": {   //是否有聊天，开启且尚未初始化时初始化IM
                                        // The flag and the IM app id are stored first, taken from
                                        // the value and the note.
                                        SharePreferenceMethodUtils.putHasHxChat(data.getVal());
                                        SharePreferenceMethodUtils.putTXIMAppId(data.getNote());
                                        // IM is started only when all four checks hold. The stored
                                        // init flag must be empty or "0", the value must be "1",
                                        // and the note, used as the app id, must be non-empty.
                                        // Example: with flag "0", value "1" and a non-empty note,
                                        // initTXIM runs. With flag "1", or value "0", it does not.
                                        String txim_init_success = SharePreferenceMethodUtils.getTXIMInitSuccess();
                                        if ((ValidateUtil.isNull(txim_init_success) || txim_init_success.equals("0")) && ValidateUtil.isNotNull(data.getVal()) && data.getVal().equals("1") && ValidateUtil.isNotNull(data.getNote())) {
                                            MyApplication.getInstance().initTXIM();
                                        }
                                        break;
                                    }
                                    case "hasPostmanLicense": {   //骑手版是否有执照选项 ok
                                        SharePreferenceMethodUtils.putHasPostmanLicense(data.getVal());
                                        break;
                                    }
                                    case "setDefaultAreaCode": {   //设置默认区号 ok
                                        try {
                                            // As with the other numeric codes, a non-numeric area
                                            // code is ignored and the old one kept.
                                            SharePreferenceMethodUtils.putSetDefaultAreaCode(Integer.valueOf(data.getVal()));
                                        } catch (NumberFormatException e) {
                                        }
                                        break;
                                    }
                                    case "postManMinePageHasProtocolEntry": {   //跑男我的页面是否有入驻页入口 ok
                                        SharePreferenceMethodUtils.putPostManMinePageHasProtocolEntry(data.getVal());
                                        // The value is stored before GET_XIEYI_PARAMS is posted,
                                        // so a subscriber reading the preference on that event
                                        // sees the new value.
                                        EventBus.getDefault().post(new CommonEvent(CommonEventKey.GET_XIEYI_PARAMS));
                                        break;
                                    }
                                    case "postmanHasRegister": {   //骑手版是否有注册按钮 ok
                                        SharePreferenceMethodUtils.putPostManHasRegister(data.getVal());
                                        break;
                                    }
                                    case "postmanMinePageStyle": {   //骑手版我的页面风格 ok
                                        SharePreferenceMethodUtils.putMinePageStyleVersion(data.getVal());
                                        break;
                                    }
                                    case "postManIsHaveFloatWindow": {   //跑男版查单是否有悬浮窗 ok
                                        SharePreferenceMethodUtils.putPostManIsHaveFloatWindow(data.getVal());
                                        // Storing first and then posting GET_FLOATWINDOW_PARAMS
                                        // lets subscribers read the updated float-window flag.
                                        EventBus.getDefault().post(new CommonEvent(CommonEventKey.GET_FLOATWINDOW_PARAMS));
                                        break;
                                    }
                                    case "setTransferOrderInfo": {   //设置配送项目中的接单规则 ok
                                        SharePreferenceMethodUtils.putSetTransferOrderInfo(data.getVal());
                                        break;
                                    }
                                    case "hasLaiDanTextTrip": {   //是否包含来单提醒文本
                                        SharePreferenceMethodUtils.putHasLaiDanTextTrip(data.getVal());
                                        break;
                                    }
                                    case "postManHasSearchInTransferOrderList": {   //骑手版转单请求列表是否有搜索框
                                        SharePreferenceMethodUtils.putPostManHasSearchInTransferOrderList(data.getVal());
                                        break;
                                    }
                                    case "shopWalletPopHasWx": {   //商家钱包充值是否有微信
                                        SharePreferenceMethodUtils.putShopWalletPopHasWx(data.getVal());
                                        break;
                                    }
                                    case "shopWalletPopHasAli": {   //商家钱包充值是否有支付宝
                                        SharePreferenceMethodUtils.putShopWalletPopHasAli(data.getVal());
                                        break;
                                    }
                                    case "shopWalletPopHasCard": {   //商家钱包充值是否有银行卡
                                        SharePreferenceMethodUtils.putShopWalletPopHasCard(data.getVal());
                                        break;
                                    }
                                    case "psHasShopOrderMerge": {   //跑腿端是否有 商家订单合并
                                        SharePreferenceMethodUtils.putPsHasShopOrderMerge(data.getVal());
                                        break;
                                    }
                                    case "playSystemSoundCount": {   //刷新数播放系统提示音次数
                                        try {
                                            // Parsing happens before either write. A non-numeric
                                            // value therefore leaves both
                                            // sysCommonV2.sysCountTotal and the stored count
                                            // unchanged. Example: "3" sets both to 3, while "x"
                                            // changes neither.
                                            sysCommonV2.sysCountTotal = Integer.parseInt(data.getVal());
                                            SharePreferenceMethodUtils.putPlaySystemSoundCount(Integer.parseInt(data.getVal()));
                                        } catch (Exception e) {
                                        }
                                        break;
                                    }
                                    case "postmanHasWallet": {   //跑男是否开通了钱包模式 0没开通 1开通
                                        // The postmanHasWallet value goes through
                                        // putPostmanRankingPrice. WebViewUtils.openRankingList
                                        // reads it back with getPostmanRankingPrice to build the
                                        // blankPeisong parameter.
                                        SharePreferenceMethodUtils.putPostmanRankingPrice(data.getVal());
                                        break;
                                    }
                                    case "useLineCarStyle": {   //路线车的 车辆样式
                                        try {
                                            SharePreferenceMethodUtils.putUseLineCarStyle(Integer.parseInt(data.getVal()));
                                        } catch (NumberFormatException e) {
                                        }
                                        break;
                                    }
                                    case "postmanCanSeeUserInfo": {   //骑手是否可以看到收货手机号码 0否 1是
                                        // A null value stores nothing and keeps the previous
                                        // setting. Otherwise the text is parsed to an int before
                                        // storing.
                                        if (data.getVal() != null)
                                            SharePreferenceMethodUtils.putPostManCanSeeUserInfo(Integer.parseInt(data.getVal()));
                                        break;
                                    }
                                    case "isVerificationPostmanArrivals": {   //商家是否有 骑手到达店铺报备 0、否 1、赋值打钩 2、强制弹出
                                        SharePreferenceMethodUtils.putPostmanArrivals(data.getVal());
                                        // The value carries the arrival-report mode and the note
                                        // carries the distance, stored separately.
                                        SharePreferenceMethodUtils.putPostmanArrivalsDistance(data.getNote());
                                        break;
                                    }
                                    case "hasPsRefundOrderList": {   //骑手是否可以看到退款单的列表
                                        SharePreferenceMethodUtils.putHasPsRefundOrderList(data.getVal());
                                        break;
                                    }
                                    case "postmanHasOrderSearch": {   //骑手版是否有搜索功能
                                        SharePreferenceMethodUtils.putPostManHasOrderSearch(data.getVal());
                                        break;
                                    }
                                    case "isPsTimeChoicePeriod": {   //跑腿时间段选择(开关)
                                        SharePreferenceMethodUtils.putIsPsTimeChoicePeriod(data.getVal());
                                        break;
                                    }
                                    case "hasPostmanWithdrawTrip": {   //跑男提现提示(开关及提示内容)
                                        SharePreferenceMethodUtils.putHasPostmanWithdrawTrip(data.getVal());
                                        // The note holds the withdrawal prompt text that goes with
                                        // the on/off value.
                                        SharePreferenceMethodUtils.putPostmanWithdrawTrip(data.getNote());
                                        break;
                                    }
                                    case "postmanRankingPhome": {   //骑手排行榜时候需要填写手机号  0、不需要 1、需要
                                        SharePreferenceMethodUtils.putPostmanRankingPhone(data.getVal());
                                        break;
                                    }
                                    case "isShopGroup": {   //商家是否服务商 0 否 1是
                                        SharePreferenceMethodUtils.putIsShopGroup(data.getVal());
                                        break;
                                    }
                                }

                            }

                        }
                        // Posted after the whole list is handled, so subscribers see all stored
                        // values at once. It is not reached if an entry throws out of the loop.
                        EventBus.getDefault().post(new CommonEvent(CommonEventKey.SYS_SETTINGS_MOBILE_LOAD));
                    }
                }
            }

            // Failures are ignored, so no SYS_SETTINGS_MOBILE_LOAD is posted and earlier stored
            // values remain.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }


    /**
     * Fetches and caches the server API version that isOverVersion compares against. A successful
     * response with status 1 and a non-null info overwrites the cached value.
     */
    public static void getSysApiVersion(Context context) {
        SharePreferenceUtils spu = new SharePreferenceUtils(context);
        MineActions.getSysApiVersion(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                if (stringResponseInfo == null) return;
                if (stringResponseInfo.result == null) return;
                // There is no try/catch here, unlike the other two fetchers.
                SysApiVersionBean bean = new Gson().fromJson(stringResponseInfo.result, SysApiVersionBean.class);
                if (bean == null) return;
                if (1 == bean.getStatus()) {
                    if (bean.getInfo() != null) {
                        // The string form of info is what gets stored. isOverVersion later splits
                        // it on dots, so it is expected to look like "2.1.0".
                        SharePreferenceMethodUtils.putSysApiVersion(bean.getInfo().toString());
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure only writes a fixed log message. The cached version is left as it was.
                sysCommon.print("\u83b7\u53d6\u7cfb\u7edf\u8bbe\u7f6e(\u624b\u673a)");
            }
        });
    }

    /**
     * Walks the cached version and the argument segment by segment. It returns true as soon as a
     * cached segment is larger, false as soon as one is smaller, and true when the cached version
     * has a segment the argument lacks. It
     * returns false when either string is empty. Example: cached "2.1" against "2.0" gives 0 at
     * index 0, then 1 > 0 at index 1, so true. "2.0.1" against "2.0" is true. "2.0" against "2.0"
     * is false.
     */
    public static boolean isOverVersion(Context context, String version) {
        // An empty argument or an empty cache means no comparison is possible, and false is
        // returned.
        if (ValidateUtil.isNull(version)) return false;
        String sysApiVersion = SharePreferenceMethodUtils.getSysApiVersion();
        if (ValidateUtil.isNull(sysApiVersion)) return false;
        // The dot is escaped because split takes a regular expression. An unescaped "." would
        // match every character and leave no segments. split also drops trailing empty strings, so
        // "2.0." gives two segments.
        String[] sysSplit = sysApiVersion.split("\\" + ".");
        String[] remoteSplit = version.split("\\" + ".");
        if (sysSplit != null && sysSplit.length > 0 && remoteSplit != null && remoteSplit.length > 0) {
            // The loop runs over the cached segments only. When the cached version is shorter and
            // all shared segments are equal, the loop ends and false is returned. Example: cached
            // "2.0" against "2.0.1" gives false.
            for (int i = 0; i < sysSplit.length; i++) {
                // Empty cached segments, such as the middle one of "1..2", are skipped rather than
                // compared.
                if (ValidateUtil.isNull(sysSplit[i])) continue;
                // An empty segment in the argument at this position also counts as the cached
                // version being higher.
                if (i >= remoteSplit.length || ValidateUtil.isNull(remoteSplit[i])) return true;
                // Segments are compared as integers, not as text, so "10" beats "9". A segment
                // that is not a number makes parseInt throw NumberFormatException, which this
                // method does not catch.
                if (Integer.parseInt(sysSplit[i]) - Integer.parseInt(remoteSplit[i]) > 0) return true;
                if (Integer.parseInt(sysSplit[i]) - Integer.parseInt(remoteSplit[i]) < 0) return false;
            }
        }
        return false;
    }

}
