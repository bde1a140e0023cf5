/*
 * Application class that holds process-wide statics (instance, context, database, bitmap and HTTP
 * helpers, app ids) and starts the app's services in stages. onCreate stores the instance and
 * context, reads APP_ID from manifest meta-data, prepares SharedPreferences and runs initAppData
 * only after the privacy policy has been accepted. initAppData applies a saved host override,
 * opens the database, schedules init one second later, sets the language, starts the sound thread
 * and swaps the font. initSdks, reached through initBaiduPushSDK, starts the identity, crash, push
 * and statistics SDKs and location tracking, and initTXIM sets up Tencent IM with message
 * notifications. Static getters return null until the stage that fills them has run.
 */
package com.eltalin.bdsh.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.rp.RPSDK;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.sysCommonV2;
import com.common.utils.NotifyCationHelper;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.utils.HttpExceptionUtil;
import com.eltalin.bdsh.utils.O2OHttpUtils;
import com.eltalin.bdsh.utils.o2u.LocalManageUtil;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.chat.TXChatActicity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

public class MyApplication extends Application implements Serializable {

	private static String baseHost;
	public StringBuffer stringBuffer = new StringBuffer("");
	public static String APP_ID = "";
	public static String JPUSH_APPKEY = "";
	private static Context context;
	private static O2OHttpUtils httpUtils;
	private static BitmapUtils bitmapUtils;
	private static MyApplication myApplication;

	public static String noticeSoundPath = "";

	public static MyApplication getInstance() {
		return myApplication;
	}

	/**
	 * Each call returns a new O2OHttpUtils with a 10 000 ms timeout; the first call also fills the
	 * static httpUtils, and init then leaves that instance in place instead of creating its 15 000
	 * ms one.
	 */
	public static HttpUtils getHttpUtilsInstance() {
		if (httpUtils == null) {
			httpUtils = new O2OHttpUtils(10 * 1000);
		}
		return new O2OHttpUtils(10 * 1000);
	}

	public static BitmapUtils getBitmapUtilsInstance() {
		// Null until init runs, one second after initAppData.
		return bitmapUtils;
	}

	public static String getBaseHost() {
		return baseHost;
	}

	public static void setBaseHost(String baseHost) {
		MyApplication.baseHost = baseHost;
	}

	/**
	 * These order-id sets live on the application object; the getters hand out the live HashSet,
	 * so every caller sees and changes the same set, with no locking.
	 */
	private HashSet<String> sysSureOrderSet = new HashSet<String>();
	/* 超时订单队列综合处理 */
	private HashSet<String> outTimeOrderSet = new HashSet<String>();
	/* 催单订单队列综合处理 */
	private HashSet<String> urgeTimeOrderSet = new HashSet<String>();

	/**
	 * 声明AMapLocationClient类对象
	 */
	public AMapLocationClient mLocationClient = null;
	/**
	 * 声明自己的对象
	 */
	public AMapLocation myAMapLocation;
	public AMapLocationListener mLocationListener = null;
	/**
	 * 声明AMapLocationClientOption对象
	 */
	public AMapLocationClientOption mLocationOption = null;

