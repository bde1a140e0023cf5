/*
 * Builds the full address of each server action by joining a host prefix to a fixed path, and
 * exposes the results as public static strings for request code to read. Most strings take their
 * prefix from ApiConstants.base_host, read once when this class is initialized. TIP_INFO_LIST uses
 * base_host_source instead, and RICH_TEXT_LIST and SIGN_GET_V2 use comm_host. changeBaseHost
 * writes a new host into ApiConstants.base_host and then recomputes the strings from it, while
 * recomputing the base_host_source and comm_host strings from those unchanged prefixes. Each path
 * literal appears twice, once in a field initializer and once in changeBaseHost, so the two copies
 * must be kept in step.
 */
package com.eltalin.bdsh.api;

/**
 * The fields are not final so that changeBaseHost can reassign them. A value copied into another
 * variable or object before a host switch keeps the old host, so read the field at the moment a
 * request is built.
 */
public class ApiCommonConstants {
  //接口前缀
  public static String base_host_source = "https://platform.example/o2ox/";
  /**
   * In this class only RICH_TEXT_LIST and SIGN_GET_V2 are built on this prefix. changeBaseHost
   * never reassigns it, so those two strings keep this host after a switch.
   */
  public static String comm_host = "https://platform.example/api/";

  /**
   * The initializers read ApiConstants.base_host only once, when this class is initialized.
   * Assigning ApiConstants.base_host directly afterwards changes none of the strings here, which
   * is why changeBaseHost rebuilds them. With base_host set to H, this field holds H followed by
   * "/action/postman/login/byPassword".
   */
  public static String SHOPER_LOGIN_BYPASSWORD = ApiConstants.base_host + "/action/postman/login/byPassword";
  public static String SHOPER_LOGIN_BYTELCODE = ApiConstants.base_host + "/action/postman/login/byTelCode";//短信验证码登录

  /**
   * This is the password login on the "/action/secondary/" branch of the SHOPER_LOGIN_BYPASSWORD
   * path. changeBaseHost rebuilds the two separately, so a path edit to one does not carry over to
   * the other.
   */
  public static String SECONDARY_LOGIN_BYPASSWORD = ApiConstants.base_host + "/action/secondary/postman/login/byPassword";

  /**
   * This requests a code for the login-password flow, and USER_PASSWORD_MODIFY uses the same
   * "/action/user/password/" prefix. The pay-password code request is a separate string under
   * "/action/user/pay/password/".
   */
  public static String USER_PASSWORD_GETTELCODE = ApiConstants.base_host + "/action/user/password/getTelCode";
  /**
   * The path segment here is written "getTel-code", unlike the "getTelCode" segments around it.
   * changeBaseHost repeats the literal, and if the two copies ever differ, the address quietly
   * changes after a host switch.
   */
  public static String USER_SMSLOGIN_GETTELCODE = ApiConstants.base_host + "/action/postman/login/getTel-code";
  /**
   * The path ends in "register/getTelCode", while ACTION_POSTMAN_REGISTER_BYTELCODE on the next
   * line ends in "register/byTelCode". changeBaseHost keeps that same pairing.
   */
  public static String POSTMAN_REGISTER_BYTELCODE = ApiConstants.base_host + "/action/postman/register/getTelCode";
  public static String ACTION_POSTMAN_REGISTER_BYTELCODE = ApiConstants.base_host + "/action/postman/register/byTelCode";
  // 重置密码
  public static String USER_PASSWORD_MODIFY = ApiConstants.base_host + "/action/user/password/modify";

  public static String USER_PAY_PASSWORD_GETTELCODE = ApiConstants.base_host +  "/action/user/pay/password/getTelCode";
  /**
   * The path ends in "pay/modify/byTelCode", while USER_PAY_PASSWORD_GETTELCODE above ends in
   * "pay/password/getTelCode".
   */
  public static String USER_PAY_MODIFY_GETTELCODE = ApiConstants.base_host + "/action/user/pay/modify/byTelCode";


  //  新闻-----------------------------------------
  public static String TIP_INFO_LIST = base_host_source + "/action/tip/info/list";
  /**
   * This has the same path as TIP_INFO_LIST but is built on ApiConstants.base_host instead of
   * base_host_source. After changeBaseHost, only this one of the two follows the new host.
   */
  public static String ACTION_TIP_INFO_LIST = ApiConstants.base_host + "/action/tip/info/list";

  //账户注销
  public static String HOME_USER_ACCOUNT_CANCEL= ApiConstants.base_host + "/action/postman/account/cancel";

  //账户注销获取验证码
  public static String HOME_USER_CANCEL_GETTELCODE = ApiConstants.base_host + "/action/postman/account/cancel/getTelCode";


