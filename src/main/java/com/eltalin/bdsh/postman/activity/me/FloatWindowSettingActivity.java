/*
 * Settings screen with two switches: one for the floating window and one for showing it inside the
 * app. Both start from the saved preference values, and each change is saved and broadcast as a
 * CommonEvent carrying "1" or "0". onCreate finds views first, then loads values, then attaches
 * listeners. This order keeps the initial setChecked calls from saving or posting anything. The
 * base context is wrapped with the "en" language through AppLanguageUtils.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.utils.AppLanguageUtils;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;

import de.greenrobot.event.EventBus;

public class FloatWindowSettingActivity extends BaseActivity {
    /**
     * 标题
     */
    private TextView tv_main_title;
    /**
     * 返回
     */
    private TextView tv_back;

    /**
     * Created in initData, but both switch values are read and written through the static
     * SharePreferenceMethodUtils.
     */
    SharePreferenceUtils sharePreferenceUtils;

    private TextView tv_sound;

    /**
     * tb_alarm controls the floating window setting; tb_showinapp controls showing it inside the
     * app.
     */
    private ToggleButton tb_alarm;
    private ToggleButton tb_showinapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floatwindow_setting);
        SystemBarTintManager.setTranslucentStatus(this);
        initView();
        // initData needs the toggles from initView and must run before initListener, or loading
        // the saved state would fire the change listeners.
        initData();
        initListener();
    }


    @Override
    public void initView() {
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_sound = (TextView) findViewById(R.id.tv_sound);
        tv_back.setVisibility(View.VISIBLE);
        // The back control is shown here and the title comes from a string resource.
        tv_main_title.setText(getResources().getString(R.string.Float_Window_Setting));
        tb_alarm = (ToggleButton) findViewById(R.id.tb_alarm);
        tb_showinapp = (ToggleButton) findViewById(R.id.tb_showinapp);
    }


    @Override
    public void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        boolean b = SharePreferenceMethodUtils.getFloatWindowShow();
        boolean b1 = SharePreferenceMethodUtils.getShowInAppFloatWindowShow();
        // Setting the checked state here triggers no event because the listeners are not attached
        // yet.
        tb_alarm.setChecked(b);
        tb_showinapp.setChecked(b1);
    }

    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tb_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves first, so subscribers that read the preference on this event get the new
                // value.
                SharePreferenceMethodUtils.putFloatWindowShow(isChecked);
                //保存系统级悬浮窗开关，并发送状态变化事件
                EventBus.getDefault().post(new CommonEvent(CommonEventKey.FLOAT_WINDOW, (isChecked ? 1 : 0) + ""));
            }
        });
        tb_showinapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //保存应用内悬浮窗开关，并发送状态变化事件
                SharePreferenceMethodUtils.putShowInAppFloatWindowShow(isChecked);
                // Uses its own event key, so subscribers can tell this switch from the floating
                // window one.
                EventBus.getDefault().post(new CommonEvent(CommonEventKey.SHOW_INAPP_FLOAT_WINDOW, (isChecked ? 1 : 0) + ""));
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // The incoming context goes through AppLanguageUtils with "en" before the base class
        // receives it.
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase,"en"));
    }


}
