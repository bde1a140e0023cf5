/*
 * String keys for Android SharedPreferences entries, kept in an interface so that classes can use
 * them unqualified. Each key names one stored entry, so constants holding the same string read and
 * write the same value. Changing a string leaves data saved under the old text unreachable through
 * the new key, while renaming only the constant changes nothing that is stored. Many keys mirror
 * strings from SYS_SETTING_MOBILE_CODE, and several names also appear as int codes in
 * CommonEventKey.
 */
package com.eltalin.bdsh.data;

/**
 * SharedPreferences 的Key
 */
public interface SharePreferenceKey {
    String username = "username";
    String userIdentify = "username";
    String user_type = "user_type";
    String name = "name";
    String access_token = "access_token";
    String user_city = "user_city";
    String user_lng = "user_lng";
    String user_lat = "user_lat";
    String hasOrder = "hasOrder";
    String sex = "sex";
    String address = "address";
    String isBusy = "isBusy";
    String signature = "signature";
    String shopId = "shopId";
    String userType = "userType";
    String deliveryRange = "deliveryRange";
    String isHm = "isHm";
    String area_code = "area_code";
    String province = "province";
    String logincity = "logincity";
    String COUNTY = "county";
    String telPhone = "telPhone";
    String hxPassword = "hxPassword";
    String hxAccount = "hxAccount";
    String isWork = "isWork";
    /**
     * Same text as SYS_SETTING_MOBILE_CODE.ISORDERALWAYRINGRING, so a value taken from that
     * settings field can be stored under an identical name.
     */
    String ISORDERALWAYRINGRING = "isOrderAlwaysRinging";
    String shippingaddress = "shippingaddress";
    String PSCANSEEVERIFYCODE = "psCanSeeVerifyCode";
    String NEEDTRIPCANCEL = "needTripCancel";
    String NEEDTRIPZHUANDAN = "needTripZhuandan";
    String user_address = "user_address";
    String app_tag = "app_tag";
    String user_country = "user_country";
    String isInstalled = "isInstalled";
    String password = "password";
    String user_province = "user_province";
    String sameLanguage = "sameLanguage";
    /**
     * The stored text carries a user prefix that the constant name leaves out, so any search for
     * saved data must use userMultipleOfHundred.
     */
    String MULTIPLE_OF_HUNDRED = "userMultipleOfHundred";

    /**
     * 当前的base_host地址
     */
    String base_host = "base_host";
    String RICH_TEXT_REGISTER = "richTextRegister";
    String RICH_TEXT_AGREEMENT = "richTextAgreement";
    String RICH_TEXT_FUWU = "richTextFuwu";
    String RICH_TEXT_YINSI = "richTextYinsi";

    /**
     * 商户备份access_token,方便商户修改信息使用
     */
    String ACCESS_TOKEN_BACKUP = "access_token_backup";
    //修改服务器地址
    String CHANGEED_URL = "changedUrl";
    String IS_LOCATION_PERMISSION = "isLocationPermission";
    String IS_PUSH_PERMISSION = "isPushPermission";
    String IS_AGREE_PRIVACY_POLICY = "isAgreePrivacyPolicy";
    String POSTMANNEWVERSION = "postManNewVersion";
    String INTERNATIONAL_LANGUAGE_TYPE = "internationalLanguage";
    /**
     * 是否切换过语言
     */
    String HAVE_SWITCHED_LANGUAGES = "haveSwitchedLanguages";
    //骑手注册需要的代理ID
    String POSTMAN_AGENTID = "postmanAgentid";
    /**
     * Unlike most keys, the string is the constant's own uppercase name, as with SOUND_URL,
     * WX_APP_ID and ORDER_AUTO_REFRESH. Keys are case-sensitive, so a lowercase spelling would be
     * a separate entry.
     */
    String HAS_POSTMAN_FINISH_CONFIRM = "HAS_POSTMAN_FINISH_CONFIRM";
    String ISCHANGELANGUAGE = "ischangelanguage";
    String TX_IM_INITSUCCESS = "txImInitsuccess";
    String TX_IM_APPID = "txImAppid";
    String ORDER_FLOAT_WINDOW = "OrderFloatWindow";
    //骑手端是否显示悬浮
    String POSTMANNEWORDERSORT = "postmanNewOrderSort";
    String POST_MAN_RATE = "postManRate";
    String MINE_PAGE_STYLE_VERSION = "postmanMinePageStyle";
    /**
     * 自动刷新标识
     */
    String CHECK_REFRESH_FLAG = "checkRefreshFlag";
    String SOUND_URL = "SOUND_URL";

