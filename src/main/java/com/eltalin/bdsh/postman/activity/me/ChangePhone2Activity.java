/*
 * Second step of changing the account phone number. The user enters a new number and requests a
 * verification code, then submits the code; once the server accepts it, the whole profile is
 * resubmitted with the new number. The profile values come in as intent extras in onCreate and are
 * sent back unchanged by initEditInfo. The phone field is shared state: it starts as the extra, is
 * replaced by the number a code was sent to, and is what checkCode and initEditInfo send. A
 * 60-second countdown on the code button, kept in the runnable and the button's tag, blocks repeat
 * code requests.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.ResultBean;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

public class ChangePhone2Activity extends BaseActivity {

    EditText changePhoneEtPhone;
    EditText changePhoneEtCode;
    TextView changePhoneTvCode;
    ImageView imgBack;

    /**
     * Runs every countdown tick after the first; onDestroy removes callbacks still pending on it.
     */
    final Handler myHandler = new Handler();
    protected SharePreferenceUtils sharePreferenceUtils;
    /**
     * Holds the number that is verified and saved; it is overwritten only after a code request
     * succeeds.
     */
    private String phone;
    private String name;
    private String address;
    private String sex;
    private String signature;

    /**
     * Countdown tick: the code button's tag holds the seconds left, and the text is rewritten from
     * it once per second.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The idle label means the countdown has already ended, so the chain stops without
            // reposting.
            if (changePhoneTvCode.getText().toString().equalsIgnoreCase("获取验证码")) {
                return;
            } else if (Integer.parseInt(String.valueOf(changePhoneTvCode.getTag())) - 1 == 0) {
                changePhoneTvCode.setText("获取验证码");
            } else {
                // For example, tag 60 shows "还剩59秒", stores 59 and schedules the next tick one
                // second later.
                changePhoneTvCode.setText("还剩" + String.valueOf(Integer.parseInt(String.valueOf(changePhoneTvCode.getTag())) - 1) + "秒");
                changePhoneTvCode.setTag(Integer.parseInt(String.valueOf(changePhoneTvCode.getTag())) - 1);
                myHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        // The empty onEventMainThread below is the handler for this registration; incoming
        // CommonEvents are ignored.
        EventBus.getDefault().register(this);
        // Fills the view fields and click listeners through ChangePhone2Activity_ViewBinding; they
        // are null before this.
        ButterKnife.bind(this);
        this.phone = getIntent().getStringExtra("phone");
        this.name = getIntent().getStringExtra("name");
        this.address = getIntent().getStringExtra("address");
        this.sex = getIntent().getStringExtra("sex");
        this.signature = getIntent().getStringExtra("signature");
        initView();
    }

    public void onEventMainThread(CommonEvent event) {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * All three bound views route here, and the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.change_phone_tv_code:
                if (changePhoneEtPhone.getText().toString().trim() == null ||
                        TextUtils.isEmpty(changePhoneEtPhone.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "用户手机号不能为空!");
                    return;
                }
                // While the countdown is running the label shows seconds, not the idle text, so
                // extra taps send nothing.
                if (!changePhoneTvCode.getText().toString().trim().equalsIgnoreCase("获取验证码")) {
                    return;
                }
                getChangeCode(changePhoneEtPhone.getText().toString().trim());
                break;
            case R.id.change_phone_btn_next:
                if (changePhoneEtCode.getText().toString().trim() == null ||
                        TextUtils.isEmpty(changePhoneEtCode.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "验证码不能为空!");
                    return;
                }
                checkCode();
                break;
        }
    }

    private void checkCode() {
        String phone_code = changePhoneEtCode.getText().toString().trim();
        // Verifies the code against the phone field with type "4"; getChangeCode uses type "3" for
        // the request.
        MineActions.GET_CODE_CHANGE_PHONE("", phone, phone_code, "4", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null or empty response body gives no message and no further step.
                if (responseInfo.result != null && !TextUtils.isEmpty(responseInfo.result)) {
                    ResultBean resultBean = new Gson().fromJson(responseInfo.result, ResultBean.class);
                    int status = resultBean.getStatus();
                    if (1 == status) {//验证成功后提交新手机号
                        initEditInfo();
                    } else {
                        Toast.makeText(mContext, "换绑失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initEditInfo() {
        // Resends the saved name, address, sex and signature with the new phone; the other
        // parameters are empty strings.
        MineActions.ModifyUserInfo(name, address, "", "", sex, phone, "", signature, "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                System.out.print("个人基本信息" + responseInfo.result.toString());
                LoginBean resultBean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                int status = resultBean.getStatus();
                if (1 == status) {
                    // On success the new number is stored locally, an editInfo event tells other
                    // screens to refresh, and the screen closes.
                    SharePreferenceMethodUtils.putShareTelPhone(phone);
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.editInfo));
                    Toast.makeText(mContext, "换绑成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtil.showToast(mContext, resultBean.getError());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, "修改失败,请稍后重试");
            }
        });
    }

    protected void getChangeCode(final String username) {
        String phone_code = "";
        // Passes an empty code with type "3" to ask the server to send a code to the given number.
        MineActions.GET_CODE_CHANGE_PHONE("", username, phone_code, "3", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result != null && !TextUtils.isEmpty(responseInfo.result)) {
                    ResultBean resultBean = new Gson().fromJson(responseInfo.result, ResultBean.class);
                    int status = resultBean.getStatus();
                    if (1 == status) {
                        // Only a successful request replaces phone, so checkCode verifies against
                        // the number the code went to.
                        phone = username;
                        initYXM();
                        Toast.makeText(mContext, "获取成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, resultBean.getError(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the button to 60 seconds and schedules the first tick one second later.
     */
    protected void initYXM() {//初始化验证码控件
        changePhoneTvCode.setText("还剩60秒");
        changePhoneTvCode.setTag(60);
        // The first tick is posted on the view; later ticks repost themselves on myHandler.
        changePhoneTvCode.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts ChangePhone1Activity with the five profile values as string extras under the same
     * keys onCreate reads.
     */
    public static void openActivity(Context context, String name, String phone, String address, String sex, String signature) {
        Intent intent = new Intent(context, ChangePhone1Activity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("sex", sex);
        intent.putExtra("signature", signature);
        context.startActivity(intent);
    }
}
