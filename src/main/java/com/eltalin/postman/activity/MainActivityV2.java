/*
 * Runs the main screen after login: a pager of four fragments switched by a bottom radio bar,
 * whose fragment set depends on stored account flags and whose tab icons are fetched remotely and
 * swapped on selection. onCreate works in a fixed order: it registers with EventBus, sets the
 * layout and runs a one-time permission request. It then builds the views and tabs, checks the
 * session, fetches the notification sound and sets the push alias, before the version check,
 * screen listener, database pruning and overlay prompt. Stored preferences carry state between
 * launches, such as the login token, base host, sound URL and flags marking prompts already shown.
 * A background-status event binds or unbinds a floating-window service, onResume keeps the Tencent
 * IM session logged in, and onDestroy releases the EventBus and screen-listener registrations made
 * in onCreate.
 */
package com.eltalin.postman.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.CheckVersionV2.CheckVersion;
import com.common.CheckVersionV2.VersionCallBackInterface;
import com.common.sys.SysMetaDataUtils;
import com.common.sys.SysScreenListener;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.bean.IconBean;
import com.eltalin.bdsh.bean.SysSureOrderListBean;
import com.eltalin.bdsh.postman.bean.AppMusicBean;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.postman.fragment.MainFragmentAdapter;
import com.eltalin.bdsh.service.FloatWinfowServices;
import com.eltalin.bdsh.service.NewOrderService;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.IconUtil;
import com.eltalin.bdsh.utils.NoScrollViewPager;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.bean.TencentSignBean;
import com.eltalin.postman.common.DepositUtils;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.common.PopHomeAdvertUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.fragment.BaseFragmentActivity2;
import com.eltalin.postman.fragment.GroupHomeFragment;
import com.eltalin.postman.fragment.IngOverOrderListFragment;
import com.eltalin.postman.fragment.ManagementFragmentV2;
import com.eltalin.postman.fragment.MineFragmentV2;
import com.eltalin.postman.fragment.NewOrderListFragment;
import com.eltalin.postman.fragment.OverOrderListFragment;
import com.eltalin.postman.fragment.ShopPaotuiTaskListFragment;
import com.eltalin.postman.fragment.TaskListFragment;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.video.util.CheckPermission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页
 */
public class MainActivityV2 extends BaseFragmentActivity2 {
    /**
     * The four tab buttons; the pager positions 0 to 3 and the icon numbers in loadIconData follow
     * this order, and rbPrpcessed is hidden when hasShopPaotui is "1".
     */
    private RadioButton rbNewOrder, rbPrpcessed, rbManagement, rbMine;
    private RadioGroup radioGroup;
    private NoScrollViewPager vp_content;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Kept so the Management tab can ask it for fresh statistics on each selection; assigned in
     * initData and null until then.
     */
    private ManagementFragmentV2 mManagementFragmentV2;
    /**
     * True while the floating-window service is bound; it stops showFloatWindow from binding twice
     * and tells onEventMainThread whether there is anything to unbind.
     */
    private boolean hasBind = false;
    /**
     * Maps from TAB_TYPE keys to the normal and selected tab drawables, filled as remote images
     * load; after a failed icon fetch both are null, which makes changeTabInfo return without
     * changing icons.
     */
    private Map<String, Drawable> tabMapDefaultImg, tabMapSelectImg;

    /**
     * The same connection object must be passed to bindService and unbindService, so this single
     * field serves both calls.
     */
    ServiceConnection mVideoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the FloatWinfowServices binder, so this connection cannot be
            // reused for another service; the service returned below is not kept.
            FloatWinfowServices.MyBinder binder = (FloatWinfowServices.MyBinder) service;
            //获取视频悬浮服务
            binder.getService();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // Registration enables onEventMainThread to receive CommonEvent posts; onDestroy holds the
        // matching unregister.
        EventBus.getDefault().register(this);
        // The layout must be set before initView, since its findViewById calls need these views to
        // exist.
        setContentView(R.layout.activity_main_v2);
        SysSettingUtils.getSetting(this);
        SysSettingUtils.getSettingMobile(this);
        SysSettingUtils.getSysApiVersion(this);
        MyApplication.getInstance().initBaiduPushSDK();

        // 申请权限
        requestPermission();

        // initView runs before initData because initData uses radioGroup and the tab buttons found
        // there; it also deletes the cached sound file that getAppMusic checks for afterwards.
        initView();
        initData();
        getInfo();
        getAppMusic();//加载app声音
        initHxChat();