    String ALIYUN_TOKEN = "aliyun_token";
    /**
     * 签名照片
     */
    String signPhoto = "signPhoto";

    String IS_REMEMBER_PASSWORD = "isRememberPassword";
    /**
     * 系统特殊标识码
     */
    String SYS_API_VERSION = "sysApiVersion";
    String HAS_POSTMAN_LICENSE = "hasPostmanLicense";
    String HAS_HX_CHART = "hasHXChart";
    //是否显示商家群 isShopGroup,2:显示 ,其他不显示
    String ISSHOPGROUP = "isShopGroup";
    String HAS_SHOPPAOTUI = "hasShopPaotui";
    String SET_DEFAULT_AREA_CODE = "setDefaultAreaCode";
    String PLAYSYSTEMSOUNDCOUNT = "playSystemSoundCount";
    String LOGIN_INPUT_USERNAME = "logininputusername";
    String HAS_PS_REFUND_ORDER_LIST = "hasPsRefundOrderList";
    /**
     * This key and the distance key after it share their base text, with the second adding
     * Distance. Only the first has a counterpart in SYS_SETTING_MOBILE_CODE.
     */
    String IS_VERIFITION_POSTMAN_ARRIVALS = "isVerificationPostmanArrivals";
    //配送员首页是否显示需要确认配送员到店按钮
    String IS_VERIFITION_POSTMAN_ARRIVALS_DISTANCE = "isVerificationPostmanArrivalsDistance";
    //配送员到商家多少米允许点击完成配送
    /**
     * 一键送货
     */
    String ONECLICKDELIVERY = "Oneclickdelivery";
    /**
     * 是否显示国际化
     */
    String IS_SHOW_INTERNATIONAL = "isShowInternational";
    /**
     * 汇率
     */
    String exchangeRate = "exchangeRate";
    String sellCountType = "sellCountType";
    String doorRefreshTime = "doorRefreshTime";
    /**
     * 货币单位
     */
    String currencyUnit = "currencyUnit";
    /**
     * 是否隐藏骑手排行（2：隐藏 其他：显示）
     */
    String HIDE_RIDER_RANKING = "hideRiderRanking";
    /**
     * 是否是自定义系统Type
     */
    String CUSTOMSYSTEMTYPE = "customSystemType";
    /**
     * 是否货到付款
     */
    String isCashOnDelivery = "isCashOnDelivery";
    //是否开启积分
    String isOpenIntegral = "isOpenIntegral";
    /**
     * 是否使用新版页面
     */
    String isNewVersionPage = "isNewVersionPage";
    //是否开启多红包
    String HASMANYPACKET = "hasManyPacket";

    //是否开启自动折扣
    String isAutoZhekouGood = "isAutoZhekouGood";
    //配送费类型
    String shopDeliveryPriceType = "shopDeliveryPriceType";
    //最低加急费用
    String urgentDeliveryPrice = "urgentDeliveryPrice";
    //是否显示折扣提示
    String isShowZhekouTip = "isShowZhekouTip";
    //是否开放原材料限制价格
    String useOriginalMaterial = "useOriginalMaterial";
    //奖励与销售模式
    String awardAndSaleModel = "awardAndSaleModel";

