/*
 * Base class for fragment activities. It wraps the base context with the stored language and
 * forces the default resource configuration. It reports resume and pause to an optional statistics
 * SDK that it finds by reflection. It also shows a dialog for switching the server base URL when a
 * ChangeBaseUrlEvent arrives. Subclasses supply initView and initData, and can use the jump
 * helpers to start other activities.
 */
package com.eltalin.postman.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eltalin.bdsh.application.AppManager;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.utils.ChangeBaseUrlEvent;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.HttpExceptionUtil;
import com.eltalin.bdsh.utils.o2u.LocalManageUtil;
import com.eltalin.wuxiaoerps.R;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Base activity. On create it registers itself with AppManager. It tracks whether it is in the
 * foreground, and it posts CommonEvent 108 with "0" on resume and "1" when the last started
 * activity of this type stops.
 */
public abstract class BaseFragmentActivity2 extends FragmentActivity {
    protected Context mContext;
    /** 自定义的Application对象 */
    protected MyApplication mMyApplication;
    protected Resources mResources;
    /**
     * True only between onResume and onPause; it limits the base URL dialog to the activity in the
     * foreground.
     */
    protected boolean isResume = false;
    /**
     * Built on the first matching event and reused after that.
     */
    protected AlertDialog changeBaseUrlDialog;
    /** Number of activities of this type between onStart and onStop. */
    private static int sStartedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfigure();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResume = true;
        try
        {
            // The class is looked up by name so the app runs with or without the statistics
            // library. Any failure to find or call it is swallowed, and resume carries on.
            Class<?> mClass = Class.forName("com.baidu.mobstat.StatService");
            Method onResume = mClass.getMethod("onResume", Activity.class);
            onResume.invoke(null, this );
        }
        catch ( Exception e )
        {
        }
        // Posted on every resume, including moves between activities of this type.
        EventBus.getDefault().post(new CommonEvent(CommonEventKey.BACKGROUND_STATUS,"0"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isResume = false;
        try
        {
            Class<?> mClass = Class.forName("com.baidu.mobstat.StatService");
            Method onPause = mClass.getMethod("onPause", Activity.class);
            onPause.invoke( null,this );
        }
        catch ( Exception e )
        {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The count is shared by every subclass instance. When A opens B, B's onStart runs before
        // A's onStop, so the count goes 1, 2, 1 and never reaches 0 during the switch. It reaches
        // 0 only once no such activity is started.
        sStartedCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        sStartedCount--;
        if (sStartedCount == 0) {
            EventBus.getDefault().post(new CommonEvent(CommonEventKey.BACKGROUND_STATUS,"1"));
        }
    }

    private void initConfigure() {
        mContext = this;
        if (mMyApplication == null) {
            mMyApplication = MyApplication.getInstance();
        }
        // This goes through the overridden getResources, so the default configuration is applied
        // here too.
        mResources = getResources();
        /** 把当前的Activity加到堆栈中 */
        AppManager.getAppManager().addActivity(BaseFragmentActivity2.this);
    }



    public BaseFragmentActivity2() {
        super();
    }

    public void jumpToActivityForResult(Context context, Class<?> clazz,
                                        int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 在这个方法里就可以做显示的额操作
     */
    abstract public void initView();

    /**
     * 获取数据
     */
    abstract public void initData();

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to Configuration defaults (font scale 1, for
        // example), so system display settings such as a larger font do not apply to this
        // activity's resources.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context must be wrapped here, before super attaches it, because resources and
        // strings are resolved from this base context.
        Context context = LocalManageUtil.setLocal(newBase);
        super.attachBaseContext(context);
    }

    /**
     * @describe 界面的初始化
     * @param isHideKeyboard 默认是否隐藏键盘
     */
    protected void initActivity(boolean isHideKeyboard) {
        AppManager.getAppManager().addActivity(this);
        mContext = this;
    }

    public void onEventMainThread(ChangeBaseUrlEvent event){
        // Acts only on the SHOW_CHANGEBASEURL_DIALOG key and only while the activity is resumed,
        // so an activity in the background ignores the event.
        if (event.getKey()== CommonEventKey.SHOW_CHANGEBASEURL_DIALOG&&isResume){
            if (changeBaseUrlDialog==null){
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseFragmentActivity2.this);
                builder.setTitle(getResources().getString(R.string.notifyTitle));
                builder.setMessage(getResources().getString(R.string.Change_Base_Url_Trip));
                builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirm switches the base URL through HttpExceptionUtil; cancel only
                        // closes the dialog.
                        HttpExceptionUtil.changeBaseUrl();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                changeBaseUrlDialog = builder.create();
                // Runs however the dialog closes, whether by confirm, cancel or back, and clears
                // both isAlreadyShowChangeUrlDialog and isShowUrl.
                changeBaseUrlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HttpExceptionUtil.isAlreadyShowChangeUrlDialog = false;
                        HttpExceptionUtil.isShowUrl =false;
                    }
                });
            }
            // Avoids showing the dialog a second time. The flag is set to true whether the dialog
            // was just shown or was already showing.
            if (!changeBaseUrlDialog.isShowing()){
                changeBaseUrlDialog.show();
            }
            HttpExceptionUtil.isAlreadyShowChangeUrlDialog = true;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and also tells AppManager to finish this activity.
        AppManager.getAppManager().finishActivity(this);
        // 第一个是进入动画
        // 第二个是退出动画
        overridePendingTransition(0, R.attr.amap_navi_img_searchIcon_input);
    }

    /**
     * Starts clazz from the given context; a null bundle means the Intent carries no extras.
     */
    public void jumpToActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void jumpToActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
    }
}