        //保存登陆人的类型
        try {
            // The push alias is the stored user name and the single tag is the user type as text,
            // so type 2 gives the tag "2"; any exception is swallowed so startup continues.
            if (!TextUtils.isEmpty(SharePreferenceMethodUtils.getShareUserName())) {
                Set<String> tags = new HashSet<>();
                tags.add("" + SharePreferenceMethodUtils.getShareUserType());
                JPushInterface.setAliasAndTags(getApplicationContext(), SharePreferenceMethodUtils.getShareUserName(), tags, mAliasCallback);

            }
        } catch (Exception e) {
        }

        //检测版本升级
        checkNewVersion();
        // Starts the screen-state listener whose screen-on callback starts NewOrderService;
        // onDestroy calls the matching unregister.
        initListener();

        //检测保证金
        DepositUtils.checkYajin(this);

        //删除仅保存7天的数据
        SysDBUtils.getInstance().deleteSysSureOrder(7);
        SysDBUtils.getInstance().deleteOutTimeOrder(7);
        SysDBUtils.getInstance().deleteRefundOrder(7);

        // Copies each stored confirmed-order number into the application-wide collection; null
        // items and numbers that ValidateUtil.isNull flags are skipped.
        List<SysSureOrderListBean> sysSureOrderList = SysDBUtils.getInstance().getSysSureOrder();//App启动后添加一次即可
        if (ValidateUtil.isAbsList(sysSureOrderList)) {
            for (int g = 0; g < sysSureOrderList.size(); g++) {
                SysSureOrderListBean item = sysSureOrderList.get(g);
                if (item == null) {
                    continue;
                }
                if (!ValidateUtil.isNull(item.getOrderNo())) {
                    MyApplication.getInstance().getSysSureOrderSet().add(item.getOrderNo());
                }
            }
        }

        PopHomeAdvertUtils.showHomeAdvert(this);

