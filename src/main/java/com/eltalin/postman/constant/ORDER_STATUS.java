/*
 * Integer codes for order states, compared against status values used elsewhere in the app. They
 * are compile-time constants, so their values are copied into calling classes at build time, and
 * changing one means rebuilding those callers. Several names are aliases that hold the same value,
 * so comparing against either name matches the same state.
 */
package com.eltalin.postman.constant;

public class ORDER_STATUS {

    /**
     * 新订单
     */
    public static final int SUBMIT = 1;
    public static final int PAYED = 2;
    public static final int CANCEL = 3;
    public static final int PAYED_CANCEL = 4;
    public static final int SHOP_SURE = 5;
    public static final int SHOP_REFUSED = 6;
    public static final int PEISONG = 7;
    public static final int POSTMAN_SURE = 8;
    /**
     *订单已完成
     */
    public static final int OVER = 9;
    public static final int UNDERLINE_SUBMIT = 11;
    public static final int PAYED_APPLY_CANCEL = 71;
    //快递员指定
    public static final int POSTMAN_ZHIDING = 13;

    /**
     * POSTMAN_JIEDAN and POSTMAN_SURE_BEFORE_SHOP both equal 72. A switch cannot use both as case
     * labels, because duplicate labels do not compile.
     */
    public static final int POSTMAN_JIEDAN = 72;
    public static final int POSTMAN_SURE_BEFORE_SHOP = 72;
    //快递员到店拿货
    public static final int POSTMAN_QUHUO = 61;
    /**
     * This shares 51 with SHOP_PUSH_GOODS below.
     */
    public static final int SHOP_FAHUO = 51;
    //确认完成
    public static final int SHOP_FINISH = 29;
    //拒单
    public static final int POSTMAN_REFUSED = 16;

    public static final int ORDER_OUTTIME = 20;
    //到点
    public static final int POSTMAN_DAODIAN = 21;
    /**
     * This has the same value, 21, as POSTMAN_DAODIAN. Likewise, SHOP_BEIHUO repeats SHOP_READY's
     * 23.
     */
    public static final int PEISONG_DAODIAN = 21;
    public static final int SHOP_READY = 23;
    public static final int SHOP_BEIHUO = 23;
    //没送达
    public static final int POSTMAN_CANT_FINISH = 33;
    public static final int ARRIVE_PAY = 22;
    public static final int CANCEL_BY_SYSTEM = 41;
    //商家选择快递
    public static final int SHOP_SELECT = 45;
    //待维修
    public static final int WAIT_REPAIR = 48;
    public static final int ZBQD_YJDDTHD = 50;
    public static final int SHOP_PUSH_GOODS = 51;
    public static final int WORKER_SURE = 54;
    public static final int POSTMAN_TIHUODIAN = 55;
    /**
     * The values 56 and 57 here are also used by ZB_QIANGDAN and ZB_QUHUO below.
     */
    public static final int SECONDARY_POSTMAN_SURE_AFTER_P_SUER = 56;
    public static final int SECONDARY_POSTMAN_PULL_GOODS = 57;
    //员工抢单
    public static final int ZB_QIANGDAN = 56;
    public static final int ZB_QUHUO = 57;
    /**
     * This equals POSTMAN_QUHUO (61).
     */
    public static final int POSTMAN_PULL_GOODS = 61;

    public static final int PAY_CONFIRM = 65;
    //已维修
    public static final int REPAIR_DONE = 63;
    //跑腿员工已配送到收货点
    public static final int DRIVER_ARRIVE_POS = 77;
    //用户确认收货
    public static final int USER_SURED = 64;
    public static final int SECONDARY_POSTMAN_SURE_AFTER_P_PULL = 59;
    public static final int SECONDARY_POSTMAN_SURE_AFTER_P_QUHUO = 66;
    public static final int SECONDARY_POSTMAN_SURE_AFTER_P_POINT = 60;
    /**
     * 59 repeats SECONDARY_POSTMAN_SURE_AFTER_P_PULL, and ZBQD_YJDD below repeats the 58 from the
     * line before it.
     */
    public static final int ZBQD_YJQH = 59;
    public static final int POSTMAN_FINISH = 19;
    public static final int PAYED_APPLY_PART_CANCEL = 81;
    public static final int PAYED_PASS_PART_CANCEL = 82;
    public static final int PAYED_REFUND_PART_CANCEL = 83;
    public static final int DRIVER_GET_CLIENT = 79;
    public static final int SECONDARY_POSTMAN_SURE_AFTER_P_DAODIAN = 58;
    public static final int ZBQD_YJDD = 58;
}