  //  订单================================================
//  获取新订单
  public static String DEMAND_LIST = ApiConstants.base_host + "/action/postman/order/new/list";
//获取见证全部新订单列表
 public static String NEW_DEMAND_LIST=ApiConstants.base_host + "/action/secondary/postman/order/new/list";
  //  抢单
  public static String GRAB_ORDER = ApiConstants.base_host + "/action/postman/order/grab";
  //  抢单
  public static String  POSTMAN_ORDER_GRAB=ApiConstants.base_host + "/action/secondary/postman/order/grab";

  //  接单
  public static String SURE_ORDER = ApiConstants.base_host + "/action/postman/order/sure";
  /**
   * This is the secondary-branch form of POSTMAN_ORDER_CHANGE_SURE, which uses the same path
   * without "/secondary".
   */
  public static String SURE_ZB_CHANGE_ORDER = ApiConstants.base_host + "/action/secondary/postman/order/change/sure";

  //  订单状态统计
  public static String ORDER_NUM = ApiConstants.base_host + "/action/postman/order/state/count";

  //  订单状态统计 新加个o2o
  public static String O2O_ORDER_NUM = ApiConstants.base_host + "/action/admin/postman/orderCount";


  //拒绝其他配送商的订单
  public static String REFUSE_ORDER = ApiConstants.base_host + "/action/postman/order/refuse";
  //完成订单
  public static String FINISH_ORDER = ApiConstants.base_host + "/action/postman/order/finish";
  //完成见证订单
  public static String POSTMAN_FINISH_ORDER=ApiConstants.base_host + "/action/secondary/postman/order/finish";
  //完成订单打点
  public static String FINISH_ORDER_POINT = ApiConstants.base_host + "/action/postman/order/point";

  //配送中订单列表
  public static String GRAB_LIST = ApiConstants.base_host + "/action/postman/order/grab/list";
  /**
   * This points at "wait-post/list", while GRAB_LIST keeps "grab/list". changeBaseHost rebuilds
   * both, so either one stays usable after a host switch.
   */
  public static String GRAB_LIST_V2 = ApiConstants.base_host + "/action/postman/order/wait-post/list";
//代送中列表
  public static String ORDER_GRAB_LIST= ApiConstants.base_host + "/action/secondary/postman/order/grab/list";
  //获取待配送列表
public static String ORDER_GRAB_LIST_V2=ApiConstants.base_host + "/action/secondary/postman/order/wait-post/list";
//已完成列表
  public static String ORDER_OVER_LIST=ApiConstants.base_host + "/action/secondary/postman/order/finish/list";
//  配送完成订单列表
  public static String OVER_LIST = ApiConstants.base_host + "/action/postman/order/finish/list";
//  退单订单列表
  public static String REFUND_LIST = ApiConstants.base_host + "/action/postman/order/refund/list";

// 获取订单详情
  public static String ORDER_INFO = ApiConstants.base_host + "/action/order/info";
//跑腿计算订单计价
  public static String ORDER_GET_DISTANCEANDMONEY=ApiConstants.base_host+"/action/paotui/delivery/cost";
//商家接单
  public static String ORDER_SHOP_SURE = ApiConstants.base_host + "/action/order/shop/sure";

//商家拒绝单
  public static String ORDER_SHOP_REFUSE = ApiConstants.base_host + "/action/order/shop/refuse";

//商家订单列表
  public static String SHOP_ORDER_LIST = ApiConstants.base_host + "/action/shop/order/list";


//  商家==============================
//  获取店铺详情
  public static String SHOP_INFO = ApiConstants.base_host + "/action/shop/info";
// 获取店铺上次上下线时间
  public static String SHOP_ONLINE_TIME = ApiConstants.base_host + "/action/shop/last/online/time";


//修改店铺信息
  public static String SHOP_MODIFY = ApiConstants.base_host + "/action/shop/modify";


// 商品列表
  public static String SHOP_GOODS_LIST = ApiConstants.base_host + "/action/shop/goods/list";

//  商品
  public static String GOODS_CATEGORY_LIST = ApiConstants.base_host + "/action/goods/category/list";
  /**
   * The category, goods, image and spec strings share the "/action/goods/" prefix. Each is rebuilt
   * one-for-one in changeBaseHost.
   */
  public static String GOODS_CATEGORY_ADD = ApiConstants.base_host + "/action/goods/category/add";
  public static String GOODS_CATEGORY_MODIFY = ApiConstants.base_host + "/action/goods/category/modify";
  public static String GOODS_CATEGORY_DELETE = ApiConstants.base_host + "/action/goods/category/delete";
  public static String GOODS_LIST = ApiConstants.base_host + "/action/goods/list";
  public static String GOODS_DETAIL = ApiConstants.base_host + "/action/goods/detail";
  /**
   * This is the only goods path here with a version segment, ending in "/add/v2". changeBaseHost
   * repeats that suffix.
   */
  public static String GOODS_ADD = ApiConstants.base_host + "/action/goods/add/v2";
  public static String GOODS_MODIFY = ApiConstants.base_host + "/action/goods/modify";
  public static String GOODS_DELETE = ApiConstants.base_host + "/action/goods/delete";
  public static String GOODS_IMAGE_ADD = ApiConstants.base_host + "/action/goods/image/add";
  public static String GOODS_IMAGE_DELETE = ApiConstants.base_host + "/action/goods/image/delete";
  public static String GOODS_SPECS_ADD = ApiConstants.base_host + "/action/goods/specs/add";
  public static String GOODS_SPECS_MODIFY = ApiConstants.base_host + "/action/goods/specs/modify";
  public static String GOODS_SPECS_DELETE = ApiConstants.base_host + "/action/goods/specs/delete";

// =============================个人中心
  public static String USER_INFO_GET = ApiConstants.base_host + "/action/user/info/get";
  /**
   * USER_INFO_GET and USER_INFO_MODIFY share "/action/user/info/" and differ only in the last
   * segment.
   */
  public static String USER_INFO_MODIFY = ApiConstants.base_host + "/action/user/info/modify";
  public static String SHOP_IMAGE_ADD = ApiConstants.base_host + "/action/shop/image/add";
  /**
   * This upload path sits under "/action/user/image/". Shop images use SHOP_IMAGE_ADD
   * ("/action/shop/image/add") and ACTION_SHOP_IMAGE_UPLOAD ("/action/shop/image/upload").
   */
  public static String IMAGE_UPLOAD = ApiConstants.base_host + "/action/user/image/upload";
  /**
   * This version lookup uses "/action/version/get". ACTION_SYS_API_VERSION further down is a
   * separate "/action/sys/api/version" path.
   */
  public static String GET_NEW_VERSION = ApiConstants.base_host + "/action/version/get";


//  反馈意见
  public static String Feedback=ApiConstants.base_host+"/action/suggest/add";
  public static String ACTION_POSTMAN_STATISTICS = ApiConstants.base_host + "/action/postman/statistics";
  public static String ACTION_POSTMAN_TYPE_LIST = ApiConstants.base_host + "/action/postman/type/local";

