/*
 * Decides what happens on launch from a stored installed flag. On a later launch it goes straight
 * to login. On the first launch it shows an AgreementPop and waits for its callbacks. Confirm
 * records privacy consent, initialises app data, marks the app installed, fetches the system
 * version and opens login. Continue marks the app installed and opens login without recording
 * consent, and cancel closes the screen. Every path that opens login also finishes this activity.
 */
package com.eltalin.bdsh.postman.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.common.sys.SysMetaDataUtils;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.utils.ScreenUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.views.AgreementPop;
import com.eltalin.postman.activity.RichLocalUtils;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;

public class StartActivity extends BaseActivity {
	//纬度 经度
	private String lat, lng , provent = "",city = "", county= "",page = "1",size = "10",address ="",richText="";
	private boolean isInstall = false;
	private TranslateAnimation mShowAction; // 上侧显示
	private View view;
	private Intent myIntent;
	private ImageView iv_main;
	private SharedPreferences shoplist;
	private SharedPreferences.Editor shoplistEditor;
	private SharePreferenceUtils sharePreferenceUtils;
	private AgreementPop agreementPop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The IM-initialised flag is reset to "0" on every start.
		SharePreferenceMethodUtils.putTXIMInitSuccess("0");//登录腾讯IM是否初始化
		setContentView(R.layout.activity_start);
		sharePreferenceUtils=new SharePreferenceUtils(this);
		// Must be read before initData(), which branches on it.
		isInstall = SharePreferenceMethodUtils.getIsInstalled() ;
		initView();
		initData();
	}

	/**
	 * Runs only while isInstall is false. It stores the installed flag and turns on the new-order
	 * alarm once, so a second tap on a pop button does not rewrite them.
	 */
	protected void setView(){
		if (isInstall == false) {
			SharePreferenceMethodUtils.putIsInstalled(true);
			isInstall = true;
			SharePreferenceMethodUtils.putNewOrderAlarm(true);//下载完成开启声音
		}
	}
	@Override
	public void initView() {


	}

	@Override
	public void initData() {
		// Not installed means first launch: show the agreement instead of leaving.
		if(!isInstall){
			agreementPop = new AgreementPop(this);
			agreementPop.show();
			initPopClick();
		}else{
			LoginUtils.gotoLogin(this);
			finish();
		}
	}

	private void initPopClick(){
		if (agreementPop != null) {
			// Consent path: the privacy flag is saved before initAppData(), then setView() marks
			// the install before login opens.
			agreementPop.setOnPopConfirmListener(new AgreementPop.OnConfirmClickListener() {
				@Override
				public void onClick() {
					SharePreferenceMethodUtils.putPrivacyPolicy(true);
					MyApplication.getInstance().initAppData();
					setView();
					SysMetaDataUtils.getSysVersion(StartActivity.this);
					LoginUtils.gotoLogin(StartActivity.this);
					finish();
				}
			});
			// Declining leaves without saving any flag, so the pop appears again on the next
			// launch.
			agreementPop.setOnPopCancelListener(new AgreementPop.OnCancelClickListener() {
				@Override
				public void onClick() {
					finish();
				}
			});
			// Marks the install but never calls putPrivacyPolicy or initAppData.
			agreementPop.setOnContinueClickListener(new AgreementPop.OnCancelClickListener() {
				@Override
				public void onClick() {
					setView();
					LoginUtils.gotoLogin(StartActivity.this);
					finish();
				}
			});
			// Each text link opens the document for its own fixed numeric id through getRichText.
			agreementPop.setOnPolicyClickListener(new AgreementPop.OnPolicyClickListener() {
				@Override
				public void onClick() {
					getRichText(24);
				}
			});
			agreementPop.setOnServiceClickListener(new AgreementPop.OnServiceClickListener() {
				@Override
				public void onClick() {
					getRichText(25);
				}
			});
			agreementPop.setOnWanZhengClickListener(new AgreementPop.OnWanZhengClickListener() {
				@Override
				public void onClick() {
					getRichText(27);
				}
			});
		}
	}

	/**
	 * Hands the numeric id straight to RichLocalUtils.showRich with this activity as context.
	 */
	private void getRichText(int name){
		RichLocalUtils.showRich(StartActivity.this,name);
	}

	/**
	 * Waits 2000 ms on the current thread's looper, then does the same version fetch, login and
	 * finish as the confirm path, without saving consent.
	 */
	private void goMain() {
		android.os.Handler handler = new android.os.Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
			}
		};

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SysMetaDataUtils.getSysVersion(StartActivity.this);
				LoginUtils.gotoLogin(StartActivity.this);
				finish();
			}
		}, 2000);
	}

	private void initAnimation(){
		// Slides the view from one of its own heights above down to its resting place in 150 ms.
		mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(150);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * @desciption 设置沉浸式状态栏
	 */
	public void setTranslucentStatus(Activity activity, int color) {
		// Only on API 19 and above. The translucent flag is OR-ed into the existing window flags.
		// The tint is then drawn from the color resource id. system_bar_tint is padded by the
		// status bar height so the content starts below the bar.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = activity.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(params);

			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(color);// 通知栏所需颜色
			View system_bar_tint = activity.findViewById(R.id.system_bar_tint);
			system_bar_tint.setPadding(0, ScreenUtils.getStatusHeight(activity), 0, 0);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and consumes the key, so the superclass never sees it.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
