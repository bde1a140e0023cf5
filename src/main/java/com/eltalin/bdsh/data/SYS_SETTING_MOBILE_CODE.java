/*
 * String keys matched against fields of the mobile settings JSON. Each constant is a compile-time
 * String, so its text is inlined into the classes that use it, and those classes must be
 * recompiled when a value changes. Each Chinese comment sits below the constant it describes, as
 * the final comment shows, and for most flags it names 2 as the enabled value. Many strings recur
 * with identical text in SharePreferenceKey, but POSTMAN_RANKING_PRICE here holds
 * postmanHasWallet, while that interface holds postmanRankingPrice.
 */
package com.eltalin.bdsh.data;

/**
 * Describe:判断sysSettingMobilejson字段中是否有该key对应的string类型value
 */
public class SYS_SETTING_MOBILE_CODE {
    /**
     * JSON member names are case-sensitive, so each string must match its field exactly, including
     * the capitalised PostManHasScanOrder and Oneclickdelivery further down. Renaming a constant
     * is harmless, but editing its string breaks the match. The values are string-typed, so
     * numeric entries such as postManRate, shown as 1.2000, must be parsed before any arithmetic.
     */
    public static final String HASMANYPACKET = "hasManyPacket";
    //是否开启抢红包(value=2为开启)
    public static final String PLAYSYSTEMSOUNDCOUNT = "playSystemSoundCount";
    //商户正常语音播报次数(是否开启播报用ISORDERALWAYRINGRING判断)
    public static final String IS_SHOW_INTERNATIONAL = "isShowInternational";
    //是否显示国际化(1,2)
    public static final String ISORDERALWAYRINGRING = "isOrderAlwaysRinging";
    //是否持续播放(2:持续播放)
    public static final String SHOP_WALLET_POP_HAS_WX = "shopWalletPopHasWx";
    //是否展示微信popupwindow(value=2为开启)
    public static final String SHOP_WALLET_POP_HAS_ALI = "shopWalletPopHasAli";
    //是否展示支付宝popupwindow(value=2为开启)
    public static final String SHOP_WALLET_POP_HAS_CARD = "shopWalletPopHasCard";
    //是否展示银行卡popupwindow(value=2为开启)
    public static final String PSCANSEEVERIFYCODE = "psCanSeeVerifyCode";
    //商户端是否能看到核销码(2,1)
    public static final String PS_HAS_SHOPORDERMERGE = "psHasShopOrderMerge";
    //配送端是否有商户订单合并
    public static final String HAS_SHOPPAOTUI = "hasShopPaotui";
    //商户端是否显示跑腿相关的权限(2:开启)
    public static final String ISSHOPGROUP = "isShopGroup";
    //商户端是否有商户群(2:有)
    public static final String IS_PSTIME_CHOICEPERIOD = "isPsTimeChoicePeriod";
    //订单时间是否选择时段(不用每分钟都拆)
    public static final String HAS_ORDER_SETTING = "hasOrderSetting";
    //是否有附加费(2:有)
    public static final String SET_TRANSFER_ORDER_INFO = "setTransferOrderInfo";
    //是否设置自定义转单消息(2:开)
    public static final String USE_LINE_CAR_STYLE = "useLineCarStyle";
    //是否使用整齐的车头title排版
    public static final String SET_DEFAULT_AREA_CODE = "setDefaultAreaCode";
    //代表用户注册时手机号区号默认选择哪国(默认:"86")
    public static final String HAS_HX_CHART = "hasHXChart";
    //代表用户可以看到聊天窗口(2:看得到)
    public static final String HAS_POSTMAN_LICENSE = "hasPostmanLicense";
    //代表无聊模式骑手是否需要拍照接单(2:需要)
    public static final String HAS_POSTMAN_WITHDRAWTRIP = "hasPostmanWithdrawTrip";
    //骑手端是否能提现(2:能)
    public static final String HAS_PS_REFUND_ORDER_LIST = "hasPsRefundOrderList";
    //是否需要显示商户退单信息请求新接口展示(2:需要)
    public static final String HAS_ICON_MANAGER = "hasIconManager";
    //使用精选图标
    public static final String MINE_PAGE_STYLE_VERSION = "postmanMinePageStyle";
    //骑手端我的页面版本(2:新版)
    public static final String POST_MAN_RATE = "postManRate";
    //骑手的接单费率(1.2000)
    public static final String HAS_LAIDANTEXTTRIP = "hasLaiDanTextTrip";
    //是否支持用户来单语音和文字(2:支持)
    public static final String CUSTOMSYSTEMTYPE = "customSystemType";
    //标记不同的系统,使用不同的代码
    public static final String POSTMAN_HASORDERSEARCH = "postmanHasOrderSearch";
    //骑手端是否有订单搜索功能
    public static final String POSTMAN_RANKING_PRICE = "postmanHasWallet";
    //骑手端是否有钱包
    public static final String POSTMAN_RANKING_PHONE = "postmanRankingPhome";
    //骑手端是否能看到骑手手机号
    public static final String POSTMAN_CANEDIT_USERNAME = "postmanCanEditUserName";
    //骑手端是否能修改骑手名称
    public static final String POSTMAN_HASSCANORDER = "PostManHasScanOrder";
    //骑手端是否有扫码接单
    public static final String POSTMAN_HASSEARCH_INTRANSFERORDERLIST = "postManHasSearchInTransferOrderList";
    //骑手端是否显示搜索转单
    public static final String POSTMAN_HASSCAN_CONFIRMDELIVERY = "postmanHasScanConfirmDelivery";
    //骑手端是否显示扫描收货
    public static final String ONECLICKDELIVERY = "Oneclickdelivery";
    //骑手端是否显示扫描一键送货
    public static final String POSTMAN_HAS_TELCODELOGIN = "postmanHasTelCodeLogin";
    //骑手端是否有手机号+验证码登录
    public static final String POSTMAN_HAS_REGISTER = "postmanHasRegister";
    //骑手端是否有骑手注册页面
    public static final String POSTMAN_CANSEE_USERINFO = "postmanCanSeeUserInfo";
    //骑手端是否可以看到用户信息
    public static final String POSTMANNEWORDERSORT = "postmanNewOrderSort";
    //骑手端新订单排序
    public static final String HIDE_RIDER_RANKING = "hideRiderRanking";
    //骑手端是否隐藏骑手排行
    public static final String POSTMAN_IS_HAVEFLOATWINDOW = "postManIsHaveFloatWindow";
    //骑手端是否有悬浮窗
    public static final String IS_VERIFY_PASSWORD = "isVerifyPassword";
    //骑手确认验证码是否要商家给出
    public static final String POSTMANNEWVERSION = "postManNewVersion";
    //骑手是否显示新版本
    public static final String POSTMAN_MINEPAGE_HASPROTOCOLENTRY = "postManMinePageHasProtocolEntry";
    //骑手是否显示其他协议
    public static final String IS_VERIFITION_POSTMAN_ARRIVALS = "isVerificationPostmanArrivals";
    //是否需要验证骑手到店
}