        // Settings.canDrawOverlays exists from API 23, so older versions skip the prompt; it
        // appears only when the permission is missing and the stored shown-flag is still false.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this) && !SharePreferenceMethodUtils.getIsShowFloatWindowDialog()) {
                AlertDialog.Builder diyBuilder = new AlertDialog.Builder(this);
                diyBuilder.setTitle(MainActivityV2.this.getResources().getString(R.string.notifyTitle));
                diyBuilder.setMessage(MainActivityV2.this.getResources().getString(R.string.No_Float_Window_Permission));
                diyBuilder.setPositiveButton(MainActivityV2.this.getResources().getString(R.string.Go_To_Open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the system overlay settings page for this package, launched with
                        // PERMISSON_REQUESTCODE as the request code.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, PERMISSON_REQUESTCODE);
                    }
                });
                diyBuilder.setNegativeButton(MainActivityV2.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The dismiss listener runs however the dialog closes, so the flag is stored after
                // either button and the prompt appears at most once.
                diyBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        SharePreferenceMethodUtils.putIsShowFloatWindowDialog(true);
                    }
                });

                diyBuilder.create().show();
            }
        }
    }

    // 10.0 及以上申请后台定位权限
    private void checkBackLocationPermission() {
        // ACCESS_BACKGROUND_LOCATION exists from API 29, so older versions skip this prompt
        // entirely.
        if (Build.VERSION.SDK_INT >= 29) {
            String[] mBackGroundLocationPermissions =  new String[] { Manifest.permission.ACCESS_BACKGROUND_LOCATION};

            if (!PermissionsUtil.hasPermission(this, mBackGroundLocationPermissions)) {
                // The stored flag makes the explanation dialog one-time; both buttons set it, so
                // declining also keeps it from returning.
                if (!SharePreferenceMethodUtils.getIsShowBackLocationDialog()) {
                    AlertDialog.Builder diyBuilder = new AlertDialog.Builder(this);
                    diyBuilder.setTitle(MainActivityV2.this.getResources().getString(R.string.notifyTitle));
                    diyBuilder.setMessage(MainActivityV2.this.getResources().getString(R.string.No_BackLocation_Window_Permission));
                    diyBuilder.setPositiveButton(MainActivityV2.this.getResources().getString(R.string.Go_To_Open), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharePreferenceMethodUtils.putIsShowBackLocationDialog(true);
                            PermissionListener listener = new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {

                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {

                                }
                            };
                            // The listener ignores both outcomes, so the request only brings up
                            // the system grant dialog and nothing here reacts to the answer.
                            PermissionsUtil.requestPermission(MainActivityV2.this, listener, mBackGroundLocationPermissions);
                        }
                    });
                    diyBuilder.setNegativeButton(MainActivityV2.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceMethodUtils.putIsShowBackLocationDialog(true);
                            dialog.dismiss();
                        }
                    });

                    diyBuilder.create().show();
                }
            }
        }
    }

    /*
     * 显示浮窗
     */
    private void showFloatWindow() {
        // Read from stored settings; only the exact string "1" counts as enabled.
        String postManIsHaveFloatWindow = SharePreferenceMethodUtils.getPostManIsHaveFloatWindow();
        // The float window needs the server flag "1", the rider's float-window switch, API 23 or
        // higher, and overlay permission all at once.
        if (ValidateUtil.isNotNull(postManIsHaveFloatWindow) && postManIsHaveFloatWindow.equals("1") && SharePreferenceMethodUtils.getFloatWindowShow()) {
            // bindService with BIND_AUTO_CREATE creates the service if needed and returns whether
            // binding started; a false result leaves hasBind false so a later event can try again.
            if (Build.VERSION.SDK_INT >= 23 && !hasBind && Settings.canDrawOverlays(MainActivityV2.this)) {
                hasBind = bindService(new Intent(this, FloatWinfowServices.class), mVideoServiceConnection, BIND_AUTO_CREATE);
            }
        }
    }

    @Override
    public void initView() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        vp_content = (NoScrollViewPager) findViewById(R.id.vp_content);
        rbNewOrder = (RadioButton) findViewById(R.id.rb_new_order);
        rbPrpcessed = (RadioButton) findViewById(R.id.rb_prpcessed);
        rbManagement = (RadioButton) findViewById(R.id.rb_mamagement);
        rbMine = (RadioButton) findViewById(R.id.rb_mine);

        // First-run marker: the flag flips to true on the first launch and this branch does not
        // run again while it stays stored.
        if(!SharePreferenceMethodUtils.getIsInstalled()){
            SharePreferenceMethodUtils.putIsInstalled(true);
            System.out.print("首次安装");
        }

        //删除已存在的提示音文件
        String areaCode = SharePreferenceMethodUtils.getShareAreaCode();
        // Falls back to the package name when no area code is stored; initView, getAppMusic and
        // downloadSound all build the same path this way and must stay in step.
        if (ValidateUtil.isNull(areaCode)) {
            areaCode = this.getApplicationContext().getPackageName();
        }
        // For area code "A1" the path is the app's external Downloads files directory followed by
        // "/o2ops/A1.mp3".
        String filPah = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/o2ops/"
                + areaCode + ".mp3";
        File file = new File(filPah);
        // Deleting the file on each creation makes the file-exists test in getAppMusic fail, so
        // the sound is fetched again whenever the server returns a URL.
        if (sysCommon.fileIsExists(filPah)) {
            file.delete();
        }

        // 判断是否是第一次切换语言
        if (!SharePreferenceMethodUtils.getHaveSwitchedLanguages()) {
            SharePreferenceMethodUtils.putHaveSwitchedLanguages(true);
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name; only
     * BACKGROUND_STATUS is handled and other keys are ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.BACKGROUND_STATUS:
                // Value "1" shows the window, but only when AppUtils reports the app is not in the
                // foreground; any other value, null included, removes the window if it is bound.
                if(ValidateUtil.isNotNull(event.getValue()) && event.getValue().equals("1")){
                    //显示悬浮
                    boolean appForeground = AppUtils.isAppForeground();
                    if (!appForeground) {//表示处于后台
                        showFloatWindow();
                    }
                }else{
                    if(hasBind){
                        // 移除悬浮窗
                        unbindService(mVideoServiceConnection);
                        // Reset after unbinding so showFloatWindow can bind again on the next
                        // background event.
                        hasBind = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // A stored base host replaces the API host before the requests that follow.
        if (!TextUtils.isEmpty(SharePreferenceMethodUtils.getBaseHost())) {
            ApiCommonConstants.changeBaseHost(SharePreferenceMethodUtils.getBaseHost());//切换域名
        }
        // Without both a stored token and a stored host the user is sent to the login screen and
        // the activity is finished.
        if (ValidateUtil.isNull(SharePreferenceMethodUtils.getShareAccessToken()) || ValidateUtil.isNull(SharePreferenceMethodUtils.getBaseHost())) {
            LoginUtils.gotoLogin(this);
            finish();
        }
        // The icon fetch answers asynchronously; until it succeeds, tab switches keep the icons
        // from the layout.
        initTabIcon();
        // The auto-refresh flag is written through both preference helpers with the same value
        // "1".
        sharePreferenceUtils.putString("ORDER_AUTO_REFRESH", "1");//开启订单自动刷新
        SharePreferenceMethodUtils.putOrderAutoRefresh("1");

        // The first tab is checked before the listener is attached, so the initial check does not
        // run changeTabInfo or the statistics refresh.
        radioGroup.check(R.id.rb_new_order);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each button maps to a fixed pager index, which relies on the list below always
                // holding four pages in this order.
                switch (checkedId) {
                    case R.id.rb_new_order:
                        vp_content.setCurrentItem(0, false);//false表示取消切换动画效果
                        changeTabInfo(TAB_TYPE.NEW_ORDER);
                        break;
                    case R.id.rb_prpcessed:
                        vp_content.setCurrentItem(1, false);//false表示取消切换动画效果
                        changeTabInfo(TAB_TYPE.HAS_PROCESS);
                        break;
                    case R.id.rb_mamagement:
                        vp_content.setCurrentItem(2, false);//false表示取消切换动画效果
                        changeTabInfo(TAB_TYPE.MANAGEMENT);
                        if (mManagementFragmentV2 != null) {//刷新一次
                            mManagementFragmentV2.getBusinessStatistics();
                        }
                        break;
                    case R.id.rb_mine:
                        vp_content.setCurrentItem(3, false);//false表示取消切换动画效果
                        changeTabInfo(TAB_TYPE.MINE);
                        break;
                }
            }
        });
        // Every branch adds two pages here and two more below, so the adapter always has four
        // pages, matching the radio indices 0 to 3.
        List<Fragment> fragments = new ArrayList<Fragment>();
        String hasShopPaotui = SharePreferenceMethodUtils.getHasShopPaotui();
        String isNewPostman = SharePreferenceMethodUtils.getPostManNewVersion();
        // With hasShopPaotui "1" the second button is hidden and index 1 gets its own
        // ManagementFragmentV2, separate from the one kept in mManagementFragmentV2.
        if (ValidateUtil.isNotNull(hasShopPaotui) && hasShopPaotui.equals("1")) {
            rbPrpcessed.setVisibility(View.GONE);
            rbNewOrder.setText(R.string.Order);
            fragments.add(new ShopPaotuiTaskListFragment());
            fragments.add(new ManagementFragmentV2());
        } else {
            // Either the custom system type or the new-version flag equal to "1" selects the
            // task-list pages; isShopGroup "1" then puts GroupHomeFragment at index 0 instead of
            // TaskListFragment, and with neither flag the two order list fragments are used.
            if ("1".equals(SharePreferenceMethodUtils.getCustomSystemType())||"1".equals(isNewPostman)) {
                String isShopGroup = SharePreferenceMethodUtils.getIsShopGroup();
                if (ValidateUtil.isNotNull(isShopGroup) && isShopGroup.equals("1")) {
                    fragments.add(new GroupHomeFragment());   //  Fragment0
                    fragments.add(new OverOrderListFragment(1));//已完成订单
                } else {
                    fragments.add(new TaskListFragment());   //  Fragment0
                    fragments.add(new OverOrderListFragment(1));//已完成订单
                }
            } else {
                fragments.add(new NewOrderListFragment());  //  Fragment0
                fragments.add(new IngOverOrderListFragment());
            }
        }
        // The field keeps this instance, which sits at index 2 in every branch, so the Management
        // tab refresh reaches the page that is shown.
        fragments.add(mManagementFragmentV2 = new ManagementFragmentV2());//经营页面
        // Every page style and system version shows MineFragmentV2, the one Mine page there is.
        fragments.add(new MineFragmentV2());
        vp_content.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), fragments));
        vp_content.setCurrentItem(0);
        // A limit of 4 covers the three pages beside the current one, so all four fragments stay
        // created and keep their state across tab switches.
        vp_content.setOffscreenPageLimit(4);//设置界面预加载
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; autoLoginTx acts only while the IM SDK reports
        // TIM_STATUS_UNLOGINED, so an active session is left alone.
        autoLoginTx();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The IM identifier is the stored user name plus the sysCustomer string with "o2o-" replaced
     * by "_"; for user "u1" and the string "o2o-abc" it is "u1_abc". autoLogin is tried first, and
     * any error falls back to loginTencent.
     */
    private void autoLoginTx() {
        String sharePhone = SharePreferenceMethodUtils.getShareUserName();
        final int status = TIMManager.getInstance().getLoginStatus();
        if (ValidateUtil.isNotNull(sharePhone) && status == TIMManager.TIM_STATUS_UNLOGINED) {
            String id = sharePhone + MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-", "_");
            TIMManager.getInstance().autoLogin(id, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    String tag = "error";
                    Log.e(tag, "login failed. code: " + i + " errmsg: " + s);
                    // loginTencent gets the same user name and builds the same identifier, so both
                    // paths log in as the same IM user.
                    loginTencent(sharePhone);
                }

                @Override
                public void onSuccess() {
                    String tag = "腾讯自动登录";
                    Log.e(tag, "成功");
                }
            });
        }
    }

    /**
     * Fetches a user signature from the server, then logs in with it; an empty body, a null parse
     * or a status other than 1 ends without retrying, and a network failure is ignored.
     */
    private void loginTencent(final String username) {
        StartActions.getTencentSign(username, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo == null || ValidateUtil.isNull(responseInfo.result)) {
                    return;
                }
                TencentSignBean tencentSignBean = new Gson().fromJson(responseInfo.result, TencentSignBean.class);
                if (tencentSignBean == null || 1 != tencentSignBean.getStatus()) {
                    return;
                }

                String id = username + MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-", "_");
                TIMManager.getInstance().login(id, tencentSignBean.getInfo(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        String tag = "error";
                        Log.e(tag, "login failed. code: " + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        String tag = "success";
                        Log.e(tag, "login succ");
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Request code used for the runtime permission request and the overlay settings launch;
     * onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSON_REQUESTCODE = 0;


    /**
     * True for each new activity instance; findDeniedPermissions clears it when all needed
     * permissions are granted and onRequestPermissionsResult clears it on a rejected grant, which
     * stops later requestPermission checks.
     */
    private boolean isNeedCheck = true;

    /**
     * Requests only the permissions findDeniedPermissions returns; if none remain, no system
     * dialog appears.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is requested again when it is not granted or when the system says a
            // rationale should be shown; otherwise it counts toward permissionsCount.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            } else {
                permissionsCount++;
            }
        }

        // needPermissions holds one entry, so one granted permission brings the count to 1, equal
        // to the length, and turns isNeedCheck off.
        if (permissionsCount == needPermissions.length) {
            isNeedCheck = false;
        }
        return needRequestPermissonList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!CheckPermission.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            }
        }
    }

    /**
     * Number of granted permissions seen by findDeniedPermissions, compared against the length of
     * needPermissions.
     */
    private int permissionsCount = 0;
    /**
     * Permissions checked by requestPermission, and checked again when a result arrives with
     * SETTING_REQUESTCODE.
     */
    protected String[] needPermissions = {
            Manifest.permission.REORDER_TASKS,
    };

    private int GPS_REQUEST_CODE = 10;

    /**
     * The "isLocationPermission" flag is stored as true right after the first check, whether or
     * not anything was granted, so the check runs only once while that flag stays stored.
     */
    private void requestPermission() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        boolean isLocationTrue = sharePreferenceUtils.getBoolean("isLocationPermission");

        if (isNeedCheck && !isLocationTrue) {
            checkPermissions(needPermissions);
            sharePreferenceUtils.putBoolean("isLocationPermission", true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SETTING_REQUESTCODE re-runs the permission check; other request codes do nothing
        // here.
        switch (requestCode) {
            case SETTING_REQUESTCODE:
                checkPermissions(needPermissions);
                break;
        }
    }

    private static final int SETTING_REQUESTCODE = 1;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press at 10000 ms: 10000 - 0 > 2000, so the toast shows and exitTime becomes
            // 10000; a second press at 11500 gives 1500, which is not above 2000, so the home
            // screen opens.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Press_Again_Return_Desktop), Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                // The launcher is opened instead of finishing, so this activity stays in its task;
                // returning true keeps the default back handling from running.
                Intent home = new Intent(Intent.ACTION_MAIN);

                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                home.addCategory(Intent.CATEGORY_HOME);

                startActivity(home);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {//注册一个监听屏幕开启或锁屏状态的接口
        SysScreenListener sysScreenListener = new SysScreenListener(this);
        sysScreenListener.begin(new SysScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Log.e("onUserPresent", "onUserPresent");
            }

            @Override
            public void onScreenOn() {//屏幕开
                sysCommon.print("锁屏");
                // A screen-on event starts NewOrderService with a fixed action; from API 26 such
                // starts must use startForegroundService, after which the service has to call
                // startForeground within the system time limit.
                Intent startIntent = new Intent(MainActivityV2.this, NewOrderService.class);
                startIntent.setAction("com.jinyouapp.service.ORDER_SERVICE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(startIntent);
                } else {
                    startService(startIntent);
                }
            }

            @Override
            public void onScreenOff() {//屏幕关
                Log.e("onScreenOff", "onScreenOff");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the EventBus registration from onCreate; the static unregister below pairs with
        // the listener started in initListener.
        EventBus.getDefault().unregister(this);
        SysScreenListener.unregisterListener();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers without an activity start it, and
     * FLAG_ACTIVITY_CLEAR_TASK removes everything in the existing task so a single fresh
     * MainActivityV2 remains.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void checkNewVersion() {
        // All four callbacks are empty, so the outcome of the version check does not change
        // anything on this screen.
        new CheckVersion(this).getNewVersion(new VersionCallBackInterface() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void doCancel() {

            }

            @Override
            public void doSure() {

            }
        });
    }

    /**
     * 极光推送别名和标签的设置结果
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is reported as success and 6002 as a timeout by the messages below; every
            // path, success included, ends at the same "error" print.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    System.out.println(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
            System.out.println("极光error ：" + logs);
        }

    };

    //加载app提示音
    public void getAppMusic() {
        // Fetches the configured sound URL; a null body, a failed parse, a status other than 1,
        // missing info or an empty URL ends the callback with nothing stored.
        MineActions.getAppMusic(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                System.out.print("获取APP声音：" + responseInfo.result);
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }
                AppMusicBean appMusicBean = new Gson().fromJson(responseInfo.result, AppMusicBean.class);
                if (appMusicBean == null) {
                    return;
                }
                if (appMusicBean.getStatus() != 1) {
                    return;
                }
                if (appMusicBean == null || appMusicBean.getInfo() == null) {
                    return;
                }

                String soundUrl = appMusicBean.getInfo().getSoundUrl();
                if (!ValidateUtil.isNotNull(soundUrl)) {
                    return;
                }

                String areaCode = SharePreferenceMethodUtils.getShareAreaCode();
                if (ValidateUtil.isNull(areaCode)) {
                    areaCode = getApplicationContext().getPackageName();
                }
                String filPah = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/o2ops/"
                        + areaCode + ".mp3";

                // The last URL is stored under "SOUND_URL" plus the area code, so each area keeps
                // its own record.
                String s = sharePreferenceUtils.getString("SOUND_URL" + areaCode, "");
                // 地址变化或本地文件不存在时才下载
                boolean needDownload = ValidateUtil.isNull(s) || !soundUrl.equalsIgnoreCase(s)
                        || ValidateUtil.isNotNull(filPah) && !sysCommon.fileIsExists(filPah);

                // Because && binds tighter than ||, the file test applies only to the last term; a
                // returned URL that differs from the stored one only in letter case counts as
                // unchanged, so only a missing file then triggers the download.
                if (needDownload && ValidateUtil.isNotNull(filPah)) {
                    try {
                        downloadSound(soundUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The URL is stored as soon as the check is done, without waiting for
                // downloadSound, which reports back asynchronously.
                sharePreferenceUtils.putString("SOUND_URL" + areaCode, soundUrl);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Rebuilds the same target path as getAppMusic and writes the download there; success only
     * logs the file and a failure is ignored.
     */
    private void downloadSound(String soundUrl) {
        String areaCode = SharePreferenceMethodUtils.getShareAreaCode();
        if (ValidateUtil.isNull(areaCode)) {
            areaCode = getApplicationContext().getPackageName();
        }
        StartActions.downloadSound(soundUrl, MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/o2ops/"
                + areaCode + ".mp3", new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                File file = responseInfo.result;
                LogUtils.eTag("下载", file);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 获取用户信息(从远端数据库获取)
     */
    private void getInfo() {
        // Both stored credentials are required because doLogin may resend them; if either is
        // empty, no request is made.
        String username = SharePreferenceMethodUtils.getShareUserName();
        String password = SharePreferenceMethodUtils.getSharePassWord();

        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (TextUtils.isEmpty(username)) {
            return;
        }

        MineActions.getUserInfoGet(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.print("个人基本信息" + responseInfo.result);
                LoginBean bean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                // An empty answer parses to no bean and is ignored, as other errors are.
                if (bean != null && 1 != bean.getStatus()) {
                    // Only the "notLogin" error type triggers a fresh login with the stored
                    // credentials; other failures are left alone.
                    if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("notLogin")) {
                        doLogin(username, password);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * 执行登录操作
     */
    private void doLogin(final String username, final String password) {
        // Resets the API host to the built-in base host before logging in, replacing any stored
        // host that initData applied.
        ApiCommonConstants.changeBaseHost(ApiConstants.base_host);
        StartActions.getLogin(username, password, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }
                // A body that parses to null shows a retry toast; a status other than 1 shows the
                // server's error text.
                LoginBean bean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                if (bean == null) {
                    ToastUtil.showToast(mContext, "登录失败，请稍后重试！");
                    return;
                }
                if (1 == bean.getStatus()) {
                    //保存登录信息
                    if (bean != null && bean.getInfo() != null) {
                        SharePreferenceMethodUtils.putShareUserType(bean.getInfo().getUserType());
                        SharePreferenceMethodUtils.putShareAccessToken(bean.getInfo().getToken());
                        SharePreferenceMethodUtils.putShareAccessTokenBackup(bean.getInfo().getToken());
                        SharePreferenceMethodUtils.putShareUserName(bean.getInfo().getUsername());
                        SharePreferenceMethodUtils.putShareSex(bean.getInfo().getSex());
                        SharePreferenceMethodUtils.putShareName(bean.getInfo().getName());

                        SharePreferenceMethodUtils.putShareSignature(bean.getInfo().getSignature());//签名
                        SharePreferenceMethodUtils.putShareUserTypeBackup("" + bean.getInfo().getUserType());
                        SharePreferenceMethodUtils.putShareTelPhone(bean.getInfo().getTelPhone());
                        SharePreferenceMethodUtils.putShareSignPhoto(bean.getInfo().getSignPhoto());
                        SharePreferenceMethodUtils.putShareProvince(bean.getInfo().getProvince());
                        SharePreferenceMethodUtils.putShareLoginCity(bean.getInfo().getCity());

                        // The password stored is the one passed in, not a value from the response.
                        SharePreferenceMethodUtils.putSharePassWord(password);
                        SharePreferenceMethodUtils.putShareHxAccount(bean.getInfo().getHxAccount());//环信账号
                        SharePreferenceMethodUtils.putShareHxPassWord(bean.getInfo().getHxPassword());//环信密码

                    }
                } else {
                    ToastUtil.showToast(mContext, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试！");
            }
        });
    }

    /**
     * Creates each icon map only if it is missing, so icons that have already loaded are kept.
     */
    private void initTabMap() {
        if (tabMapDefaultImg == null) {
            tabMapDefaultImg = new HashMap<>();
        }
        if (tabMapSelectImg == null) {
            tabMapSelectImg = new HashMap<>();
        }

    }

    /**
     * tab的键值
     */
    public class TAB_TYPE {
        /**
         * Keys shared by loadIconData, the radio listener and changeTabInfo to find each tab's
         * drawables in the two maps.
         */
        public static final String NEW_ORDER = "new_order";
        public static final String HAS_PROCESS = "has_process";
        public static final String MANAGEMENT = "management";
        public static final String MINE = "mine";
    }


    //tab的接口
    private void initTabIcon() {
        // Asks IconUtil for the icon list with the argument 7; success prepares the maps and loads
        // the icons, while failure clears both maps so changeTabInfo leaves the icons unchanged.
        IconUtil.getIconList(this, 7, new IconUtil.IconCallBack() {
            @Override
            public void onSuccess(List<IconBean.DataBean> dataBeanList) {
                initTabMap();
                loadIconData(dataBeanList);
            }

            @Override
            public void onFiled(boolean success) {
                tabMapDefaultImg = null;
                tabMapSelectImg = null;
            }
        });
    }

    /**
     * 加载tab的列表数据
     *
     * @param dataBeans
     */
    private void loadIconData(List<IconBean.DataBean> dataBeans) {
        // A null or empty list leaves the icons from the layout in place.
        if (!ValidateUtil.isAbsList(dataBeans)) {
            return;
        }
        int size = dataBeans.size();
        for (int i = 0; i < size; i++) {
            IconBean.DataBean item = dataBeans.get(i);
            if (item == null || item.getIconNo() == null) {
                continue;
            }
            // iconNo 0 to 3 maps to the four tabs in pager order and other numbers are ignored;
            // only tab 0 is flagged as selected, since it is the tab checked at start.
            int type = item.getIconNo();
            switch (type) {
                case 0:
                    setUpIcon(item, TAB_TYPE.NEW_ORDER, rbNewOrder, true);
                    break;
                case 1:
                    setUpIcon(item, TAB_TYPE.HAS_PROCESS, rbPrpcessed, false);
                    break;
                case 2:
                    setUpIcon(item, TAB_TYPE.MANAGEMENT, rbManagement, false);
                    break;
                case 3:
                    setUpIcon(item, TAB_TYPE.MINE, rbMine, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置图标
     *
     * @param item
     * @param tabType
     * @param targetIconView
     */
    private void setUpIcon(IconBean.DataBean item, String tabType, final RadioButton targetIconView, final boolean isSelect) {
        // Applies the server label when present, then loads the normal and selected images, each
        // sized to a dp_23 square before use.
        if (targetIconView == null || item == null) {
            return;
        }
        if (ValidateUtil.isNotNull(IconUtil.getNameText(item))) {
            targetIconView.setText(IconUtil.getNameText(item));
        }

        final int imgSize = getResources().getDimensionPixelSize(R.dimen.dp_23);
        if (ValidateUtil.isNotNull(tabType) && ValidateUtil.isNotNull(item.getImageUrl())) {
            // The normal image is shown at once and recorded as this tab's default for
            // changeTabInfo.
            Glide.with(this).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    resource.setBounds(0, 0, imgSize, imgSize);
                    targetIconView.setCompoundDrawables(null, resource, null, null);
                    if(tabMapDefaultImg == null){
                        tabMapDefaultImg = new HashMap<>();
                    }
                    tabMapDefaultImg.put(tabType, resource);
                }
            });
        }

        // The selected image is only recorded, except for the initially selected tab, where it is
        // also posted to the view with a 500 ms delay to replace the icon.
        if (ValidateUtil.isNotNull(tabType) && ValidateUtil.isNotNull(item.getClickImageUrl())) {
            Glide.with(this).load(item.getClickImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    resource.setBounds(0, 0, imgSize, imgSize);
                    if(tabMapSelectImg == null){
                        tabMapSelectImg = new HashMap<>();
                    }
                    tabMapSelectImg.put(tabType, resource);
                    if (isSelect) {
                        targetIconView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                targetIconView.setCompoundDrawables(null, resource, null, null);
                            }
                        }, 500);
                    }

                }
            });
        }
    }

    /**
     * tab切换选中效果
     *
     * @param type
     */
    private void changeTabInfo(String type) {
        // Icon swapping runs only when SysSettingUtils.isOverVersion accepts "4.7.85" for this
        // context, and only once both maps exist.
        if (!SysSettingUtils.isOverVersion(this, "4.7.85")) {
            return;
        }

        if (tabMapSelectImg == null) {
            return;
        }

        if (tabMapDefaultImg == null) {
            return;
        }
        //重置为默认icon
        if (tabMapDefaultImg != null) {
            // Every tab first gets its default icon, then only the chosen tab gets its selected
            // one; moving from Mine to Management resets Mine and highlights Management, and a tab
            // with no loaded image keeps what it already shows.
            if (tabMapDefaultImg.get(TAB_TYPE.NEW_ORDER) != null) {
                rbNewOrder.setCompoundDrawables(null, tabMapDefaultImg.get(TAB_TYPE.NEW_ORDER), null, null);
            }

            if (tabMapDefaultImg.get(TAB_TYPE.HAS_PROCESS) != null) {
                rbPrpcessed.setCompoundDrawables(null, tabMapDefaultImg.get(TAB_TYPE.HAS_PROCESS), null, null);
            }

            if (tabMapDefaultImg.get(TAB_TYPE.MANAGEMENT) != null) {
                rbManagement.setCompoundDrawables(null, tabMapDefaultImg.get(TAB_TYPE.MANAGEMENT), null, null);
            }

            if (tabMapDefaultImg.get(TAB_TYPE.MINE) != null) {
                rbMine.setCompoundDrawables(null, tabMapDefaultImg.get(TAB_TYPE.MINE), null, null);
            }
        }

        switch (type) {
            case TAB_TYPE.NEW_ORDER:
                if (tabMapSelectImg.get(TAB_TYPE.NEW_ORDER) != null) {
                    rbNewOrder.setCompoundDrawables(null, tabMapSelectImg.get(TAB_TYPE.NEW_ORDER), null, null);
                }
                break;
            case TAB_TYPE.HAS_PROCESS:
                if (tabMapSelectImg.get(TAB_TYPE.HAS_PROCESS) != null) {
                    rbPrpcessed.setCompoundDrawables(null, tabMapSelectImg.get(TAB_TYPE.HAS_PROCESS), null, null);
                }
                break;
            case TAB_TYPE.MANAGEMENT:
                if (tabMapSelectImg.get(TAB_TYPE.MANAGEMENT) != null) {
                    rbManagement.setCompoundDrawables(null, tabMapSelectImg.get(TAB_TYPE.MANAGEMENT), null, null);
                }
                break;
            case TAB_TYPE.MINE:
                if (tabMapSelectImg.get(TAB_TYPE.MINE) != null) {
                    rbMine.setCompoundDrawables(null, tabMapSelectImg.get(TAB_TYPE.MINE), null, null);
                }
                break;
            default:
                break;
        }
    }


    private void initHxChat() {
    }
}