	/**
	 * Builds a new client, listener and options on each call; initSdks calls it last of the SDK
	 * steps.
	 */
	protected void initLocation() {
		// 初始化定位
		mLocationClient = new AMapLocationClient(this);
		// 定位成功后保存结果并停止定位
		mLocationListener = new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				// Only error code 0 stores the fix, also as the rider's stored position, reports it for a
				// logged-in rider, and then stops the client until the in-progress list asks again.
				// Failed or null results leave it running at the 2000 ms interval.
				if (amapLocation != null) {
					if (amapLocation.getErrorCode() == 0) {
						myAMapLocation = amapLocation;
						// The rider's position that the distance checks and finishing an order read.
						SharePreferenceMethodUtils.putUserLat(amapLocation.getLatitude() + "");
						SharePreferenceMethodUtils.putUserLng(amapLocation.getLongitude() + "");
						SharePreferenceMethodUtils.putUserAddress(amapLocation.getAddress());
						SharePreferenceMethodUtils.putUserCity(amapLocation.getCity());
						SharePreferenceMethodUtils.putUserProvince(amapLocation.getProvince());
						// The district value is stored under the country key.
						SharePreferenceMethodUtils.putUserCountry(amapLocation.getDistrict());
						if (ValidateUtil.isNotNull(SharePreferenceMethodUtils.getShareAccessToken())) {
							// The upload runs only when an access token is stored, and its
							// callbacks are empty, so a failed upload is ignored.
							OrderActions.uploadLocation(amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict(),
									amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", amapLocation.getAddress(), new RequestCallBack<String>() {
								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
								}

								@Override
								public void onFailure(HttpException error, String msg) {
								}
							});
						}
						mLocationClient.stopLocation(); // 结束定位
					}
				}
			}
		};
		mLocationClient.setLocationListener(mLocationListener);

		mLocationOption = new AMapLocationClientOption();
		// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置是否需要显示地址信息
		mLocationOption.setNeedAddress(true);
		mLocationOption.setOnceLocation(false);
		mLocationOption.setWifiActiveScan(true);
		// 是否允许模拟位置
		mLocationOption.setMockEnable(true);
		// 定位间隔,单位毫秒
		mLocationOption.setInterval(2000);
		// 启用定位缓存
		mLocationOption.setLocationCacheEnable(true);
		// 设置定位参数
		mLocationClient.setLocationOption(mLocationOption);
		mLocationClient.startLocation();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		myApplication = this;
		context = getApplicationContext();
		disableAPIDialog();
		try {
			// If the package lookup fails, APP_ID keeps its empty default and startup continues.
			APP_ID = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("APP_ID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			System.out.println("---------------系统标识未配置-----------------");
		}
		try {
			// Preference errors are only printed, so later preference reads may fail if this step
			// failed.
			SharePreferenceMethodUtils.initSharePreferenceUtils(MyApplication.this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reset to "0" on every process start; initTXIM sets it to "1" only after TUIKit.init
		// succeeds.
		SharePreferenceMethodUtils.putTXIMInitSuccess("0");

		// A non-empty compiled-in host is saved to preferences at each start.
		if (ValidateUtil.isNotNull(ApiConstants.base_host)) {
			SharePreferenceMethodUtils.putBaseHost(ApiConstants.base_host);
		}

		/* 同意隐私政策后才初始化应用数据 */
		if (SharePreferenceMethodUtils.getPrivacyPolicy()) {
			initAppData();
		}
	}

	private void initChangedUrl() {
		/* 临时变更的地址 */
		String changed_host = SharePreferenceMethodUtils.getChangedUrl();
		// base_host is assigned first because both following calls read it.
		if (ValidateUtil.isNotNull(changed_host)) {
			ApiConstants.base_host = changed_host;
			HttpExceptionUtil.initCurrentPos(ApiConstants.base_host);
			ApiCommonConstants.changeBaseHost(ApiConstants.base_host);
		}
	}

	private static DbUtils dbUtils;

	public void initAppData() {

		initChangedUrl();
		// Only the last path segment, the package name plus ".db", is handed to DbUtils.create as
		// the database name; the directory created below is named the same.
		String path = Environment.getExternalStorageDirectory() + "/o2obdsh/" + this.getApplicationContext().getPackageName() + ".db";
		File bookDir = new File(path);
		if (!bookDir.exists()) {
			bookDir.mkdirs();
		}

		dbUtils = DbUtils.create(this, bookDir.getName());
		// Transactions are enabled for every later use of the shared dbUtils.
		dbUtils.configAllowTransaction(true);
		// The Handler is created in onCreate's thread, so init runs there 1000 ms later; until
		// then getBitmapUtilsInstance returns null.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				init();
			}
		}, 1 * 1000);
		LocalManageUtil.setApplicationLanguage(this);
		sysCommonV2.startAutoSoundThread();
		initFont();
	}

	/**
	 * Starts the SDKs only when both the installed flag and privacy consent are set; otherwise
	 * nothing happens.
	 */
	public void initBaiduPushSDK() {
		if (SharePreferenceMethodUtils.getIsInstalled()) {
			if (SharePreferenceMethodUtils.getPrivacyPolicy()) {
				initSdks();
			}
		}
	}

	private void initFont() {
		try {
			// CURRENT_FONT names a file under assets/fonts; assigning it to the static
			// Typeface.MONOSPACE field through reflection makes later monospace lookups use it.
			// Any failure (no meta-data, missing asset, blocked field) is swallowed and the system
			// font stays.
			String font = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CURRENT_FONT");
			if (ValidateUtil.isNotNull(font)) {
				// 用配置的字体替换系统的 MONOSPACE 字体
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + font);
				Field field = Typeface.class.getDeclaredField("MONOSPACE");
				field.setAccessible(true);
				field.set(null, tf);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// The system language is saved before the base context is wrapped with the app's chosen
		// locale, so it can be restored later.
		LocalManageUtil.saveSystemCurrentLanguage(base);
		super.attachBaseContext(LocalManageUtil.setLocal(base));

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the app locale after a configuration change, which may otherwise reset it.
		LocalManageUtil.onConfigurationChanged(getApplicationContext());
	}

	private void init() {
		// Keeps any HttpUtils already created by getHttpUtilsInstance; BitmapUtils is created only
		// once.
		if (httpUtils == null) {
			httpUtils = new O2OHttpUtils(15 * 1000);
		}
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(this);
		}

	}

	/**
	 * Starts the SDKs in order: RPSDK, crash handler, JPush (with debug mode on) only when a
	 * JPUSH_APPKEY is found, Baidu statistics, then location tracking.
	 */
	public void initSdks() {
		RPSDK.initialize(this);
		BCCrashHandler.getInstance().init(this);
		/* 极光推送 */
		try {
			JPUSH_APPKEY = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("JPUSH_APPKEY");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			System.out.println("---------------极光推送Key不对-----------------");
		}
		if (!TextUtils.isEmpty(JPUSH_APPKEY)) {
			JCollectionAuth.setAuth(this, true);
			JPushInterface.setDebugMode(true);
			JPushInterface.init(this);
		}
		initBaidu();
		initLocation();
	}

	private void initBaidu() {
		try {
			// Reflection lets this run only when StatService is on the classpath; a missing class
			// or method is logged under the error tag, not thrown.
			Class<?> clzz = Class.forName("com.baidu.mobstat.StatService");
			Method setAuthorizedState = clzz.getMethod("setAuthorizedState", Context.class, boolean.class);
			setAuthorizedState.invoke(null, this, true);
			Method start = clzz.getMethod("start", Context.class);
			start.invoke(null, this);
		} catch (Exception e) {
			LogUtils.eTag("百度统计错误", e.getMessage());
		}
	}

	/**
	 * @return the urgeTimeOrderSet
	 */
	public HashSet<String> getUrgeTimeOrderSet() {
		return urgeTimeOrderSet;
	}

	/**
	 * @param urgeTimeOrderSet the urgeTimeOrderSet to set
	 */
	public MyApplication setUrgeTimeOrderSet(HashSet<String> urgeTimeOrderSet) {
		// Replaces the shared set and returns this so calls can be chained.
		this.urgeTimeOrderSet = urgeTimeOrderSet;
		return this;
	}

	/**
	 * @return the outTimeOrderSet
	 */
	public HashSet<String> getOutTimeOrderSet() {
		return outTimeOrderSet;
	}

	/**
	 * @param outTimeOrderSet the outTimeOrderSet to set
	 */
	public MyApplication setOutTimeOrderSet(HashSet<String> outTimeOrderSet) {
		this.outTimeOrderSet = outTimeOrderSet;
		return this;
	}

	/**
	 * @param sysSureOrderSet the sysSureOrderSet to set
	 */
	public void setSysSureOrderSet(HashSet<String> sysSureOrderSet) {
		this.sysSureOrderSet = sysSureOrderSet;
	}

	/**
	 * @return the sysSureOrderSet
	 */
	public HashSet<String> getSysSureOrderSet() {
		return sysSureOrderSet;
	}

	public static Context getContext() {
		return context;
	}

	public static DbUtils getDbUtils() {
		return dbUtils;
	}

	public static void setDbUtils(DbUtils dbUtils) {
		MyApplication.dbUtils = dbUtils;
	}

	// Android P 及以上关闭隐藏 API 使用警告弹窗
	private void disableAPIDialog() {
		// Below API 28 nothing is done.
		if (Build.VERSION.SDK_INT < 28) {
			return;
		}
		try {
			// The two blocks fail independently, so a failure in the first still lets the second
			// run.
			Class clazz = Class.forName("android.content.pm.PackageParser$Package");
			Constructor constructor = clazz.getDeclaredConstructor(String.class);
			constructor.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Class cls = Class.forName("android.app.ActivityThread");
			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
			declaredMethod.setAccessible(true);
			Object activityThread = declaredMethod.invoke(null);
			// Marks the hidden-API warning as already shown on the current ActivityThread object,
			// so the system does not show its dialog.
			Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs only when HasHxChat is "1" and an app id is stored; a non-numeric id such as "12a"
	 * makes parseInt throw into the empty catch, so IM stays off and the success flag stays "0".
	 */
	public void initTXIM() {
		String appId = SharePreferenceMethodUtils.getTXIMAppId();
		String hasHx = SharePreferenceMethodUtils.getHasHxChat();
		if (ValidateUtil.isNotNull(hasHx) && hasHx.equals("1")) {
			if (ValidateUtil.isNotNull(appId)) {
				try {
					int sdkAppId = Integer.parseInt(appId);
					// 初始化 IM SDK 配置
					TUIKitConfigs configs = TUIKit.getConfigs();
					configs.setSdkConfig(new TIMSdkConfig(sdkAppId));
					// 初始化自定义表情配置
					CustomFaceConfig customFaceConfig = new CustomFaceConfig();
					configs.setCustomFaceConfig(customFaceConfig);
					GeneralConfig generalConfig = new GeneralConfig();
					configs.setGeneralConfig(generalConfig);
					TUIKit.init(this, sdkAppId, configs);
					notifyCationHelper = new NotifyCationHelper(this);
					// Each successful call registers another lifecycle callback with its own
					// notification helper.
					this.registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback(notifyCationHelper));
					SharePreferenceMethodUtils.putTXIMInitSuccess("1");
				} catch (Exception e) {
				}
			}
		}
	}

	private NotifyCationHelper notifyCationHelper;

	/**
	 * Its constructor already registers the helper and the IM listener; a created MainActivityV2
	 * registers them again, and destroying MainActivityV2 unregisters the helper. The other
	 * lifecycle events do nothing.
	 */
	class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {

		private NotifyCationHelper notifyCationHelper;

		public StatisticActivityLifecycleCallback(NotifyCationHelper notifyCationHelper) {
			this.notifyCationHelper = notifyCationHelper;
			// 注册通知帮助类
			notifyCationHelper.register();
			// 添加 SDK 的事件监听器
			TUIKit.addIMEventListener(mIMEventListener);
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			try {
				if (activity instanceof MainActivityV2) {
					notifyCationHelper.unRegister();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			if (activity instanceof MainActivityV2) {
				// 注册通知帮助类
				notifyCationHelper.register();
				// 添加 SDK 的事件监听器
				TUIKit.addIMEventListener(mIMEventListener);
			}
		}

		// 非当前聊天对象的新消息发送通知
		private IMEventListener mIMEventListener = new IMEventListener() {
			@Override
			public void onNewMessages(List<TIMMessage> msgs) {
				// Null messages are skipped; a message from the peer open in TXChatActicity raises
				// no notification, and all others do.
				for (TIMMessage msg : msgs) {
					if (msg != null) {
						String peer = msg.getConversation().getPeer();
						if (!peer.equals(TXChatActicity.CURRENT_CHATUSER)) {
							notifyCationHelper.sendMsg(msg);
						}
					}
				}
			}
		};
	}

}