  public static String POSTMAN_STATUS_MODIFY = ApiConstants.base_host + "/action/postman/status/modify";
  public static String ACTION_POSTMAN_SETTINGS = ApiConstants.base_host + "/action/postman/settings";
  public static String ACTION_POSTMAN_WALLET = ApiConstants.base_host + "/action/postman/wallet";
  public static String POSTMAN_COMPANY_MONEY_LIST = ApiConstants.base_host + "/action/postman-company/money/list";

  /**
   * The wallet pop and bind strings extend the ACTION_POSTMAN_WALLET path with one more segment
   * each.
   */
  public static String ACTION_POSTMAN_POP = ApiConstants.base_host + "/action/postman/wallet/pop";
  public static String ACTION_POSTMAN_BIND = ApiConstants.base_host + "/action/postman/wallet/bind";
  public static String ORDER_POSTMAN_PULL = ApiConstants.base_host + "/action/order/postman/pull";
  /**
   * The secondary pull puts "secondary" before "order" ("/action/secondary/order/postman/pull").
   * The secondary order-list paths put it before "postman" instead, so copy this one exactly.
   */
  public static String SECONDARY_ORDER_POSTMAN_PULL=ApiConstants.base_host + "/action/secondary/order/postman/pull";
  public static String POSTMAN_ARRIVE_SHOP = ApiConstants.base_host + "/action/order/postman/arrive/shop";
  /**
   * This is the base path for order changes. POSTMAN_ORDER_CHANGE_REFUSE and
   * POSTMAN_ORDER_CHANGE_SURE append "/refuse" and "/sure". The secondary branch has its own
   * refuse and sure strings, POSTMAN_ZB_CHANGE_ORDER_REFUSE and SURE_ZB_CHANGE_ORDER.
   */
  public static String POSTMAN_ORDER_CHANGE = ApiConstants.base_host + "/action/postman/order/change";
  public static String POSTMAN_RIDER_LIST = ApiConstants.base_host + "/action/postman/agent/postman/list";
  public static String POSTMAN_ORDER_CHANGE_REFUSE=ApiConstants.base_host+"/action/postman/order/change/refuse";
  public static String POSTMAN_ZB_CHANGE_ORDER_REFUSE=ApiConstants.base_host+"/action/secondary/postman/order/change/refuse";
  public static String POSTMAN_ZB_ORDER_REFUSE=ApiConstants.base_host+"/action/secondary/postman/order/refuse";
  public static String POSTMAN_ORDER_CHANGE_SURE=ApiConstants.base_host+"/action/postman/order/change/sure";
  public static String POSTMAN_POSITION_REPORT = ApiConstants.base_host + "/action/postman/position/report";
  public static String POSTMAN_ORDER_TROBULE = ApiConstants.base_host + "/action/postman/order/trouble";
  public static String HISTORY_STATISTICS = ApiConstants.base_host + "/action/postman/history/statistics";
  public static String ABOUT_US_GET = ApiConstants.base_host + "/action/about/us/get";
  public static String CONFIG_JPUSH_GET = ApiConstants.base_host + "/action/sys/config/jpush/get";
  public static String FIND_HXUSER_LIST = ApiConstants.base_host + "/action/user/hx/list";
  public static String ALIYUN_GET_TOKEN = ApiConstants.base_host + "/action/user/verify/aliyun/token/get";
  public static String ALIYUN_CALLBACK = ApiConstants.base_host + "/action/user/verify/aliyun/callback";
  public static String ALIYUN_INFO = ApiConstants.base_host + "/action/user/verify/aliyun/info";
  public static String ACTION_SYS_SETTINGS = ApiConstants.base_host + "/action/sys/settings";
  /**
   * This sits under "/action/user/sys/mobile/settings/list", a different path from
   * ACTION_SYS_SETTINGS ("/action/sys/settings").
   */
  public static String ACTION_SYS_SETTINGS_MOBILE=ApiConstants.base_host+"/action/user/sys/mobile/settings/list";
  public static String ACTION_VERIFY_INFO = ApiConstants.base_host + "/action/postman/verify/info";
  public static String ACTION_SHOP_IMAGE_UPLOAD = ApiConstants.base_host + "/action/shop/image/upload";
  /**
   * The segments "order-info" and "delivery-money" are hyphenated. The copy in changeBaseHost must
   * match character for character.
   */
  public static String ORDER_INFO_DELIVERY_MONEY = ApiConstants.base_host + "/action/postman/get/order-info/delivery-money";

