/*
 * Keeps one SharePreferenceUtils instance in a static field and exposes static put/get pairs, each
 * tied to one fixed key string, for app settings, feature switches, account details, location and
 * language. initSharePreferenceUtils must run with a Context before any write takes effect. Until
 * then, every put is silently dropped and every get returns the fallback in its else branch. That
 * fallback matches the default handed to the storage getter, so an unset key and an uninitialised
 * store read the same. Values are stored as String, int or boolean, and Integer parameters or
 * returns are boxed around the int calls. Saving a language also sets the "ischangelanguage"
 * marker, and two getters read the same "sameLanguage" key.
 */
package com.eltalin.postman.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;

/**
 * Every member is static, so all callers share one storage handle and one key namespace without
 * creating an instance.
 */
public class SharePreferenceMethodUtils {
    /**
     * Stays null until initSharePreferenceUtils assigns it. There is no lazy creation, so the null
     * check in isNotNull decides whether any accessor touches storage at all.
     */
    private static SharePreferenceUtils sharePreferenceUtils;


    /**
     * Each call builds a new wrapper and replaces the old one, so later reads and writes go
     * through whichever Context was passed last. It must run before any put is expected to
     * persist.
     */
    public static void initSharePreferenceUtils(Context context) {
        sharePreferenceUtils = new SharePreferenceUtils(context);
    }

    /**
     * This is the single guard each accessor checks. A false result turns puts into no-ops and
     * makes gets return their hard-coded fallback.
     */
    public static boolean isNotNull() {
        return null != sharePreferenceUtils;
    }

    //我的菜单页选择
    public static void putMinePageStyleVersion(String flag) {
        // Before init the value is discarded with no error and no queueing, so a later read still
        // yields "1".
        if (isNotNull())
            sharePreferenceUtils.putString("postmanMinePageStyle", flag);
    }

