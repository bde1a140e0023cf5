/*
 * Integer event codes collected in one interface. Its fields are implicitly public static final,
 * so any class can refer to them, or implement the interface and use them unqualified. Every value
 * here is distinct, which lets a receiver tell events apart by number alone. A new code must avoid
 * all existing values; within this interface, 7 and 11 are still free.
 */
package com.eltalin.bdsh.data;

  public  interface CommonEventKey {
    int goodsname =1  ;
    int goodsprice =2;
    int goodsdescs =3  ;
    int choosereleaseadd=4 ;
    int chooseReleaselist=5 ;
    int releasegoods=6 ;
    int SHOPIMAGEUPLOAD= 86;
    int logout= 8;
    int UnreadMessagecount =9;
    int basicinfo=10;
    int editInfo=12;
    int shopName=13;
    int descs=14;
    int GRAB_SUCCESS=15;
    int FINISH_ORDER=16;
    int WORKSETTINGS=17;
    int REMIND=18;
    int tixian=19;
    int bindzhifubao=20;
    int bindweixin=21;
    int EDITSEX=22;
    int REFREHH5=23;
    //微信、支付宝支付成功回调界面刷新
    int HUODONG_TIME=24;
    int PAY_SUCCESS=25;
    int PAY_FAIL=26;
    int PAY_CANCEL=27;
    int switchType=28;
    int bindbank=73;
    int WEBVIEW=48;//新增打开网页
    int WEB_VIEW_BACK=52;//新增返回
    int H5=34;
    int AUTO_REFRESH=87;
    //静默刷新
    int CONFIRM_DELIVERY=111;
    int ORDER_AUTO_REFRESH=88;
    //静默刷新
    int SYS_SETTINGS_LOAD=99;
    int SYS_SETTINGS_MOBILE_LOAD=98;
    int NEW_ORDER_ALARM=53;
    int REFUND_ORDER_ALARM=54;
    /**
     * Far above the other codes, which stop at 113, so codes added by counting upward from there
     * will not reach it.
     */
    int QR_SCAN_RESULT=10000001;
    int ING_ORDER_MAP=100;
    int SELECT_COUNTRY=101;
    int SHOW_CHANGEBASEURL_DIALOG=102;
    //切换域名部分
    int UPDATE_FLOAT_WAITEORDER_NUM = 103;
    int UPDATE_FLOAT_INGORDER_NUM = 104;
    int FLOAT_WINDOW = 105;
    int GET_FLOATWINDOW_PARAMS= 106;
    //浮窗监听
    int SHOW_INAPP_FLOAT_WINDOW= 107;
    int BACKGROUND_STATUS= 108;
    int GET_XIEYI_PARAMS= 109;
    int PICKUP_SUCCESS= 110;
    int ADD_ADDRESS= 112;
    //添加常用地址
    int PHOTO_ORDER_FINSH= 113;
}