  public static String POSTMAN_ORDER_BACK = ApiConstants.base_host + "/action/postman/order/back";

  public static String DEPOSIT_GET = ApiConstants.base_host + "/action/user/wallet/deposit/get";
  /**
   * The deposit strings sit under "/action/user/wallet/deposit/", but DEPOSIT_SUBMIT uses
   * "/action/user/wallet/in/submit".
   */
  public static String DEPOSIT_SUBMIT = ApiConstants.base_host + "/action/user/wallet/in/submit";
  public static String DEPOSIT_POP = ApiConstants.base_host + "/action/user/wallet/deposit/pop";
  public static String DEPOSIT_HISTORY = ApiConstants.base_host + "/action/user/wallet/deposit/history";
  public static String DEPOSIT_POP_HISTORY = ApiConstants.base_host + "/action/user/wallet/deposit/pop/history";

  public static String POP_HISTORY = ApiConstants.base_host + "action/postman/wallet/pop/history";





  // 统一签名
  public static String ORDER_PAY_SIGN = ApiConstants.base_host + "/action/postman/pay/sign";

  // 统一回调
  public static String ORDER_PAY_CALLBACK = ApiConstants.base_host + "/action/order/pay/callback";
  // 支付配置
  public static String PAY_CONFIG_GET = ApiConstants.base_host + "/action/pay/config/get";

  //通知列表
  public static String NOTICE_LIST= ApiConstants.base_host +"/action/notice/list";
  //已读通知
  public static String ACTION_NOTICE_READ = ApiConstants.base_host + "/action/notice/read";
  //申请删除评价
  public static String ACTION_COMM_DEL= ApiConstants.base_host +"/action/postman/comment/del/apply";
  //差评列表
  public static String GET_COMM_ME=ApiConstants.base_host +"/action/postman/comment/list";
  //账号修改
  public static String GET_CODE_CHANGE_PHONE=ApiConstants.base_host +"/action/user/login/phone/modify";
//获取富文本
  public static String RICH_TEXT_LIST=ApiCommonConstants.comm_host+"/img/admin/rich/text/list";
//  获取版本号
  public static String  ACTION_SYS_API_VERSION=ApiConstants.base_host+"/action/sys/api/version";
  //  首页广告
  public static String HOME_BANNER_LIST=ApiConstants.base_host+"/action/user/banner/list";
  //  获取融云和腾讯的签名公用
  public static String SIGN_GET_V2=ApiCommonConstants.comm_host+"/notice/im/tencent/sign/get/v2";

//  获取首页图标
  public static String GET_ICON=ApiConstants.base_host+"/action/postman/icon/list";