    /**
     * The fallback "1" appears twice, as the storage default and in the else branch. They must
     * change together, or an unset key would read differently before and after init.
     */
    public static String getMinePageStyleVersion() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanMinePageStyle", "1");
        else
            return "1";
    }


    //骑手是否注册
    public static void putPostManHasRegister(String flag) {
        // The flag is kept as text, so callers compare strings such as "0" rather than booleans.
        if (isNotNull())
            sharePreferenceUtils.putString("postmanHasRegister", flag);
    }

    /**
     * Returns "0" both when the key was never written and when the store is not initialised.
     */
    public static String getPostManHasRegister() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanHasRegister", "0");
        else
            return "0";
    }

    //是否显示 需要开启悬浮窗dialog
    public static void putIsShowFloatWindowDialog(boolean flag) {
        // This flag is stored through putBoolean, unlike the string flags above it.
        if (isNotNull())
            sharePreferenceUtils.putBoolean("IsShowFloatWindowDialog", flag);
    }

    /**
     * The one-argument getBoolean is used here, so the result for an absent key is whatever that
     * overload picks. Only the pre-init branch is pinned to false.
     */
    public static boolean getIsShowFloatWindowDialog() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("IsShowFloatWindowDialog");
        else
            return false;
    }

    //是否显示 需要开启[定位始终允许]dialog
    public static void putIsShowLocationDialog(boolean flag) {
        // This write goes to "IsShowLocationDialog", which is separate from the back-location key
        // below.
        if (isNotNull())
            sharePreferenceUtils.putBoolean("IsShowLocationDialog", flag);
    }

    /**
     * Reads the one-argument boolean overload, and returns false before init.
     */
    public static boolean getIsShowLocationDialog() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("IsShowLocationDialog");
        else
            return false;
    }

    //是否显示 需要开启[定位始终允许]dialog
    public static void putIsShowBackLocationDialog(boolean flag) {
        // Uses its own key, "IsShowBackLocationDialog", although its description matches the
        // location flag above. The two flags are therefore set and read independently.
        if (isNotNull())
            sharePreferenceUtils.putBoolean("IsShowBackLocationDialog", flag);
    }

    /**
     * Same pattern as the other dialog flags: one-argument getBoolean after init, false before it.
     */
    public static boolean getIsShowBackLocationDialog() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("IsShowBackLocationDialog");
        else
            return false;
    }

    //有多件送
    public static void putHasManyPacket(String flag) {
        // The value is written under "hasManyPacket" as the exact string passed in.
        if (isNotNull())
            sharePreferenceUtils.putString("hasManyPacket", flag);
    }

    /**
     * Yields "0" when nothing was stored or the store is uninitialised.
     */
    public static String getHasManyPacket() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasManyPacket", "0");
        else
            return "0";
    }

    //使用广场每日都使用免费领名额功能
    public static void putUseSquareShopPerDayNo(String flag) {
        // The write is silently skipped when the store has not been initialised.
        if (isNotNull())
            sharePreferenceUtils.putString("useSquareShopPerDayNo", flag);
    }

    /**
     * The default "0" is used for both the missing-key and pre-init cases.
     */
    public static String getUseSquareShopPerDayNo() {
        if (isNotNull())
            return sharePreferenceUtils.getString("useSquareShopPerDayNo", "0");
        else
            return "0";
    }

    //是连锁店
    public static void putIsShopGroup(String flag) {
        // Stored as text under "isShopGroup".
        if (isNotNull())
            sharePreferenceUtils.putString("isShopGroup", flag);
    }

    /**
     * Returns "0" when unset, matching the else branch.
     */
    public static String getIsShopGroup() {
        if (isNotNull())
            return sharePreferenceUtils.getString("isShopGroup", "0");
        else
            return "0";
    }

    //一键送达
    public static void putOneclickdelivery(String flag) {
        // The key keeps its capital O, "Oneclickdelivery". The getter below uses the identical
        // string, and any mismatch would make reads miss writes.
        if (isNotNull())
            sharePreferenceUtils.putString("Oneclickdelivery", flag);
    }

    /**
     * Defaults to "0" when absent or before init.
     */
    public static String getOneclickdelivery() {
        if (isNotNull())
            return sharePreferenceUtils.getString("Oneclickdelivery", "0");
        else
            return "0";
    }

    //骑手是否有同店合单的权限
    public static String getPsHasShopOrderMerge() {
        // The getter sits before its setter here. Both use "psHasShopOrderMerge", and an unset key
        // reads as "0".
        if (isNotNull())
            return sharePreferenceUtils.getString("psHasShopOrderMerge", "0");
        else
            return "0";
    }

    //骑手是否有同店合单的权限
    public static void putPsHasShopOrderMerge(String flag) {
        // Writes the same key the getter above reads.
        if (isNotNull())
            sharePreferenceUtils.putString("psHasShopOrderMerge", flag);
    }

    //骑手是否可以看核销码
    public static String getPsCanSeeVerifyCode() {
        // The default here is "1", unlike the "0" of the merge flag above, so an unset key reads
        // as "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("psCanSeeVerifyCode", "1");
        else
            return "1";
    }

    //骑手是否可以看核销码
    public static void putPsCanSeeVerifyCode(String flag) {
        // Overwrites any earlier value under "psCanSeeVerifyCode".
        if (isNotNull())
            sharePreferenceUtils.putString("psCanSeeVerifyCode", flag);
    }

    //骑手是否可以看退款单
    public static void putHasPsRefundOrderList(String flag) {
        // Stored under "hasPsRefundOrderList".
        if (isNotNull())
            sharePreferenceUtils.putString("hasPsRefundOrderList", flag);
    }

    /**
     * Returns "0" until a value is written.
     */
    public static String getHasPsRefundOrderList() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasPsRefundOrderList", "0");
        else
            return "0";
    }

    //骑手是否开启了环信聊天功能
    public static void putHasHxChat(String hasHXChart) {
        // The parameter and the key are both spelled hasHXChart while the method names say HxChat.
        // Only the key string matters to storage.
        if (isNotNull())
            sharePreferenceUtils.putString("hasHXChart", hasHXChart);
    }

    /**
     * Reads "hasHXChart" with the default "0".
     */
    public static String getHasHxChat() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasHXChart", "0");
        else
            return "0";
    }

    //腾讯即时通信的AppId
    public static void putTXIMAppId(String hasHXChart) {
        // The parameter reuses the name hasHXChart, but the value lands under "txImAppid".
        if (isNotNull())
            sharePreferenceUtils.putString("txImAppid", hasHXChart);
    }

    /**
     * Empty string when unset or uninitialised, so an isEmpty() check tells callers that no id was
     * saved.
     */
    public static String getTXIMAppId() {
        if (isNotNull())
            return sharePreferenceUtils.getString("txImAppid", "");
        else
            return "";
    }

    //刷新检查标记
    public static void putCheckRefreshInfo(String txImAppid) {
        // The parameter is named txImAppid, but the value is stored under "checkRefreshFlag".
        if (isNotNull())
            sharePreferenceUtils.putString("checkRefreshFlag", txImAppid);
    }

    /**
     * Returns "" rather than "0" when nothing was stored.
     */
    public static String getCheckRefreshInfo() {
        if (isNotNull())
            return sharePreferenceUtils.getString("checkRefreshFlag", "");
        else
            return "";
    }

    //腾讯即时通信 初始化是否成功
    public static void putTXIMInitSuccess(String flag) {
        // Kept as text under "txImInitsuccess".
        if (isNotNull())
            sharePreferenceUtils.putString("txImInitsuccess", flag);
    }

    /**
     * Defaults to "0" both before init and when unset.
     */
    public static String getTXIMInitSuccess() {
        if (isNotNull())
            return sharePreferenceUtils.getString("txImInitsuccess", "0");
        else
            return "0";
    }

    //配送订单设置界面 是否开启了跑腿代取的修改
    public static void putHasOrderSetting(String flag) {
        // Written under "hasOrderSetting".
        if (isNotNull())
            sharePreferenceUtils.putString("hasOrderSetting", flag);
    }

    /**
     * Reads "hasOrderSetting", giving "0" when absent.
     */
    public static String getHasOrderSetting() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasOrderSetting", "0");
        else
            return "0";
    }

    //新订单是否一直响
    public static void IsOrderAlwaysRingRing(String flag) {
        // This setter lacks the put prefix. It pairs with getIsOrderAlwaysRingRing through the key
        // "isOrderAlwaysRinging".
        if (isNotNull())
            sharePreferenceUtils.putString("isOrderAlwaysRinging", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getIsOrderAlwaysRingRing() {
        if (isNotNull())
            return sharePreferenceUtils.getString("isOrderAlwaysRinging", "0");
        else
            return "0";
    }


    //播放系统的声音数量
    public static void putPlaySystemSoundCount(int count) {
        // Stored with putInt, so the value round-trips as a number. For example, writing 3 makes
        // the getter return 3, and before init the getter returns 0.
        if (isNotNull())
            sharePreferenceUtils.putInt("playSystemSoundCount", count);
    }

    /**
     * Gives 0 when the key is absent or the store is not ready.
     */
    public static int getPlaySystemSoundCount() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("playSystemSoundCount", 0);
        else
            return 0;
    }

    //是否显示折扣价格提示
    public static void putIsShowZheKouTip(int count) {
        // The name reads like a boolean, but an int is stored, under "isShowZhekouTip" with a
        // lowercase k.
        if (isNotNull())
            sharePreferenceUtils.putInt("isShowZhekouTip", count);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getIsShowZheKouTip() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("isShowZhekouTip", 0);
        else
            return 0;
    }

    //是否新版本新页面
    public static void putIsNewVersionPage(int count) {
        // Integer value written under "isNewVersionPage".
        if (isNotNull())
            sharePreferenceUtils.putInt("isNewVersionPage", count);
    }

    /**
     * Defaults to 0.
     */
    public static int getIsNewVersionPage() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("isNewVersionPage", 0);
        else
            return 0;
    }

    //是否使用原材料
    public static void putUseOriginalMaterial(int count) {
        // Int written under "useOriginalMaterial".
        if (isNotNull())
            sharePreferenceUtils.putInt("useOriginalMaterial", count);
    }

    /**
     * Returns 0 before init or when unset.
     */
    public static int getUseOriginalMaterial() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("useOriginalMaterial", 0);
        else
            return 0;
    }

    //是否开启积分
    public static void putIsOpenIntegral(int count) {
        // Int written under "isOpenIntegral".
        if (isNotNull())
            sharePreferenceUtils.putInt("isOpenIntegral", count);
    }

    /**
     * Returns 0 when nothing was stored.
     */
    public static int getIsOpenIntegral() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("isOpenIntegral", 0);
        else
            return 0;
    }

    //急速达
    public static void putUrgentDeliveryPrice(int count) {
        // The int is stored as given, and no range check is applied.
        if (isNotNull())
            sharePreferenceUtils.putInt("urgentDeliveryPrice", count);
    }

    /**
     * Yields 0 when unset.
     */
    public static int getUrgentDeliveryPrice() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("urgentDeliveryPrice", 0);
        else
            return 0;
    }

    //汇率
    public static void putExchangeRate(String exchangeRate) {
        // The rate is kept as the exact text given, so no floating-point rounding happens on
        // write.
        if (isNotNull())
            sharePreferenceUtils.putString("exchangeRate", exchangeRate);
    }

    /**
     * Returns the string "0" when absent, not an empty string.
     */
    public static String getExchangeRate() {
        if (isNotNull())
            return sharePreferenceUtils.getString("exchangeRate", "0");
        else
            return "0";
    }

    //激励差模式
    public static void putAwardAndSaleModel(int awardAndSaleModel) {
        // Int written under "awardAndSaleModel".
        if (isNotNull())
            sharePreferenceUtils.putInt("awardAndSaleModel", awardAndSaleModel);
    }

    /**
     * Returns 0 by default.
     */
    public static int getAwardAndSaleModel() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("awardAndSaleModel", 0);
        else
            return 0;
    }

    //骑手是否有进行中订单
    public static void putHasOrder(int hasOrder) {
        // Int written under "hasOrder". This key name is also reused as a parameter name by the
        // verification setters further down.
        if (isNotNull())
            sharePreferenceUtils.putInt("hasOrder", hasOrder);
    }

    /**
     * Returns 0 when unset or uninitialised.
     */
    public static int getHasOrder() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("hasOrder", 0);
        else
            return 0;
    }

    //骑手配送范围
    public static void putDeliveryRange(int deliveryRange) {
        // No bounds are applied, so any int, including a negative one, is stored unchanged.
        if (isNotNull())
            sharePreferenceUtils.putInt("deliveryRange", deliveryRange);
    }

    /**
     * Defaults to 0.
     */
    public static int getDeliveryRange() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("deliveryRange", 0);
        else
            return 0;
    }

    //销量数据类型
    public static void putSellCountType(int count) {
        // Int written under "sellCountType".
        if (isNotNull())
            sharePreferenceUtils.putInt("sellCountType", count);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getSellCountType() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("sellCountType", 0);
        else
            return 0;
    }

    //是否自动折扣商品
    public static void putIsAutoZheKouGood(int count) {
        // Key "isAutoZhekouGood", spelled with a lowercase k.
        if (isNotNull())
            sharePreferenceUtils.putInt("isAutoZhekouGood", count);
    }

    /**
     * Returns 0 by default.
     */
    public static int getIsAutoZheKouGood() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("isAutoZhekouGood", 0);
        else
            return 0;
    }

    //是否开启货到付款
    public static void putIsCashOnDelivery(int count) {
        // Int written under "isCashOnDelivery".
        if (isNotNull())
            sharePreferenceUtils.putInt("isCashOnDelivery", count);
    }

    /**
     * Defaults to 0.
     */
    public static int getIsCashOnDelivery() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("isCashOnDelivery", 0);
        else
            return 0;
    }

    //配送单配送费类型
    public static void putShopDeliveryPriceType(int count) {
        // Int written under "shopDeliveryPriceType".
        if (isNotNull())
            sharePreferenceUtils.putInt("shopDeliveryPriceType", count);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getShopDeliveryPriceType() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("shopDeliveryPriceType", 0);
        else
            return 0;
    }

    //服务器上竞抢订单刷新时间
    public static void putDoorRefreshTime(int count) {
        // Stored as a plain int, and this class attaches no unit to it.
        if (isNotNull())
            sharePreferenceUtils.putInt("doorRefreshTime", count);
    }

    /**
     * Returns 0 when nothing was saved, so callers get 0 rather than a missing value.
     */
    public static int getDoorRefreshTime() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("doorRefreshTime", 0);
        else
            return 0;
    }

    //骑手是否必须进行姓名手机号身份认证
    public static void putPostManMustVerify(int hasOrder) {
        // Three verification setters share this shape, each with a parameter named hasOrder. They
        // write to separate keys: "postmanMustVerify", "postmanMustVerifyFace" and
        // "postmanMustDeposit".
        if (isNotNull())
            sharePreferenceUtils.putInt("postmanMustVerify", hasOrder);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getPostManMustVerify() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("postmanMustVerify", 0);
        else
            return 0;
    }

    //骑手是否必须支持人脸识别
    public static void putPostManMustVerifyFace(int hasOrder) {
        // Writes "postmanMustVerifyFace", independent of the plain verify key above.
        if (isNotNull())
            sharePreferenceUtils.putInt("postmanMustVerifyFace", hasOrder);
    }

    /**
     * Returns 0 by default.
     */
    public static int getPostManMustVerifyFace() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("postmanMustVerifyFace", 0);
        else
            return 0;
    }

    //骑手是否必须交纳保证金
    public static void putPostManMustDeposit(int hasOrder) {
        // Writes "postmanMustDeposit".
        if (isNotNull())
            sharePreferenceUtils.putInt("postmanMustDeposit", hasOrder);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getPostManMustDeposit() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("postmanMustDeposit", 0);
        else
            return 0;
    }

    //骑手完成订单是否弹出确认收货弹窗
    public static void putHasPostManFinishConfirm(int count) {
        // The key is upper case, "HAS_POSTMAN_FINISH_CONFIRM", and must match the getter's string
        // exactly.
        if (isNotNull())
            sharePreferenceUtils.putInt("HAS_POSTMAN_FINISH_CONFIRM", count);
    }

    /**
     * The default is 1, not 0, so an unset key reads as 1 both before and after init.
     */
    public static int getHasPostManFinishConfirm() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("HAS_POSTMAN_FINISH_CONFIRM", 1);
        else
            return 1;
    }

    //金额整百
    public static int getMultipleOfHundred() {
        // The getter precedes its setter here. Both use "userMultipleOfHundred", and reads default
        // to 0.
        if (isNotNull())
            return sharePreferenceUtils.getInt("userMultipleOfHundred", 0);
        else
            return 0;
    }

    /**
     * Writes the same key the getter above reads.
     */
    public static void putMultipleOfHundred(int count) {
        if (isNotNull())
            sharePreferenceUtils.putInt("userMultipleOfHundred", count);
    }

    //骑手小时可以看到的订单
    public static int getPostManCanSeeUserInfo() {
        // The default is 24 rather than 0, and it is repeated in the else branch.
        if (isNotNull())
            return sharePreferenceUtils.getInt("postmanCanSeeUserInfo", 24);
        else
            return 24;
    }

    /**
     * Stores the int under "postmanCanSeeUserInfo", replacing the 24 fallback once written.
     */
    public static void putPostManCanSeeUserInfo(int count) {
        if (isNotNull())
            sharePreferenceUtils.putInt("postmanCanSeeUserInfo", count);
    }

    //新订单排序方式
    public static String getPostManNewOrderSort() {
        // Returns "0" when unset. The setter's parameter is named count although it holds a
        // String.
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanNewOrderSort", "0");
        else
            return "0";
    }

    /**
     * Writes "postmanNewOrderSort".
     */
    public static void putPostManNewOrderSort(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postmanNewOrderSort", count);
    }

    //骑手接单的货币符号
    public static String getCurrencyUnit() {
        // An unset key yields the literal "0", not an empty string or a symbol.
        if (isNotNull())
            return sharePreferenceUtils.getString("currencyUnit", "0");
        else
            return "0";
    }

    /**
     * Stores the text exactly as passed under "currencyUnit".
     */
    public static void putCurrencyUnit(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("currencyUnit", count);
    }

    //是否展示多国语言
    public static String getIsShowInternational() {
        // Defaults to "0".
        if (isNotNull())
            return sharePreferenceUtils.getString("isShowInternational", "0");
        else
            return "0";
    }

    /**
     * Writes "isShowInternational".
     */
    public static void putIsShowInternational(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("isShowInternational", count);
    }

    //国际化默认语言
    public static String getInternationalLanguage() {
        // Returns "" when no language was stored.
        if (isNotNull())
            return sharePreferenceUtils.getString("internationalLanguage", "");
        else
            return "";
    }

    /**
     * Writes "internationalLanguage", which is separate from the "sameLanguage" key used further
     * down.
     */
    public static void putInternationalLanguage(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("internationalLanguage", count);
    }

    //是否展示骑手新版页面
    public static String getPostManNewVersion() {
        // The default is "1", so an unset key reads as "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("postManNewVersion", "1");
        else
            return "1";
    }

    /**
     * Writes "postManNewVersion".
     */
    public static void putPostManNewVersion(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postManNewVersion", count);
    }

    //自定义参数类型
    public static String getCustomSystemType() {
        // Returns "0" when unset.
        if (isNotNull())
            return sharePreferenceUtils.getString("customSystemType", "0");
        else
            return "0";
    }

    /**
     * Writes "customSystemType".
     */
    public static void putCustomSystemType(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("customSystemType", count);
    }

    //是否按骑行距离计算
    public static Integer getIsRedingDistance() {
        // The method names spell Reding, but the key is "isRidingDistance". The int read is boxed
        // into the Integer return, giving 0 when unset.
        if (isNotNull())
            return sharePreferenceUtils.getInt("isRidingDistance", 0);
        else
            return 0;
    }

    /**
     * Takes an Integer and passes it to putInt under "isRidingDistance".
     */
    public static void putIsRedingDistance(Integer count) {
        if (isNotNull())
            sharePreferenceUtils.putInt("isRidingDistance", count);
    }


    //使用第三方跑腿车款式
    public static int getUseLineCarStyle() {
        // Returns 0 when unset.
        if (isNotNull())
            return sharePreferenceUtils.getInt("useLineCarStyle", 0);
        else
            return 0;
    }

    /**
     * Writes "useLineCarStyle".
     */
    public static void putUseLineCarStyle(int count) {
        if (isNotNull())
            sharePreferenceUtils.putInt("useLineCarStyle", count);
    }

    //是否隐藏骑手排行榜
    public static int getHideRiderRanking() {
        // Defaults to 0.
        if (isNotNull())
            return sharePreferenceUtils.getInt("hideRiderRanking", 0);
        else
            return 0;
    }

    /**
     * Writes "hideRiderRanking".
     */
    public static void putHideRiderRanking(int count) {
        if (isNotNull())
            sharePreferenceUtils.putInt("hideRiderRanking", count);
    }

    //骑手返点
    public static String getPostManRate() {
        // The default "100" is held as text in both branches.
        if (isNotNull())
            return sharePreferenceUtils.getString("postManRate", "100");
        else
            return "100";
    }

    /**
     * Writes "postManRate" as the given string.
     */
    public static void putPostManRate(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postManRate", count);
    }

    //转单信息提示
    public static String getSetTransferOrderInfo() {
        // Returns "1" when unset.
        if (isNotNull())
            return sharePreferenceUtils.getString("setTransferOrderInfo", "1");
        else
            return "1";
    }

    /**
     * Writes "setTransferOrderInfo".
     */
    public static void putSetTransferOrderInfo(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("setTransferOrderInfo", count);
    }

    //配送单价排名隐藏显示
    public static String getPostmanRankingPhone() {
        // The key is spelled "postmanRankingPhome" while the method says Phone. The setter uses
        // the same spelling, so reads and writes stay matched.
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanRankingPhome", "0");
        else
            return "0";
    }

    /**
     * Writes the "postmanRankingPhome" key read by the getter above.
     */
    public static void putPostmanRankingPhone(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postmanRankingPhome", count);
    }

    //配送单价排名 显示设置
    public static String getPostmanRankingPrice() {
        // Returns "0" when unset.
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanRankingPrice", "0");
        else
            return "0";
    }

    /**
     * Writes "postmanRankingPrice".
     */
    public static void putPostmanRankingPrice(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postmanRankingPrice", count);
    }

    //商户提现是否开启微信
    public static String getShopWalletPopHasWx() {
        // Each of the three withdrawal-option getters defaults to "1" and uses its own key, so
        // each one reads as on until it is explicitly written.
        if (isNotNull())
            return sharePreferenceUtils.getString("shopWalletPopHasWx", "1");
        else
            return "1";
    }

    /**
     * Writes "shopWalletPopHasWx" only.
     */
    public static void putShopWalletPopHasWx(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("shopWalletPopHasWx", count);
    }

    //商户提现是否开启支付宝
    public static String getShopWalletPopHasAli() {
        // Reads "shopWalletPopHasAli" with the default "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("shopWalletPopHasAli", "1");
        else
            return "1";
    }

    /**
     * Writes "shopWalletPopHasAli".
     */
    public static void putShopWalletPopHasAli(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("shopWalletPopHasAli", count);
    }

    //商户提现是否开启银行卡
    public static String getShopWalletPopHasCard() {
        // Reads "shopWalletPopHasCard" with the default "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("shopWalletPopHasCard", "1");
        else
            return "1";
    }

    /**
     * Writes "shopWalletPopHasCard".
     */
    public static void putShopWalletPopHasCard(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("shopWalletPopHasCard", count);
    }

    //骑手到达商家 是否需要按照距离验证
    public static String getPostmanArrivals() {
        // The method name drops the "isVerification" prefix its key carries. The stored key is
        // "isVerificationPostmanArrivals".
        if (isNotNull())
            return sharePreferenceUtils.getString("isVerificationPostmanArrivals", "0");
        else
            return "0";
    }

    /**
     * Writes the same prefixed key the getter reads.
     */
    public static void putPostmanArrivals(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("isVerificationPostmanArrivals", count);
    }

    //骑手到达商家 验证的距离
    public static String getPostmanArrivalsDistance() {
        // The default "500" is held as text in both branches.
        if (isNotNull())
            return sharePreferenceUtils.getString("isVerificationPostmanArrivalsDistance", "500");
        else
            return "500";
    }

    /**
     * Stores the given string as is.
     */
    public static void putPostmanArrivalsDistance(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("isVerificationPostmanArrivalsDistance", count);
    }

    //骑手是否需要验证密码登录
    public static String getIsVerifyPassword() {
        // Returns "0" when unset.
        if (isNotNull())
            return sharePreferenceUtils.getString("isVerifyPassword", "0");
        else
            return "0";
    }

    /**
     * Writes "isVerifyPassword".
     */
    public static void putIsVerifyPassword(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("isVerifyPassword", count);
    }

    //骑手端 一次提现全部到账
    public static String getHasPostmanWithdrawTrip() {
        // The key "hasPostmanWithdrawTrip" is distinct from "PostmanWithdrawTrip" further down
        // (different prefix and case), so the two values never overwrite each other.
        if (isNotNull())
            return sharePreferenceUtils.getString("hasPostmanWithdrawTrip", "0");
        else
            return "0";
    }

    /**
     * Writes "hasPostmanWithdrawTrip".
     */
    public static void putHasPostmanWithdrawTrip(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("hasPostmanWithdrawTrip", count);
    }

    //是否开启商家跑腿
    public static String getHasShopPaotui() {
        // Returns "0" when unset.
        if (isNotNull())
            return sharePreferenceUtils.getString("hasShopPaotui", "0");
        else
            return "0";
    }

    /**
     * Writes "hasShopPaotui".
     */
    public static void putHasShopPaotui(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("hasShopPaotui", count);
    }

    //骑手端是否开启了手机和短信验证码登录
    public static String getPostmanHasTelCodeLogin() {
        // Defaults to "0".
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanHasTelCodeLogin", "0");
        else
            return "0";
    }

    /**
     * Writes "postmanHasTelCodeLogin".
     */
    public static void putPostmanHasTelCodeLogin(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postmanHasTelCodeLogin", count);
    }

    //骑手端个人信息页面，是否可以修改骑手名称
    public static String getPostmanCanEditUserName() {
        // The default is "1", so an unset key reads as "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanCanEditUserName", "1");
        else
            return "1";
    }

    /**
     * Writes "postmanCanEditUserName".
     */
    public static void putPostmanCanEditUserName(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("postmanCanEditUserName", count);
    }

    /**
     * Reads "hasLaiDanTextTrip" with the default "1" in both branches.
     */
    public static String getHasLaiDanTextTrip() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasLaiDanTextTrip", "1");
        else
            return "1";
    }

    /**
     * Writes "hasLaiDanTextTrip".
     */
    public static void putHasLaiDanTextTrip(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("hasLaiDanTextTrip", count);
    }

    //骑手提现到账时间
    public static String getPostmanWithdrawTrip() {
        // Reads "PostmanWithdrawTrip" with a capital P, with the default "0".
        if (isNotNull())
            return sharePreferenceUtils.getString("PostmanWithdrawTrip", "0");
        else
            return "0";
    }

    /**
     * Writes "PostmanWithdrawTrip".
     */
    public static void putPostmanWithdrawTrip(String count) {
        if (isNotNull())
            sharePreferenceUtils.putString("PostmanWithdrawTrip", count);
    }


    //记录用户的user_type 类型
    public static void putShareUserType(int user_type) {
        // Stores an int under "user_type". The String setter putShareUserTypeBackup writes a
        // different key, "userType", and nothing here keeps the two in step.
        if (isNotNull())
            sharePreferenceUtils.putInt("user_type", user_type);
    }

    /**
     * Returns 0 when unset.
     */
    public static int getShareUserType() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("user_type", 0);
        else
            return 0;
    }

    //记录用户的access_token 凭证
    public static void putShareAccessToken(String access_token) {
        // Stored as given under "access_token".
        if (isNotNull())
            sharePreferenceUtils.putString("access_token", access_token);
    }

    /**
     * Returns "" when no token was saved or before init, so an empty result means nothing is
     * stored.
     */
    public static String getShareAccessToken() {
        if (isNotNull())
            return sharePreferenceUtils.getString("access_token", "");
        else
            return "";
    }

    //记录用户的access_token 凭证 备份
    public static void putShareAccessTokenBackup(String access_token) {
        // Writes "access_token_backup". Nothing in this class copies between this key and
        // "access_token"; each is changed only by its own setter.
        if (isNotNull())
            sharePreferenceUtils.putString("access_token_backup", access_token);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareAccessTokenBackup() {
        if (isNotNull())
            return sharePreferenceUtils.getString("access_token_backup", "");
        else
            return "";
    }

    //记录用户的用户名
    public static void putShareUserName(String username) {
        // Writes "username", which is separate from "logininputusername" below.
        if (isNotNull())
            sharePreferenceUtils.putString("username", username);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareUserName() {
        if (isNotNull())
            return sharePreferenceUtils.getString("username", "");
        else
            return "";
    }

    //记录用户登录时输入的用户名
    public static void putUserLoginName(String username) {
        // Keeps the text entered at login under its own key, independent of "username".
        if (isNotNull())
            sharePreferenceUtils.putString("logininputusername", username);
    }

    /**
     * Returns "" until a value is written.
     */
    public static String getUserLoginName() {
        if (isNotNull())
            return sharePreferenceUtils.getString("logininputusername", "");
        else
            return "";
    }

    //记录用户的sex
    public static void putShareSex(String sex) {
        // Writes "sex".
        if (isNotNull())
            sharePreferenceUtils.putString("sex", sex);
    }

    /**
     * Defaults to "".
     */
    public static String getShareSex() {
        if (isNotNull())
            return sharePreferenceUtils.getString("sex", "");
        else
            return "";
    }

    //记录用户的名字
    public static void putShareName(String name) {
        // Writes "name".
        if (isNotNull())
            sharePreferenceUtils.putString("name", name);
    }

    /**
     * Defaults to "".
     */
    public static String getShareName() {
        if (isNotNull())
            return sharePreferenceUtils.getString("name", "");
        else
            return "";
    }

    //记录用户的个性签名
    public static void putShareSignature(String signature) {
        // Writes "signature".
        if (isNotNull())
            sharePreferenceUtils.putString("signature", signature);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareSignature() {
        if (isNotNull())
            return sharePreferenceUtils.getString("signature", "");
        else
            return "";
    }

    //记录用户的用户类型(普通用户,商户)
    public static void putShareUserTypeBackup(String userType) {
        // Writes the String key "userType", which is not the int "user_type" key above.
        if (isNotNull())
            sharePreferenceUtils.putString("userType", userType);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareUserTypeBackup() {
        if (isNotNull())
            return sharePreferenceUtils.getString("userType", "");
        else
            return "";
    }

    //记录用户的电话号码
    public static void putShareTelPhone(String telPhone) {
        // Writes "telPhone".
        if (isNotNull())
            sharePreferenceUtils.putString("telPhone", telPhone);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareTelPhone() {
        if (isNotNull())
            return sharePreferenceUtils.getString("telPhone", "");
        else
            return "";
    }

    //记录用户的电子签名
    public static void putShareSignPhoto(String signPhoto) {
        // Writes "signPhoto" as given.
        if (isNotNull())
            sharePreferenceUtils.putString("signPhoto", signPhoto);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareSignPhoto() {
        if (isNotNull())
            return sharePreferenceUtils.getString("signPhoto", "");
        else
            return "";
    }

    //记录用户的省
    public static void putShareProvince(String province) {
        // Writes "province", which is separate from "user_province" further down.
        if (isNotNull())
            sharePreferenceUtils.putString("province", province);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareProvince() {
        if (isNotNull())
            return sharePreferenceUtils.getString("province", "");
        else
            return "";
    }

    //记录用户的城市
    public static void putShareLoginCity(String logincity) {
        // The key is "logincity", which is separate from "user_city".
        if (isNotNull())
            sharePreferenceUtils.putString("logincity", logincity);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareLoginCity() {
        if (isNotNull())
            return sharePreferenceUtils.getString("logincity", "");
        else
            return "";
    }

    //记录用户的所在县
    public static void putShareLoginCounty(String county) {
        // The method names say LoginCounty, but the key is plain "county".
        if (isNotNull())
            sharePreferenceUtils.putString("county", county);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareLoginCounty() {
        if (isNotNull())
            return sharePreferenceUtils.getString("county", "");
        else
            return "";
    }

    //用户的登录密码
    public static void putSharePassWord(String password) {
        // Writes the text under "password" exactly as given.
        if (isNotNull())
            sharePreferenceUtils.putString("password", password);
    }

    /**
     * Returns "" when unset.
     */
    public static String getSharePassWord() {
        if (isNotNull())
            return sharePreferenceUtils.getString("password", "");
        else
            return "";
    }

    //记录用户的环信账号
    public static void putShareHxAccount(String hxAccount) {
        // Writes "hxAccount".
        if (isNotNull())
            sharePreferenceUtils.putString("hxAccount", hxAccount);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareHxAccount() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hxAccount", "");
        else
            return "";
    }

    //记录用户的环信密码
    public static void putShareHxPassWord(String hxPassword) {
        // Writes "hxPassword".
        if (isNotNull())
            sharePreferenceUtils.putString("hxPassword", hxPassword);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareHxPassWord() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hxPassword", "");
        else
            return "";
    }

    //用户电话号码的地区码
    public static void putShareAreaCode(String area_code) {
        // Writes "area_code". This String key is separate from the int "setDefaultAreaCode".
        if (isNotNull())
            sharePreferenceUtils.putString("area_code", area_code);
    }

    /**
     * Returns "" when unset.
     */
    public static String getShareAreaCode() {
        if (isNotNull())
            return sharePreferenceUtils.getString("area_code", "");
        else
            return "";
    }

    //app是否是已安装
    public static void putIsInstalled(boolean isInstalledY) {
        // Stored as a boolean under "isInstalled".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("isInstalled", isInstalledY);
    }

    /**
     * Uses the one-argument getBoolean, and returns false before init.
     */
    public static boolean getIsInstalled() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("isInstalled");
        else
            return false;
    }

    //是否切换过语言
    public static void putHaveSwitchedLanguages(boolean isSwitched) {
        // Writes "haveSwitchedLanguages". This boolean is separate from the string marker
        // "ischangelanguage".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("haveSwitchedLanguages", isSwitched);
    }

    /**
     * Uses the one-argument getBoolean, and returns false before init.
     */
    public static boolean getHaveSwitchedLanguages() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("haveSwitchedLanguages");
        else
            return false;
    }

    //服务器的base url
    public static void putBaseHost(String base_host) {
        // Writes "base_host".
        if (isNotNull())
            sharePreferenceUtils.putString("base_host", base_host);
    }

    /**
     * Returns "" when no host was saved.
     */
    public static String getBaseHost() {
        if (isNotNull())
            return sharePreferenceUtils.getString("base_host", "");
        else
            return "";
    }

    //记录打包环境的tag 开发，测试，生成
    public static void putAppTag(String app_tag) {
        // Writes "app_tag".
        if (isNotNull())
            sharePreferenceUtils.putString("app_tag", app_tag);
    }

    /**
     * Returns "" when unset.
     */
    public static String getAppTag() {
        if (isNotNull())
            return sharePreferenceUtils.getString("app_tag", "");
        else
            return "";
    }

    //阿里云token
    public static void putAliYunToken(String aliYunToken) {
        // Writes "aliyun_token".
        if (isNotNull())
            sharePreferenceUtils.putString("aliyun_token", aliYunToken);
    }

    /**
     * Returns "" when unset.
     */
    public static String getAliYunToken() {
        if (isNotNull())
            return sharePreferenceUtils.getString("aliyun_token", "");
        else
            return "";
    }

    //存储配送员的代理商id post_agentid
    public static void putAgentId(int agentid) {
        // Stored as an int under "postmanAgentid".
        if (isNotNull())
            sharePreferenceUtils.putInt("postmanAgentid", agentid);
    }

    /**
     * The default is -1 rather than the 0 used by getHasOrder, and it is repeated in the else
     * branch.
     */
    public static int getAgentId() {
        if (isNotNull())
            return sharePreferenceUtils.getInt("postmanAgentid", -1);
        else
            return -1;
    }

    //订单是否自动刷新
    public static void putOrderAutoRefresh(String auto_refresh) {
        // The key is upper case, "ORDER_AUTO_REFRESH", matching the getter.
        if (isNotNull())
            sharePreferenceUtils.putString("ORDER_AUTO_REFRESH", auto_refresh);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getOrderAutoRefresh() {
        if (isNotNull())
            return sharePreferenceUtils.getString("ORDER_AUTO_REFRESH", "0");
        else
            return "0";
    }

    //记录拿去接口回来的api版本，是否需要更新软件 sysApiVersion
    public static void putSysApiVersion(String apiVersion) {
        // Writes "sysApiVersion".
        if (isNotNull())
            sharePreferenceUtils.putString("sysApiVersion", apiVersion);
    }

    /**
     * Returns "" when unset.
     */
    public static String getSysApiVersion() {
        if (isNotNull())
            return sharePreferenceUtils.getString("sysApiVersion", "");
        else
            return "";
    }


    //提示声音
    public static void putSoundUrl(String url) {
        // Writes "SOUND_URL".
        if (isNotNull())
            sharePreferenceUtils.putString("SOUND_URL", url);
    }

    /**
     * Returns "" when no URL was saved.
     */
    public static String getSoundUrl() {
        if (isNotNull())
            return sharePreferenceUtils.getString("SOUND_URL", "");
        else
            return "";
    }

    //保存选择的语言，并标记已选择过语言
    public static void putShareSameLanguage(String sameLanguage) {
        // Both writes sit inside one guard, so before init neither the language nor the marker is
        // stored.
        if (isNotNull()) {
            // The language is written first, under "sameLanguage".
            sharePreferenceUtils.putString("sameLanguage", sameLanguage);
            // Marks that a language was chosen, so any save through this method makes
            // getIsChangeLanguage return "1". Resetting the marker to "0" needs a direct
            // putIsChangeLanguage("0") call.
            putIsChangeLanguage("1");
        }
    }

    /**
     * The default "cn" is used both before init and when unset.
     */
    public static String getShareSameLanguage() {
        if (isNotNull())
            return sharePreferenceUtils.getString("sameLanguage", "cn");
        else
            return "cn";
    }

    //是否选择过语言
    public static void putIsChangeLanguage(String language) {
        // Both the log call and the write run only after init.
        if (isNotNull()) {
            // Logs every value written through LogUtils.eTag at error level, including the "1" set
            // by putShareSameLanguage.
            LogUtils.eTag("语言", language);
            // Stored as a string, so "1" and "0" are compared as text by readers.
            sharePreferenceUtils.putString("ischangelanguage", language);
        }
    }

    /**
     * Returns "0" until a language has been saved or this setter has been called.
     */
    public static String getIsChangeLanguage() {
        if (isNotNull())
            return sharePreferenceUtils.getString("ischangelanguage", "0");
        else
            return "0";
    }

    /**
     * The latitude is stored as text, not as a number.
     */
    public static void putUserLat(String lat) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_lat", lat);
    }

    /**
     * Returns "0.0" when unset, which parses to zero if a caller converts it.
     */
    public static String getUserLat() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_lat", "0.0");
        else
            return "0.0";
    }

    /**
     * The longitude is stored as text under "user_lng".
     */
    public static void putUserLng(String lng) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_lng", lng);
    }

    /**
     * Returns "0.0" when unset, mirroring the latitude getter.
     */
    public static String getUserLng() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_lng", "0.0");
        else
            return "0.0";
    }

    /**
     * Writes "user_address".
     */
    public static void putUserAddress(String address) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_address", address);
    }

    /**
     * Returns "" when unset.
     */
    public static String getUserAddress() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_address", "");
        else
            return "";
    }

    /**
     * Writes "user_city", which is separate from "logincity".
     */
    public static void putUserCity(String city) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_city", city);
    }

    /**
     * Returns "" when unset.
     */
    public static String getUserCity() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_city", "");
        else
            return "";
    }

    /**
     * The parameter is named city, but the value goes to "user_province".
     */
    public static void putUserProvince(String city) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_province", city);
    }

    /**
     * Returns "" when unset.
     */
    public static String getUserProvince() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_province", "");
        else
            return "";
    }

    /**
     * The parameter is named city, but the value goes to "user_country".
     */
    public static void putUserCountry(String city) {
        if (isNotNull())
            sharePreferenceUtils.putString("user_country", city);
    }

    /**
     * Returns "" when unset.
     */
    public static String getUserCountry() {
        if (isNotNull())
            return sharePreferenceUtils.getString("user_country", "");
        else
            return "";
    }


    //骑手工作状态
    public static void putPostManIsWork(int isWork) {
        // Int written under "isWork".
        if (isNotNull())
            sharePreferenceUtils.putInt("isWork", isWork);
    }

    public static int getPostManIsWork() {
        // The default is 1, not 0, in both branches.
        if (isNotNull())
            return sharePreferenceUtils.getInt("isWork", 1);
        else
            return 1;
    }

    //骑手忙碌状态
    public static void putPostManIsBusy(int isBusy) {
        // Int written under "isBusy".
        if (isNotNull())
            sharePreferenceUtils.putInt("isBusy", isBusy);
    }

    public static int getPostManIsBusy() {
        // The default is 1, matching the work-status getter.
        if (isNotNull())
            return sharePreferenceUtils.getInt("isBusy", 1);
        else
            return 1;
    }

    //新订单播放声音开关
    public static void putNewOrderAlarm(boolean newOrderAlarm) {
        // Boolean written under "newOrderAlarm".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("newOrderAlarm", newOrderAlarm);
    }

    /**
     * Uses the one-argument getBoolean, and returns false before init.
     */
    public static boolean getNewOrderAlarm() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("newOrderAlarm");
        else
            return false;
    }

    //悬浮窗是否开启
    public static void putFloatWindowShow(boolean floatWindowShow) {
        // The key is "OrderFloatWindow", not a name built from the method.
        if (isNotNull())
            sharePreferenceUtils.putBoolean("OrderFloatWindow", floatWindowShow);
    }

    /**
     * Passes true as the default, and the pre-init branch also returns true, so an unset flag
     * reads as on. The one-argument boolean getters above fall back to false before init instead.
     */
    public static boolean getFloatWindowShow() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("OrderFloatWindow", true);
        else
            return true;
    }

    //应用内悬浮窗是否开启
    public static void putShowInAppFloatWindowShow(boolean floatWindowShow) {
        // Writes "ShowInOrderFloatWindow", which is separate from "OrderFloatWindow".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("ShowInOrderFloatWindow", floatWindowShow);
    }

    /**
     * Also defaults to true in both branches.
     */
    public static boolean getShowInAppFloatWindowShow() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("ShowInOrderFloatWindow", true);
        else
            return true;
    }

    //退单提醒
    public static void putRefundOrderAlarm(boolean refundOrderAlarm) {
        // Boolean written under "refundOrderAlarm".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("refundOrderAlarm", refundOrderAlarm);
    }

    /**
     * Uses the one-argument getBoolean, and returns false before init.
     */
    public static boolean getRefundOrderAlarm() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("refundOrderAlarm");
        else
            return false;
    }

    //记住密码是否选中
    public static void putIsRememberPassWord(boolean isRememberPassword) {
        // Boolean written under "isRememberPassword".
        if (isNotNull())
            sharePreferenceUtils.putBoolean("isRememberPassword", isRememberPassword);
    }

    /**
     * Uses the one-argument getBoolean, and returns false before init.
     */
    public static boolean getIsRememberPassWord() {
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("isRememberPassword");
        else
            return false;
    }

    //默认地区码
    public static void putSetDefaultAreaCode(Integer areacode) {
        // The Integer argument goes to putInt under "setDefaultAreaCode".
        if (isNotNull())
            sharePreferenceUtils.putInt("setDefaultAreaCode", areacode);
    }

    public static Integer getSetDefaultAreaCode() {
        // The int read is boxed into the Integer return, and is 0 when unset.
        if (isNotNull())
            return sharePreferenceUtils.getInt("setDefaultAreaCode", 0);
        else
            return 0;
    }


    //设置注册的富文本
    public static void setRichRegister(String flag) {
        // The rich-text setters use a set prefix rather than put, and each writes its own key.
        if (isNotNull())
            sharePreferenceUtils.putString("richTextRegister", flag);
    }

    //注册协议的富文本
    public static void setRichAgreement(String flag) {
        // Writes "richTextAgreement".
        if (isNotNull())
            sharePreferenceUtils.putString("richTextAgreement", flag);
    }

    //服务协议的富文本
    public static void setRichFuwu(String flag) {
        // Writes "richTextFuwu".
        if (isNotNull())
            sharePreferenceUtils.putString("richTextFuwu", flag);
    }

    //隐私政策的富文本
    public static void setRichYinsi(String flag) {
        // Writes "richTextYinsi".
        if (isNotNull())
            sharePreferenceUtils.putString("richTextYinsi", flag);
    }


    /**
     * The fallback is the string "0" even though the stored value is text content, so an unset
     * value reads as "0", not as empty.
     */
    public static String getRichRegister() {
        if (isNotNull())
            return sharePreferenceUtils.getString("richTextRegister", "0");
        else
            return "0";
    }

    /**
     * Same "0" fallback, for "richTextAgreement".
     */
    public static String getRichAgreement() {
        if (isNotNull())
            return sharePreferenceUtils.getString("richTextAgreement", "0");
        else
            return "0";
    }

    /**
     * Same "0" fallback, for "richTextFuwu".
     */
    public static String getRichFuwu() {
        if (isNotNull())
            return sharePreferenceUtils.getString("richTextFuwu", "0");
        else
            return "0";
    }

    /**
     * Same "0" fallback, for "richTextYinsi".
     */
    public static String getRichYinsi() {
        if (isNotNull())
            return sharePreferenceUtils.getString("richTextYinsi", "0");
        else
            return "0";
    }


    //是否开启图标管理
    public static void putHasIconManager(String flag) {
        // Writes "hasIconManager".
        if (isNotNull())
            sharePreferenceUtils.putString("hasIconManager", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getHasIconManager() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasIconManager", "0");
        else
            return "0";
    }


    /**
     * Reads the same "sameLanguage" key with the same "cn" default as getShareSameLanguage, so the
     * two return identical values. There is no separate setter for it.
     */
    public static String getSysSameLanguage() {
        if (isNotNull())
            return sharePreferenceUtils.getString("sameLanguage", "cn");
        else
            return "cn";
    }


    //保存骑手是否开启档口端
    public static void putHasPostmanLicense(String flag) {
        // Writes "hasPostmanLicense".
        if (isNotNull())
            sharePreferenceUtils.putString("hasPostmanLicense", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getHasPostmanLicense() {
        if (isNotNull())
            return sharePreferenceUtils.getString("hasPostmanLicense", "0");
        else
            return "0";
    }

    //保存骑手我的页面是否开启 分销入口 和排行榜
    public static void putPostManMinePageHasProtocolEntry(String flag) {
        // Writes "postManMinePageHasProtocolEntry".
        if (isNotNull())
            sharePreferenceUtils.putString("postManMinePageHasProtocolEntry", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getPostManMinePageHasProtocolEntry() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postManMinePageHasProtocolEntry", "0");
        else
            return "0";
    }


    //保存是否展示配送时间段设置 isPsTimeChoicePeriod
    public static void putIsPsTimeChoicePeriod(String flag) {
        // Writes "isPsTimeChoicePeriod".
        if (isNotNull())
            sharePreferenceUtils.putString("isPsTimeChoicePeriod", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getIsPsTimeChoicePeriod() {
        if (isNotNull())
            return sharePreferenceUtils.getString("isPsTimeChoicePeriod", "0");
        else
            return "0";
    }

    //保存是否需要显示悬浮窗的悬浮框
    public static void putPostManIsHaveFloatWindow(String flag) {
        // Writes "postManIsHaveFloatWindow".
        if (isNotNull())
            sharePreferenceUtils.putString("postManIsHaveFloatWindow", flag);
    }

    public static String getPostManIsHaveFloatWindow() {
        // The default is "1", so an unset key reads as "1".
        if (isNotNull())
            return sharePreferenceUtils.getString("postManIsHaveFloatWindow", "1");
        else
            return "1";
    }

    //保存骑手是否开启转单订单列表的搜索
    public static void putPostManHasSearchInTransferOrderList(String flag) {
        // Writes "postManHasSearchInTransferOrderList".
        if (isNotNull())
            sharePreferenceUtils.putString("postManHasSearchInTransferOrderList", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getPostManHasSearchInTransferOrderList() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postManHasSearchInTransferOrderList", "0");
        else
            return "0";
    }

    //保存骑手是否开启扫码结单
    public static void putPostManHasScanOrder(String flag) {
        // The key starts with a capital P, "PostManHasScanOrder", and matches the getter.
        if (isNotNull())
            sharePreferenceUtils.putString("PostManHasScanOrder", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getPostManHasScanOrder() {
        if (isNotNull())
            return sharePreferenceUtils.getString("PostManHasScanOrder", "0");
        else
            return "0";
    }

    //保存骑手订单搜索权限
    public static void putPostManHasOrderSearch(String flag) {
        // Writes "postmanHasOrderSearch".
        if (isNotNull())
            sharePreferenceUtils.putString("postmanHasOrderSearch", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getPostManHasOrderSearch() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanHasOrderSearch", "0");
        else
            return "0";
    }

    //骑手主动转单任务刷新间隔
    public static void putNeedTripZhuandan(String flag) {
        // The interval is kept as text under "needTripZhuandan".
        if (isNotNull())
            sharePreferenceUtils.putString("needTripZhuandan", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getNeedTripZhuandan() {
        if (isNotNull())
            return sharePreferenceUtils.getString("needTripZhuandan", "0");
        else
            return "0";
    }

    //骑手取消 超时取消订单刷新任务间隔
    public static void putNeedTripCancel(String flag) {
        // The interval is kept as text under "needTripCancel".
        if (isNotNull())
            sharePreferenceUtils.putString("needTripCancel", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getNeedTripCancel() {
        if (isNotNull())
            return sharePreferenceUtils.getString("needTripCancel", "0");
        else
            return "0";
    }

    //保存当前是否开启扫码送达功能
    public static void putPostmanHasScanConfirmDelivery(String flag) {
        // Writes "postmanHasScanConfirmDelivery".
        if (isNotNull())
            sharePreferenceUtils.putString("postmanHasScanConfirmDelivery", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getPostmanHasScanConfirmDelivery() {
        if (isNotNull())
            return sharePreferenceUtils.getString("postmanHasScanConfirmDelivery", "0");
        else
            return "0";
    }

    //保存短信的规则
    public static void putSmsEncryptionTimes(String flag) {
        // Writes "smsEncryptionTimes" as given.
        if (isNotNull())
            sharePreferenceUtils.putString("smsEncryptionTimes", flag);
    }

    /**
     * Returns "0" when unset.
     */
    public static String getSmsEncryptionTimes() {
        if (isNotNull())
            return sharePreferenceUtils.getString("smsEncryptionTimes", "0");
        else
            return "0";
    }

    /**
     * Writes "changedUrl", which is separate from "base_host".
     */
    public static void putChangedUrl(String url) {
        if (isNotNull())
            sharePreferenceUtils.putString("changedUrl", url);
    }

    /**
     * Returns "" when no URL was saved.
     */
    public static String getChangedUrl() {
        if (isNotNull())
            return sharePreferenceUtils.getString("changedUrl", "");
        else
            return "";
    }

    /**
     * 获取隐私政策的状态
     */
    public static boolean getPrivacyPolicy() {
        // Uses the one-argument getBoolean on "isAgreePrivacyPolicy", and returns false before
        // init.
        if (isNotNull())
            return sharePreferenceUtils.getBoolean("isAgreePrivacyPolicy");
        else
            return false;
    }

    /**
     * 存储隐私政策的状态
     */
    public static void putPrivacyPolicy(boolean isPri) {
        // Before init the agreement state is not stored, so the getter keeps returning false.
        if (isNotNull())
            sharePreferenceUtils.putBoolean("isAgreePrivacyPolicy", isPri);
    }
}
