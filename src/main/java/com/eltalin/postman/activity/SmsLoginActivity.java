/*
 * Logs a user in with phone number plus SMS code. The phone number is prefixed with a country
 * dialling code that comes from the server, a bundled fallback list, or a country-list screen
 * reporting back over EventBus. Tapping the code label requests an SMS and starts a 60-second
 * countdown on myHandler. The login button validates, posts number and code, then stores the
 * returned profile in shared preferences. It then starts a Tencent IM login with a nickname update
 * and lets PostmanVerifyUtils decide whether to open the main screen.
 */
package com.eltalin.postman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.bean.CityListBean;
import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.postman.bean.TencentSignBean;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.common.PostmanVerifyUtils;
import com.eltalin.postman.utils.CountryListUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText edit_username, edit_code,edit_area;
    private TextView title_back, title_setting, title_title, txt_code,tv_back;
    private Button btn_login;
    private TextView tv_country;
    private LinearLayout ll_country;

    /**
     * Dialling prefix placed in front of the typed phone number. It stays empty for China, so the
     * number is sent as typed; for example, prefix 852 and phone 12345678 give 85212345678.
     */
    private String countryNum = "";
    private String country = "";
    private RelativeLayout layout_head;
    /**
     * Set from the login response only when isCert is present; -1 means no value has arrived.
     */
    protected int isCert = -1;
    /**
     * Country names and phone codes handed to the country picker; only filled from server data.
     */
    private ArrayList<CountryListBean> countryAreaData;

    /**
     * Carries only the countdown runnables, which onDestroy removes through this same handler.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smslogin);
        SystemBarTintManager.setTranslucentStatus(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title_back = (TextView) findViewById(R.id.tv_back);
        title_setting = (TextView) findViewById(R.id.tv_main_right);
        title_title = (TextView) findViewById(R.id.tv_main_title);
        edit_username = (EditText) findViewById(R.id.edit_username);
        txt_code = (TextView) findViewById(R.id.txt_code);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_country = (TextView) findViewById(R.id.tv_country);
        edit_code = (EditText) findViewById(R.id.edit_code);
        edit_area = (EditText) findViewById(R.id.edit_area);
        btn_login = (Button) findViewById(R.id.btn_login);
        layout_head = (RelativeLayout) findViewById(R.id.layout_head);
        ll_country = (LinearLayout) findViewById(R.id.ll_country);
        // 标题栏设置
        title_title.setText(getResources().getString(R.string.Log_in));
        tv_back.setVisibility(View.VISIBLE);

        tv_back.setOnClickListener(this);
        ll_country.setOnClickListener(this);

        // The country row is shown and codes are loaded only for the flags "1" and "2". Otherwise
        // countryNum stays empty and numbers are sent without a prefix.
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        if ("1".equals(isShowInternational) || "2".equals(isShowInternational)) {
            ll_country.setVisibility(View.VISIBLE);
            getNetAreaCode();
        }
    }

    private void getNetAreaCode() {
        // On status 1 with a non-empty list, the first entry becomes the default country and the
        // whole list is kept for the picker. A bad status, empty list or HTTP failure falls back
        // to the bundled list instead.
        MineActions.getCityList("-91", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CityListBean cityListBean = new Gson().fromJson(responseInfo.result, CityListBean.class);
                if (1 == cityListBean.getStatus() && ValidateUtil.isAbsList(cityListBean.getData())) {
                    country = cityListBean.getData().get(0).getName();
                    // Only a non-blank code that does not contain 86 becomes the prefix. A first
                    // entry with 86 therefore leaves countryNum unchanged, empty unless set
                    // earlier.
                    if (ValidateUtil.isNotNull(cityListBean.getData().get(0).getDescs())
                            && ValidateUtil.isNotNull(cityListBean.getData().get(0).getDescs().trim()) && !cityListBean.getData().get(0).getDescs().trim().contains("86")) {
                        countryNum = cityListBean.getData().get(0).getDescs();
                    }
                    tv_country.setText(country);
                    if (countryAreaData == null) {
                        countryAreaData = new ArrayList<>();
                    }
                    // Cleared before refilling so a second fetch does not duplicate entries.
                    countryAreaData.clear();
                    for (CityListBean.DataBean data : cityListBean.getData()) {
                        if (data != null && ValidateUtil.isNotNull(data.getName())) {
                            CountryListBean countryListBean = new CountryListBean();
                            countryListBean.setName(data.getName());
                            // A blank code is listed as 86; entries that are null or have blank
                            // names are skipped.
                            countryListBean.setPhone((ValidateUtil.isNull(data.getDescs()) || ValidateUtil.isNull(data.getDescs().trim())) ? "86" : data.getDescs().trim());
                            countryAreaData.add(countryListBean);
                        }
                    }
                } else {
                    getLocalAreaCode();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getLocalAreaCode();
            }
        });
    }

    private void getLocalAreaCode() {
        // The stored default index selects an entry of the bundled country list. Both name and
        // prefix are taken from it, unlike the network path, which may keep the prefix empty.
        Integer whichCountry = SharePreferenceMethodUtils.getSetDefaultAreaCode();
        List<CountryListBean> countries = CountryListUtils.getCountryList(this);
        country = countries.get(whichCountry).getName();
        countryNum = countries.get(whichCountry).getPhone();
        tv_country.setText(country);
    }

    private void initYXM() {
        // The remaining seconds are kept in the view's tag and shown in the label. For example,
        // tag 60 shows 59 after one second, and when the tag reaches 1 the next tick restores the
        // request label and ends the chain.
        txt_code.setText(getResources().getString(R.string.remaining) + "60" + getResources().getString(R.string.seconds));
        txt_code.setTag(60);

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the label was already reset, this tick posts nothing further, so the
                // countdown stops.
                if (txt_code.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Get_verification_code))) {
                    return;
                }
                if (Integer.parseInt(String.valueOf(txt_code.getTag())) - 1 == 0) {
                    txt_code.setText(getResources().getString(R.string.Get_verification_code));
                } else {
                    txt_code.setText(getResources().getString(R.string.remaining) + String.valueOf(Integer.parseInt(String.valueOf(txt_code.getTag())) - 1) + getResources().getString(R.string.seconds));
                    txt_code.setTag(Integer.parseInt(String.valueOf(txt_code.getTag())) - 1);
                    myHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public void initData() {

    }

    public void initListener() {

        txt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edit_username.getText().toString().trim().equalsIgnoreCase("")) {
                    // A new request is allowed only while the label reads Get verification code,
                    // that is, no countdown is running. Disabling the view blocks repeat taps
                    // until either request callback re-enables it.
                    if (txt_code.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.Get_verification_code))) {
                        txt_code.setEnabled(false);
                        getUserTelCode();
                    }
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.User_phone_number_cannot_be_empty));
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both fields must be filled before the keyboard is hidden and the request is
                // sent.
                if (!validate()) {
                    return;
                }

                KeyboardUtils.hideSoftInput(SmsLoginActivity.this);


                smsLogin();
            }

        });

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsLoginActivity.this.onBackPressed();
            }
        });
    }

    private void smsLogin() {
        // The base host is switched and persisted before the request, so this call and later ones
        // use ApiConstants.base_host.
        ApiCommonConstants.changeBaseHost(ApiConstants.base_host);
        SharePreferenceMethodUtils.putBaseHost(ApiConstants.base_host);
        String phone = edit_username.getText().toString();
        String code = edit_code.getText().toString();
        // The prefix and the raw phone are concatenated, so an empty prefix sends the number
        // unchanged.
        String msisdn = countryNum + phone;
        if (ValidateUtil.isNull(msisdn)) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.Username_cannot_be_empty));
            return;
        }
        if (ValidateUtil.isNull(code)) {
            ToastUtils.showShort(R.string.Please_enter_verification_code);
            return;
        }
        sysCommon.showProgressDialog(this);
        StartActions.getLoginWithSms(msisdn, code, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.hideProgressDialog();
                // A missing body ends silently; the progress dialog is already hidden above.
                if (responseInfo == null || responseInfo.result == null) {
                    return;
                }
                LoginBean bean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                if (bean == null) {
                    ToastUtil.showToast(SmsLoginActivity.this.mContext, getResources().getString(R.string.Network_connection_error));
                    return;
                }
                // Status 1 is success and clears the code field. Any other status shows the
                // server's error text and keeps the user on this screen.
                if (1 == bean.getStatus()) {
                    edit_code.setText("");

                    // The IM login runs asynchronously, alongside the preference writes that
                    // follow.
                    if (bean != null && bean.getInfo() != null) {
                        //腾讯IM
                        loginTencent(bean.getInfo().getName());

                        SharePreferenceMethodUtils.putShareUserType(bean.getInfo().getUserType());
                        SharePreferenceMethodUtils.putShareAccessToken(bean.getInfo().getToken());
                        SharePreferenceMethodUtils.putShareAccessTokenBackup(bean.getInfo().getToken());
                        SharePreferenceMethodUtils.putShareUserName(bean.getInfo().getUsername());
                        SharePreferenceMethodUtils.putShareSex(bean.getInfo().getSex());
                        SharePreferenceMethodUtils.putShareSignPhoto(bean.getInfo().getSignPhoto());
                        SharePreferenceMethodUtils.putShareName(bean.getInfo().getName());
                        SharePreferenceMethodUtils.putShareSignature(bean.getInfo().getSignature());
                        SharePreferenceMethodUtils.putShareUserTypeBackup(bean.getInfo().getUserType() + "");
                        SharePreferenceMethodUtils.putShareTelPhone(bean.getInfo().getTelPhone());
                        SharePreferenceMethodUtils.putShareHxAccount(bean.getInfo().getHxAccount());
                        SharePreferenceMethodUtils.putShareHxPassWord(bean.getInfo().getHxPassword());
                        // The saved area code is the edit_area field text, not countryNum.
                        SharePreferenceMethodUtils.putShareAreaCode(edit_area.getText().toString().trim());
                        //记录账号，后续使用
                        SharePreferenceMethodUtils.putUserLoginName(phone);

                        if (bean.getInfo().postman != null) {
                            SharePreferenceMethodUtils.putShareProvince(bean.getInfo().postman.province);
                            SharePreferenceMethodUtils.putShareLoginCity(bean.getInfo().postman.city);
                            SharePreferenceMethodUtils.putShareLoginCounty(bean.getInfo().postman.county);
                        }
                    }

                    // Navigation happens only when checkVerify returns true. isCert is recorded
                    // either way.
                    boolean success = PostmanVerifyUtils.checkVerify(SmsLoginActivity.this.mContext, bean != null ? bean.getInfo() : null, SmsLoginActivity.this);
                    if (bean.getInfo() != null && bean.getInfo().isCert != null) {
                        isCert = bean.getInfo().isCert;
                    }
                    if (success) {
                        gotoMain();
                    }
                } else {
                    ToastUtil.showToast(SmsLoginActivity.this.mContext, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                sysCommon.hideProgressDialog();
                ToastUtil.showToast(SmsLoginActivity.this.mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private void gotoMain() {
        // Finishing removes the login screen, so back from the main screen does not return here.
        LoginUtils.gotoMain(this);
        finish();
    }

    /**
     * 腾讯腾讯IM
     *
     * @param shopName 商家名字
     */
    private void loginTencent(final String shopName) {
        // Fetches a signature for the typed phone, without prefix, then logs into Tencent IM with
        // it. Failures are only logged or toasted and never block the app login.
        StartActions.getTencentSign(edit_username.getText().toString(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && !ValidateUtil.isNull(responseInfo.result)) {
                    TencentSignBean tencentSignBean = new Gson().fromJson(responseInfo.result, TencentSignBean.class);
                    if (tencentSignBean != null && 1 == tencentSignBean.getStatus()) {
                        // The identifier is the phone plus the sysCustomer resource with o2o-
                        // replaced by an underscore; for example, phone 123 and resource o2o-abc
                        // give 123_abc.
                        String identifier = edit_username.getText().toString() + MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-", "_");
                        TIMManager.getInstance().login(identifier, tencentSignBean.getInfo(), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                //错误码code和错误描述desc，可用于定位请求失败原因
                                Log.e("error", "login failed. code: " + code + " errmsg: " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("腾讯IM获取", "login succ");
                                // The nickname can only be changed after the IM login succeeds, so
                                // it is chained here.
                                changeTXInfo(shopName);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(SmsLoginActivity.this.mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private void changeTXInfo(String shopName) {
        HashMap<String, Object> profile = new HashMap<>();
        // Tag_Profile_IM_Nick is the IM profile field for the nickname, set to the name from the
        // login response.
        profile.put("Tag_Profile_IM_Nick", shopName);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.eTag("腾讯修改昵称", "失败" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.eTag("腾讯修改昵称", "成功");
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getUserTelCode() {
        String phone = edit_username.getText().toString();
        // The full prefixed number and the prefix alone are sent as separate parameters.
        StartActions.getSmsLoginTelcode(countryNum + phone, countryNum, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Re-enabled first in both callbacks so the label is tappable again even when the
                // response is empty or rejected.
                txt_code.setEnabled(true);
                String result = responseInfo.result;
                System.out.print(result);
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                CommonRequestResultBean bean = new Gson().fromJson(result, CommonRequestResultBean.class);
                // Only status 1 starts the countdown; otherwise the label still reads Get
                // verification code and the user can retry at once.
                if (bean.getStatus() == 1) {
                    initYXM();
                } else {
                    ToastUtil.showToast(SmsLoginActivity.this, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                txt_code.setEnabled(true);
                System.out.print(error.toString() + "," + error.getExceptionCode());
                ToastUtil.showToast(SmsLoginActivity.this.mContext, getResources().getString(R.string.request_failed_please_try_again_later));
            }
        });
    }

    public boolean validate() {
        // The phone check is on untrimmed text, so spaces count as content here. The code must
        // contain a non-space character.
        if (edit_username.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.User_phone_number_cannot_be_empty));
            return false;
        }

        if (edit_code.getText().toString().trim().equals("")) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.captcha_cannot_be_empty));
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none run after destroy; the unregister pairs with the
        // register in onCreate.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_country:
                Intent intent = new Intent(mContext, ContryListActivity.class);
                // The list extra is attached only when the network list is non-empty.
                if (ValidateUtil.isAbsList(countryAreaData)) {
                    intent.putParcelableArrayListExtra("areaData", countryAreaData);
                }
                startActivity(intent);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name, so views can be updated
     * directly.
     */
    public void onEventMainThread(CommonEvent event) {
        // 101: country switched in the country list
        if (event.getKey() == CommonEventKey.SELECT_COUNTRY
                && !TextUtils.isEmpty(event.getValue()) && !TextUtils.isEmpty(event.getOtherValue())) {
            tv_country.setText(event.getValue());
            country = event.getValue();
            // Picking China by its localized name clears the prefix, matching the 86 exclusion
            // used for server data.
            if (event.getValue().equals(getResources().getString(R.string.China))) {
                countryNum = "";
            } else {
                countryNum = event.getOtherValue();
            }
        }
    }
}