  //检查订单是否存在
  public static String  CHECK_GET_ORDERLIST=ApiConstants.base_host+"/action/admin/order/mem/version";

//  见证确认订单
public static  String  SURE_ZB_ORDER=ApiConstants.base_host+"/action/secondary/postman/order/sure";


  //获取监管群接口
  public static String ADMIN_GET_GROUPS=ApiConstants.base_host+"/action/shopGroup/postman/order/list";
  /**
   * This is the secondary form of ADMIN_GET_GROUPS. Instead of a "/secondary/" segment, it is
   * marked by the "secondaryPostman" segment under "/action/shopGroup/".
   */
  public static String ZB_GET_GROUPS=ApiConstants.base_host+"/action/shopGroup/secondaryPostman/order/list";


  //添加地址信息
   public static String MINE_USER_ADDRESS_ADD=ApiConstants.base_host+"/action/user/address/add";
  //修改地址信息
   public static String MINE_USER_ADDRESS_MODIFY=ApiConstants.base_host+"/action/user/address/modify";
  //删除地址信息
   public static String MINE_USER_ADDRESS_DELETE=ApiConstants.base_host+"/action/user/address/delete";
  //修改订单收货地址
   public static String  CHANGE_ORDER_ADDRESS=ApiConstants.base_host+"/action/postman/modify/order/address";
  //获取关联商家
   public  static  String GET_SHOPLIST=ApiConstants.base_host+"/action/postman/shop/groups/list";
  //主账号绑定试管
   public static String ORDER_BINDTUBE=ApiConstants.base_host + "/action/order/postman/barCode/pull";