    /**
     * Its string differs from that of the same-named constant in SYS_SETTING_MOBILE_CODE, which is
     * postmanHasWallet. Moving a value between the two therefore has to go by string, not by
     * constant name.
     */
    String POSTMAN_RANKING_PRICE = "postmanRankingPrice";
    //订单单号从哪里获取(1从订单接口获取，2从广场商户接口获取)
    String USESQUARESHOPPERDAYNO = "useSquareShopPerDayNo";
    /**
     * From here to IS_VERIFY_PASSWORD, most strings match SYS_SETTING_MOBILE_CODE exactly,
     * sometimes under a different constant name (postmanCanSeeUserInfo here,
     * POSTMAN_CANSEE_USERINFO there). isRidingDistance and PostmanWithdrawTrip have no counterpart
     * there.
     */
    String SHOP_WALLET_POP_HAS_WX = "shopWalletPopHasWx";
    String SHOP_WALLET_POP_HAS_ALI = "shopWalletPopHasAli";
    String SHOP_WALLET_POP_HAS_CARD = "shopWalletPopHasCard";
    String IS_REDING_DISTANCE = "isRidingDistance";
    String PS_HAS_SHOPORDERMERGE = "psHasShopOrderMerge";
    String POSTMAN_HASORDERSEARCH = "postmanHasOrderSearch";
    String POSTMAN_RANKING_PHONE = "postmanRankingPhome";
    String POSTMAN_CANEDIT_USERNAME = "postmanCanEditUserName";
    String POSTMAN_HASSCANORDER = "PostManHasScanOrder";
    String POSTMAN_HASSEARCH_INTRANSFERORDERLIST = "postManHasSearchInTransferOrderList";
    String POSTMAN_HASSCAN_CONFIRMDELIVERY = "postmanHasScanConfirmDelivery";
    String postmanCanSeeUserInfo = "postmanCanSeeUserInfo";
    String POSTMAN_HAS_REGISTER = "postmanHasRegister";
    String POSTMAN_HAS_TELCODELOGIN = "postmanHasTelCodeLogin";
    /**
     * A separate entry from hasPostmanWithdrawTrip, which is declared under
     * HAS_POSTMAN_WITHDRAWTRIP. The two strings differ in prefix and case, so they never share a
     * stored value.
     */
    String POSTMAN_WITHDRAWTRIP = "PostmanWithdrawTrip";
    String POSTMAN_MINEPAGE_HASPROTOCOLENTRY = "postManMinePageHasProtocolEntry";
    String HAS_ORDER_SETTING = "hasOrderSetting";
    String SET_TRANSFER_ORDER_INFO = "setTransferOrderInfo";
    String USE_LINE_CAR_STYLE = "useLineCarStyle";
    String POSTMAN_IS_HAVEFLOATWINDOW = "postManIsHaveFloatWindow";
    //骑手端判断是否有悬浮窗功能
    String HAS_ICON_MANAGER = "hasIconManager";
    String HAS_LAIDANTEXTTRIP = "hasLaiDanTextTrip";
    String HAS_POSTMAN_WITHDRAWTRIP = "hasPostmanWithdrawTrip";
    String IS_PSTIME_CHOICEPERIOD = "isPsTimeChoicePeriod";
    String IS_VERIFY_PASSWORD = "isVerifyPassword";
    //新订单提醒
    String NEW_ORDER_ALARM = "newOrderAlarm";
    //退单提醒
    String REFUND_ORDER_ALARM = "refundOrderAlarm";
    /**
     * NEW_ORDER_ALARM, REFUND_ORDER_ALARM and this key share their names with int codes in
     * CommonEventKey. A class implementing both interfaces must qualify them, because an
     * unqualified use is an ambiguous-reference compile error.
     */
    String ORDER_AUTO_REFRESH = "ORDER_AUTO_REFRESH";
    //应用内订单悬浮窗
    String SHOW_INAPP_ORDER_FLOAT_WINDOW = "ShowInOrderFloatWindow";
    String SMS_ENCRYPTIONTIMES = "smsEncryptionTimes";
    String WX_APP_ID = "WX_APP_ID";
    //骑手是否必须交押金
    String postmanMustDeposit = "postmanMustDeposit";
    //骑手是否必须认证
    String postmanMustVerify = "postmanMustVerify";
    //骑手是否必须人脸认证
    String postmanMustVerifyFace = "postmanMustVerifyFace";
}