  // 切换服务器地址并重建各接口地址
  public static void changeBaseHost(String base_host) {
    // Stores the new host where readers of ApiConstants.base_host find it. The lines below use the
    // parameter itself, so their results do not depend on this assignment coming first. A null
    // argument is not rejected: Java string concatenation turns it into the text "null" at the
    // start of each rebuilt address.
    ApiConstants.base_host = base_host;
    // Each line repeats its field initializer, with the parameter in place of
    // ApiConstants.base_host. For a host H, SHOPER_LOGIN_BYPASSWORD becomes H +
    // "/action/postman/login/byPassword". A field declared above but left out here keeps the host
    // that was current when the class was initialized.
    ApiCommonConstants.SHOPER_LOGIN_BYPASSWORD = base_host + "/action/postman/login/byPassword";
    ApiCommonConstants.SECONDARY_LOGIN_BYPASSWORD = base_host + "/action/secondary/postman/login/byPassword";
    ApiCommonConstants.SHOPER_LOGIN_BYTELCODE = base_host + "/action/postman/login/byTelCode";
    ApiCommonConstants.USER_SMSLOGIN_GETTELCODE = base_host + "/action/postman/login/getTel-code";
    ApiCommonConstants.ORDER_NUM = base_host + "/action/postman/order/state/count";
    ApiCommonConstants.O2O_ORDER_NUM = base_host + "/action/admin/postman/orderCount";
    ApiCommonConstants.CHECK_GET_ORDERLIST = base_host + "/action/admin/order/mem/version";
    ApiCommonConstants.USER_PASSWORD_GETTELCODE = base_host + "/action/user/password/getTelCode";
    ApiCommonConstants.USER_PASSWORD_MODIFY = base_host + "/action/user/password/modify";
    // This is recomputed from base_host_source, not from the new host. Its value changes only if
    // base_host_source was reassigned since this field was last set.
    ApiCommonConstants.TIP_INFO_LIST = base_host_source + "/action/tip/info/list";
    // These are the plain-branch order actions. Their "/action/secondary/" forms are rebuilt
    // further down in this method.
    ApiCommonConstants.DEMAND_LIST = base_host + "/action/postman/order/new/list";
    ApiCommonConstants.GRAB_ORDER = base_host + "/action/postman/order/grab";
    ApiCommonConstants.SURE_ORDER = base_host + "/action/postman/order/sure";
    ApiCommonConstants.REFUSE_ORDER = base_host + "/action/postman/order/refuse";
    ApiCommonConstants.FINISH_ORDER = base_host + "/action/postman/order/finish";
    ApiCommonConstants.GRAB_LIST = base_host + "/action/postman/order/grab/list";
    ApiCommonConstants.OVER_LIST = base_host + "/action/postman/order/finish/list";
    ApiCommonConstants.ORDER_INFO = base_host + "/action/order/info";
    ApiCommonConstants.ORDER_SHOP_SURE = base_host + "/action/order/shop/sure";
    ApiCommonConstants.ORDER_SHOP_REFUSE = base_host + "/action/order/shop/refuse";
    ApiCommonConstants.SHOP_ORDER_LIST = base_host + "/action/shop/order/list";
    ApiCommonConstants.SHOP_INFO = base_host + "/action/shop/info";
    ApiCommonConstants.SHOP_MODIFY = base_host + "/action/shop/modify";
    ApiCommonConstants.SHOP_GOODS_LIST = base_host + "/action/shop/goods/list";
    // The goods strings are rebuilt in the same order as they are declared, so a missing line
    // shows up when the two lists are compared.
    ApiCommonConstants.GOODS_CATEGORY_LIST = base_host + "/action/goods/category/list";
    ApiCommonConstants.GOODS_CATEGORY_ADD = base_host + "/action/goods/category/add";
    ApiCommonConstants.GOODS_CATEGORY_MODIFY = base_host + "/action/goods/category/modify";
    ApiCommonConstants.GOODS_CATEGORY_DELETE = base_host + "/action/goods/category/delete";
    ApiCommonConstants.GOODS_LIST = base_host + "/action/goods/list";
    ApiCommonConstants.GOODS_DETAIL = base_host + "/action/goods/detail";
    ApiCommonConstants.GOODS_ADD = base_host + "/action/goods/add/v2";
    ApiCommonConstants.GOODS_MODIFY = base_host + "/action/goods/modify";
    ApiCommonConstants.GOODS_DELETE = base_host + "/action/goods/delete";
    ApiCommonConstants.GOODS_IMAGE_ADD = base_host + "/action/goods/image/add";
    ApiCommonConstants.GOODS_IMAGE_DELETE = base_host + "/action/goods/image/delete";
    ApiCommonConstants.GOODS_SPECS_ADD = base_host + "/action/goods/specs/add";
    ApiCommonConstants.GOODS_SPECS_MODIFY = base_host + "/action/goods/specs/modify";
    ApiCommonConstants.GOODS_SPECS_DELETE = base_host + "/action/goods/specs/delete";
    ApiCommonConstants.USER_INFO_GET = base_host + "/action/user/info/get";
    ApiCommonConstants.USER_INFO_MODIFY = base_host + "/action/user/info/modify";
    ApiCommonConstants.SHOP_IMAGE_ADD = base_host + "/action/shop/image/add";
    ApiCommonConstants.IMAGE_UPLOAD = base_host + "/action/user/image/upload";
    ApiCommonConstants.Feedback = base_host + "/action/suggest/add";
    ApiCommonConstants.ACTION_POSTMAN_STATISTICS = base_host + "/action/postman/statistics";
    ApiCommonConstants.POSTMAN_STATUS_MODIFY = base_host + "/action/postman/status/modify";
    ApiCommonConstants.ACTION_POSTMAN_SETTINGS = base_host + "/action/postman/settings";
    ApiCommonConstants.ACTION_POSTMAN_WALLET = base_host + "/action/postman/wallet";
    ApiCommonConstants.ACTION_POSTMAN_POP = base_host + "/action/postman/wallet/pop";
    ApiCommonConstants.ACTION_POSTMAN_BIND = base_host + "/action/postman/wallet/bind";
    // ORDER_POSTMAN_PULL is rebuilt here, and SECONDARY_ORDER_POSTMAN_PULL near the end of the
    // method. Both lines are needed for the two branches to follow the same host.
    ApiCommonConstants.ORDER_POSTMAN_PULL = base_host + "/action/order/postman/pull";
    ApiCommonConstants.POSTMAN_ARRIVE_SHOP = base_host + "/action/order/postman/arrive/shop";
    ApiCommonConstants.POSTMAN_ORDER_CHANGE = base_host + "/action/postman/order/change";
    ApiCommonConstants.POSTMAN_RIDER_LIST = base_host + "/action/postman/agent/postman/list";
    ApiCommonConstants.POSTMAN_ORDER_CHANGE_REFUSE = base_host + "/action/postman/order/change/refuse";
    ApiCommonConstants.POSTMAN_ORDER_CHANGE_SURE = base_host + "/action/postman/order/change/sure";
    ApiCommonConstants.POSTMAN_POSITION_REPORT = base_host + "/action/postman/position/report";
    ApiCommonConstants.POSTMAN_ORDER_TROBULE = base_host + "/action/postman/order/trouble";
    ApiCommonConstants.HISTORY_STATISTICS = base_host + "/action/postman/history/statistics";
    ApiCommonConstants.ABOUT_US_GET = base_host + "/action/about/us/get";
    ApiCommonConstants.CONFIG_JPUSH_GET = base_host + "/action/sys/config/jpush/get";
    ApiCommonConstants.FIND_HXUSER_LIST = base_host + "/action/user/hx/list";
    ApiCommonConstants.ALIYUN_GET_TOKEN = base_host + "/action/user/verify/aliyun/token/get";
    ApiCommonConstants.ALIYUN_CALLBACK = base_host + "/action/user/verify/aliyun/callback";
    ApiCommonConstants.ALIYUN_INFO = base_host + "/action/user/verify/aliyun/info";
    ApiCommonConstants.ACTION_SYS_SETTINGS = base_host + "/action/sys/settings";
    ApiCommonConstants.ACTION_VERIFY_INFO = base_host + "/action/postman/verify/info";
    ApiCommonConstants.ACTION_SHOP_IMAGE_UPLOAD = base_host + "/action/shop/image/upload";

    ApiCommonConstants.GET_CODE_CHANGE_PHONE=base_host +"/action/user/login/phone/modify";
    ApiCommonConstants.NOTICE_LIST= base_host +"/action/notice/list";
    ApiCommonConstants.ACTION_NOTICE_READ= base_host+ "/action/notice/read";
    ApiCommonConstants.ACTION_COMM_DEL= base_host +"/action/postman/comment/del/apply";
    ApiCommonConstants.GET_COMM_ME=base_host +"/action/postman/comment/list";
    ApiCommonConstants.GET_CODE_CHANGE_PHONE=base_host +"/action/user/login/phone/modify";

    // The deposit strings are rebuilt in declaration order, including the "/in/submit" path for
    // DEPOSIT_SUBMIT.
    ApiCommonConstants.DEPOSIT_GET = base_host + "/action/user/wallet/deposit/get";
    ApiCommonConstants.DEPOSIT_SUBMIT = base_host + "/action/user/wallet/in/submit";
    ApiCommonConstants.DEPOSIT_POP = base_host + "/action/user/wallet/deposit/pop";
    ApiCommonConstants.DEPOSIT_HISTORY = base_host + "/action/user/wallet/deposit/history";
    ApiCommonConstants.DEPOSIT_POP_HISTORY = base_host + "/action/user/wallet/deposit/pop/history";

    ApiCommonConstants.POP_HISTORY = base_host + "action/postman/wallet/pop/history";
    // The three pay strings use different prefixes: "/action/postman/pay/", "/action/order/pay/"
    // and "/action/pay/". Each copy must match its own initializer rather than a shared pattern.
    ApiCommonConstants.ORDER_PAY_SIGN = base_host + "/action/postman/pay/sign";
    ApiCommonConstants.ORDER_PAY_CALLBACK = base_host + "/action/order/pay/callback";
    ApiCommonConstants.PAY_CONFIG_GET = base_host + "/action/pay/config/get";

    ApiCommonConstants.ORDER_INFO_DELIVERY_MONEY = base_host + "/action/postman/get/order-info/delivery-money";

    ApiCommonConstants.POSTMAN_COMPANY_MONEY_LIST = base_host + "/action/postman-company/money/list";

//    获取版本号
    ApiCommonConstants.GET_NEW_VERSION=base_host+"/action/version/get";
    //获取富文本
    ApiCommonConstants.RICH_TEXT_LIST=comm_host+ "/img/admin/rich/text/list";
    //退单
    ApiCommonConstants.POSTMAN_ORDER_BACK=base_host+"/action/postman/order/back";
    // The register strings keep the pairing of their initializers. POSTMAN_REGISTER_BYTELCODE gets
    // the getTelCode path and ACTION_POSTMAN_REGISTER_BYTELCODE gets the byTelCode path.
    ApiCommonConstants.POSTMAN_REGISTER_BYTELCODE=base_host+"/action/postman/register/getTelCode";
    ApiCommonConstants.ACTION_POSTMAN_REGISTER_BYTELCODE=base_host+"/action/postman/register/byTelCode";
//  见证===========================================
    //获取见证待接单
    ApiCommonConstants.NEW_DEMAND_LIST=base_host + "/action/secondary/postman/order/new/list";
  //  抢单
    ApiCommonConstants.POSTMAN_ORDER_GRAB=base_host + "/action/secondary/postman/order/grab";
    //完成订单
    ApiCommonConstants.POSTMAN_FINISH_ORDER=base_host + "/action/secondary/postman/order/finish";
    //完成订单打点
    ApiCommonConstants.FINISH_ORDER_POINT=base_host + "/action/postman/order/point";
    //新的已接单列表接口v2
    ApiCommonConstants.GRAB_LIST_V2=base_host + "/action/postman/order/wait-post/list";
    //代送中列表
    ApiCommonConstants.ORDER_GRAB_LIST= base_host + "/action/secondary/postman/order/grab/list";
  //获取待配送列表
    ApiCommonConstants.ORDER_GRAB_LIST_V2=base_host + "/action/secondary/postman/order/wait-post/list";
    //已完成列表
    ApiCommonConstants.ORDER_OVER_LIST=base_host + "/action/secondary/postman/order/finish/list";
    ApiCommonConstants.OVER_LIST = base_host + "/action/postman/order/finish/list";
   // 退单列表
    ApiCommonConstants.REFUND_LIST=base_host + "/action/postman/order/refund/list";
//  获取商家营业状态
    ApiCommonConstants.SHOP_ONLINE_TIME= base_host + "/action/shop/last/online/time";
//  获取工单类型本地
    ApiCommonConstants.ACTION_POSTMAN_TYPE_LIST= base_host + "/action/postman/type/local";
    // This is rebuilt with the same "/action/secondary/order/postman/pull" segment order as its
    // initializer.
    ApiCommonConstants.SECONDARY_ORDER_POSTMAN_PULL=base_host + "/action/secondary/order/postman/pull";
    // This keeps the "/action/user/sys/mobile/" prefix, separate from the ACTION_SYS_SETTINGS
    // rebuild earlier.
    ApiCommonConstants.ACTION_SYS_SETTINGS_MOBILE=base_host+"/action/user/sys/mobile/settings/list";

//    首页广告
    ApiCommonConstants.HOME_BANNER_LIST=base_host+"/action/user/banner/list";
//对比版本号
    ApiCommonConstants.ACTION_SYS_API_VERSION=base_host+"/action/sys/api/version";
//    修改支付密码验证吗
    ApiCommonConstants.USER_PAY_PASSWORD_GETTELCODE=base_host + "/action/user/pay/password/getTelCode";
    // The pay-password strings follow the same getTelCode/byTelCode split as their initializers.
    ApiCommonConstants.USER_PAY_MODIFY_GETTELCODE=base_host + "/action/user/pay/modify/byTelCode";
//    新闻
    ApiCommonConstants.ACTION_TIP_INFO_LIST = base_host + "/action/tip/info/list";
//    注销账号
    ApiCommonConstants.HOME_USER_ACCOUNT_CANCEL= base_host + "/action/postman/account/cancel";

  //账户注销获取验证码
    ApiCommonConstants.HOME_USER_CANCEL_GETTELCODE = base_host + "/action/postman/account/cancel/getTelCode";
//    获取融云和腾讯的签名公用
    ApiCommonConstants.SIGN_GET_V2=comm_host+"/notice/im/tencent/sign/get/v2";

//  获取首页图标
    ApiCommonConstants.GET_ICON=base_host+"/action/postman/icon/list";

//  见证接口
    ApiCommonConstants.SURE_ZB_CHANGE_ORDER=base_host+"/action/secondary/postman/order/change/sure";
//  拒绝见证的转单
    ApiCommonConstants.POSTMAN_ZB_CHANGE_ORDER_REFUSE=base_host+"/action/secondary/postman/order/change/refuse";

//  拒绝见证新订单
    ApiCommonConstants.POSTMAN_ZB_ORDER_REFUSE=base_host+"/action/secondary/postman/order/refuse";
//   见证确认订单
    ApiCommonConstants.SURE_ZB_ORDER=base_host+"/action/secondary/postman/order/sure";


    //获取监管群接口
    ApiCommonConstants.ADMIN_GET_GROUPS=base_host+"/action/shopGroup/postman/order/list";
    // This keeps the "secondaryPostman" segment of its initializer, beside the plain
    // ADMIN_GET_GROUPS path.
    ApiCommonConstants.ZB_GET_GROUPS=base_host+"/action/shopGroup/secondaryPostman/order/list";

//    添加用户地址接口
    ApiCommonConstants.MINE_USER_ADDRESS_ADD=base_host+"/action/user/address/add";
    // Address add, modify and delete share "/action/user/address/". CHANGE_ORDER_ADDRESS instead
    // sits under "/action/postman/modify/order/".
    ApiCommonConstants.MINE_USER_ADDRESS_MODIFY=base_host+"/action/user/address/modify";
    ApiCommonConstants.MINE_USER_ADDRESS_DELETE=base_host+"/action/user/address/delete";
    ApiCommonConstants.CHANGE_ORDER_ADDRESS=base_host+"/action/postman/modify/order/address";

//    计算订单金额
    ApiCommonConstants.ORDER_GET_DISTANCEANDMONEY=base_host+"/action/paotui/delivery/cost";
//  获取关联商家
    ApiCommonConstants.GET_SHOPLIST=base_host+"/action/postman/shop/groups/list";
    // The path "/action/order/postman/barCode/pull" adds a "barCode" segment to the
    // ORDER_POSTMAN_PULL path.
    ApiCommonConstants.ORDER_BINDTUBE=base_host+"/action/order/postman/barCode/pull";

  }


}
