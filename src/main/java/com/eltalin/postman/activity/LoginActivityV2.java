/*
 * Runs the login screen. Users sign in with a username and password, and two optional extras can
 * apply. When the app is a "super app", an area code field chooses a server host from a fetched
 * tip list. When international mode is on, a country picker supplies a dial code that is put in
 * front of the username. onCreate runs initView, then initData, then initListener, so preferences
 * and remote lists start loading before the input watchers are attached. A successful login stores
 * the returned profile and token in preferences, signs in to Tencent IM and opens the main screen.
 * Fields such as countryNum, dataBeanList and settingGetSuccess carry state between the network
 * callbacks, the EventBus events and the click handlers.
 */
package com.eltalin.postman.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.CheckVersionV2.CheckVersion;
import com.common.CheckVersionV2.VersionCallBackInterface;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.TipListBean;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.postman.start.RegisterActivity;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.bean.CityListBean;
import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.postman.bean.TencentSignBean;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.common.PostmanVerifyUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.CountryListUtils;
import com.eltalin.postman.utils.MeSettingUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.postman.utils.VerificationUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for most views through the shared onClick switch. The login button has its own
 * listener, attached in initListener.
 */
public class LoginActivityV2 extends BaseActivity implements View.OnClickListener {

    protected EditText edit_username;
    protected EditText edit_userpassword;
    protected EditText edit_area;
    protected TextView tv_back;
    protected Button btn_login;
    private TextView title_back;
    private TextView title_title;
    private TextView title_setting, btn_password, btn_language;
    private TextView tv_country;
    protected TextView tv_main_title, tv_main_right;
    private TextView tvSmslogin;//手机验证码登录
    private TextView tv_agreement, tv_privacy_agreement;//服务协议、隐私协议

    /*******提示信息************/
    private List<TipListBean.DataBean> dataBeanList = new ArrayList<>();

    private CheckBox checkbox;
    private CheckBox cbAgree;//同意协议

    private boolean hasInitMain = false;
    private String richText = "";

    /**
     * Created in initView. The event handler only tests it for null, as a sign that initView has
     * already run.
     */
    protected SharePreferenceUtils sharePreferenceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        SystemBarTintManager.setTranslucentStatus(this);
        // Registering before the calls below means any CommonEvent posted while they run reaches
        // onEventMainThread. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        SysSettingUtils.getSetting(this);
        // The views must be bound first, because initData and initListener read and write the
        // EditTexts, the checkbox and the login button.
        initView();
        initData();
        initListener();
    }

    /**
     * Stays -1 unless a successful login response carries a non-null isCert.
     */
    protected int isCert = -1;

    private LinearLayout ll_country;
    /**
     * Remains null until getNetAreaCode gets a usable list. onClick passes it to the country
     * picker only when it holds entries.
     */
    private ArrayList<CountryListBean> countryAreaData;

    @Override
    public void initView() {
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_userpassword = (EditText) findViewById(R.id.edit_userpassword);
        edit_area = findViewById(R.id.edit_area);
        btn_login = (Button) findViewById(R.id.btn_login);
        title_back = (TextView) findViewById(R.id.tv_back);
        title_setting = (TextView) findViewById(R.id.tv_main_right);
        title_title = (TextView) findViewById(R.id.tv_main_title);
        btn_password = (TextView) findViewById(R.id.btn_password);
        btn_language = (TextView) findViewById(R.id.btn_language);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_country = findViewById(R.id.tv_country);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        tv_privacy_agreement = findViewById(R.id.tv_privacy_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        ll_country = findViewById(R.id.ll_country);
        tvSmslogin = findViewById(R.id.tv_smslogin);
        cbAgree = findViewById(R.id.cb_agree);

        // The SMS code login link is shown and clickable only when the stored flag is exactly "1";
        // any other value or null hides it.
        String postmanHasTelCodeLogin = SharePreferenceMethodUtils.getPostmanHasTelCodeLogin();
        if (ValidateUtil.isNotNull(postmanHasTelCodeLogin) && postmanHasTelCodeLogin.equals("1")) {
            tvSmslogin.setVisibility(View.VISIBLE);
            tvSmslogin.setOnClickListener(this);
        } else {
            tvSmslogin.setVisibility(View.GONE);
        }

        tv_back.setVisibility(View.VISIBLE);
        tv_main_right.setVisibility(View.VISIBLE);
        tv_main_title.setText(getResources().getString(R.string.Log_in));
        tv_main_right.setText(getResources().getString(R.string.registered));
        tv_back.setOnClickListener(this);
        ll_country.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);
        btn_password.setOnClickListener(this);
        btn_language.setOnClickListener(this);
        checkbox.setOnClickListener(this);
        tv_privacy_agreement.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        // Must exist before onEventMainThread handles key 98, which checks it for null.
        sharePreferenceUtils = new SharePreferenceUtils(this);
        String postManHasRegister = SharePreferenceMethodUtils.getPostManHasRegister();
        if (ValidateUtil.isNotNull(postManHasRegister) && "1".equalsIgnoreCase(postManHasRegister)) {
            tv_main_right.setVisibility(View.VISIBLE);
        } else {
            tv_main_right.setVisibility(View.GONE);
        }
        // In super-app mode the saved area code is restored and the tip list is requested. This
        // happens before initData attaches the area TextWatcher, so the restored text does not
        // fire it; getTipList's success handler repeats the host setup instead.
        if (VerificationUtils.isSuperApp(mContext)) {
            edit_area.setText(SharePreferenceMethodUtils.getShareAreaCode());
            edit_area.setVisibility(View.VISIBLE);
            getTipList();
        } else {
            edit_area.setVisibility(View.GONE);
        }

        // The values "1" and "2" both show the country selector and the language button and start
        // the remote dial-code fetch. Any other value hides the language button only.
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        if ("1".equals(isShowInternational) || "2".equals(isShowInternational)) {
            ll_country.setVisibility(View.VISIBLE);
            getNetAreaCode();
            btn_language.setVisibility(View.VISIBLE);
        } else {
            btn_language.setVisibility(View.GONE);

        }
    }

    /**
     * 获取本地区号
     */
    private void getLocalAreaCode() {
        // Fallback used when the remote country list is unusable. The stored default is an index
        // into the local country list; for example, 0 selects the first entry's name and phone.
        // Unlike the network path, the phone value is copied into countryNum without filtering.
        Integer setDefaultAreaCode = SharePreferenceMethodUtils.getSetDefaultAreaCode();
        List<CountryListBean> countryList = CountryListUtils.getCountryList(this);
        country = countryList.get(setDefaultAreaCode).getName();
        countryNum = countryList.get(setDefaultAreaCode).getPhone();
        tv_country.setText(country);
    }

    /**
     * 获取网络区号列表
     */
    private void getNetAreaCode() {
        // Fetches the country list with the fixed argument "-91". The first entry becomes the
        // default selection, and the whole list is turned into CountryListBean items for the
        // picker.
        MineActions.getCityList("-91", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CityListBean listResultBean = new Gson().fromJson(responseInfo.result, CityListBean.class);
                if (1 == listResultBean.getStatus()) {
                    if (ValidateUtil.isAbsList(listResultBean.getData())) {
                        country = listResultBean.getData().get(0).getName();
                        // countryNum is replaced only when the first entry's descs is non-blank
                        // and does not contain "86". For example, descs "63" makes countryNum
                        // "63", while descs "86" leaves the previous value, which is empty by
                        // default, so the username is sent without a prefix.
                        if (ValidateUtil.isNotNull(listResultBean.getData().get(0).getDescs()) && ValidateUtil.isNotNull(listResultBean.getData().get(0).getDescs().trim()) && !listResultBean.getData().get(0).getDescs().trim().contains("86")) {
                            countryNum = listResultBean.getData().get(0).getDescs();
                        }
                        tv_country.setText(country);

                        if (countryAreaData == null) {
                            countryAreaData = new ArrayList<>();
                        }
                        // The list is cleared before it is refilled, so a repeat fetch does not
                        // append duplicates.
                        countryAreaData.clear();
                        for (CityListBean.DataBean resultInfoBean : listResultBean.getData()) {
                            if (resultInfoBean != null && ValidateUtil.isNotNull(resultInfoBean.getName())) {
                                CountryListBean countryListBean = new CountryListBean();
                                countryListBean.setName(resultInfoBean.getName());
                                // Entries with a null or blank descs get "86" as their phone code;
                                // other codes are trimmed.
                                String phone = ValidateUtil.isNull(resultInfoBean.getDescs()) || ValidateUtil.isNull(resultInfoBean.getDescs().trim()) ? "86" : resultInfoBean.getDescs().trim();
                                countryListBean.setPhone(phone);
                                countryAreaData.add(countryListBean);
                            }
                        }
                        // Returning here skips the local fallback below, which runs only when the
                        // status is not 1 or the data list is empty.
                        return;
                    }
                }
                getLocalAreaCode();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure also falls back to the local list, so the country label is
                // always filled in.
                getLocalAreaCode();
            }
        });
    }

    @Override
    public void initData() {
        setMain();

        // The callbacks are empty, so this screen does not react to the outcome of the version
        // check.
        checkNewVersion();

        edit_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs once the area code is at least three characters long. It then switches the
                // host to the matching tip entry and reloads both settings requests against it;
                // shorter input does nothing.
                if (edit_area.getText().length() > 2) {
                    setUrl();
                    SysSettingUtils.getSettingMobile(LoginActivityV2.this);
                    SysSettingUtils.getSetting(LoginActivityV2.this);
                }
            }
        });
        // Requested once at startup, whatever the area code is.
        SysSettingUtils.getSettingMobile(this);
    }

    /**
     * Set by event key 99. Until then, doLogin skips PostmanVerifyUtils.checkVerify and treats the
     * login as permitted.
     */
    private boolean settingGetSuccess = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles three EventBus keys on the main thread. Key 98 refreshes the register button and may
     * open language selection. Key 99 marks the settings as loaded. Key 101 applies a chosen
     * country.
     */
    public void onEventMainThread(CommonEvent event) {
        int key = event.getKey();
        switch (key) {
            case 98:
                if (sharePreferenceUtils != null) {
                    String postManHasRegister = SharePreferenceMethodUtils.getPostManHasRegister();
                    if (ValidateUtil.isNotNull(postManHasRegister) && "1".equalsIgnoreCase(postManHasRegister)) {
                        tv_main_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_main_right.setVisibility(View.GONE);
                    }
                    String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
                    boolean haveSwitchedLanguages = SharePreferenceMethodUtils.getHaveSwitchedLanguages();
                    // The language screen opens automatically only in mode "1" and only when no
                    // language switch has been recorded; mode "2" never forces it.
                    if ("1".equalsIgnoreCase(isShowInternational) && !haveSwitchedLanguages) {
                        MeSettingUtils.gotoLanguage(mContext);
                    }
                }

                break;
            case 99:
                settingGetSuccess = true;
                break;
            case 101:
                String value = event.getValue();
                String otherValue = event.getOtherValue();
                // Both the display name (value) and the dial code (otherValue) must be non-empty,
                // or the selection is ignored.
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(otherValue)) {
                    tv_country.setText(value);
                    country = value;
                    // Example: value "Philippines" with otherValue "63" sets countryNum to "63". A
                    // name containing the China string, or the code "86", clears countryNum, so
                    // the username is sent without a prefix.
                    if (!value.contains(getResources().getString(R.string.China)) && !otherValue.equals("86")) {
                        countryNum = otherValue;
                    } else {
                        countryNum = "";
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求提示列表
     */
    private void getTipList() {
        // Loads the area-code-to-host table used by setUrl and passed to RegisterActivity. The
        // fixed argument "-11" is sent as-is.
        StartActions.getTipList("-11", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                TipListBean tipListBean = new Gson().fromJson(responseInfo.result, TipListBean.class);
                if (1 == tipListBean.getStatus()) {
                    // An empty or missing data list keeps the entries loaded earlier instead of
                    // clearing them.
                    if (tipListBean.getData() != null && tipListBean.getData().size() > 0) {
                        dataBeanList.clear();
                        dataBeanList.addAll(tipListBean.getData());
                    }
                    // Repeats the watcher's host setup for the area code restored in initView,
                    // which was set before the watcher existed and so never fired it.
                    if (edit_area.getText().length() > 2) {
                        setUrl();
                        SysSettingUtils.getSettingMobile(LoginActivityV2.this);
                        SysSettingUtils.getSetting(LoginActivityV2.this);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Holds the "openShop" value read from the matched tip entry's extra1 JSON. It is also saved
     * as the app tag.
     */
    private String KaiDian = "";
    private String httpUrl = "";

    /**
     * Pre-fills the form from preferences. If an access token is already stored, it skips this
     * screen entirely. It runs inside onCreate, so it sees the token before onResume clears it.
     */
    private void setMain() {
        //获取名字
        if (!SharePreferenceMethodUtils.getShareUserName().equalsIgnoreCase("") && !SharePreferenceMethodUtils.getShareUserName().equalsIgnoreCase("尚未登录")) {
            // The field is filled from the saved login name, which doLogin stores without the
            // country prefix. The stored display name is used only as the condition: it must be
            // non-empty and not equal to the placeholder text compared above.
            edit_username.setText(SharePreferenceMethodUtils.getUserLoginName());
        } else {
            edit_username.setText("");
        }
        /****************记住密码**********************/
        if (SharePreferenceMethodUtils.getIsRememberPassWord()) {
            // The checkbox state and the saved password are restored only when remember-password
            // is on. An empty saved password leaves the field blank.
            checkbox.setChecked(true);
            String passWord = SharePreferenceMethodUtils.getSharePassWord();
            if (!TextUtils.isEmpty(passWord)) {
                edit_userpassword.setText(passWord);
            }

        }
        /**************************************************/
        if (!"".equalsIgnoreCase(edit_username.getText().toString()) && !"".equalsIgnoreCase(edit_userpassword.getText().toString())) {
            // Shows the enabled button style when both fields are already filled. Otherwise the
            // layout's default background stays until a watcher changes it.
            btn_login.setBackgroundResource(R.drawable.shape_btn_common);
        }
        if (!"".equalsIgnoreCase(SharePreferenceMethodUtils.getShareAccessToken())) {/** 如果已经登陆信息**/
            // finish removes this screen from the back stack, so Back from the main screen does
            // not return to login.
            LoginUtils.gotoMain(this);
            finish();
        }
    }

    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    private void initListener() {
        // Both watchers use the same test on both fields, so editing either one updates the button
        // style. The style changes only the look; clicks are not blocked when a field is empty.
        edit_userpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_username.getText().toString().length() > 0 && edit_userpassword.getText().toString().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_username.getText().toString().length() > 0 && edit_userpassword.getText().toString().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The keyboard is hidden before any toast or navigation, so it does not cover
                // messages.
                hideEditInput();
                // Login goes ahead only after the service and privacy agreement box is ticked.
                // Otherwise one toast joins the four string resources into a single prompt.
                if (cbAgree.isChecked()) {
                    showLocationDialog();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.Please_Agree) + getResources().getString(R.string.Service_agreement) + getResources().getString(R.string.and) + getResources().getString(R.string.Privacy_Policy));
                }
            }
        });
    }

    /**
     * peekDecorView returns null if the window has no decor view yet, and in that case nothing is
     * hidden.
     */
    protected void hideEditInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    private int mSecretNumber = 0;

    /**
     * Passes straight through to requestPermissions, which in turn calls doLogin. No dialog or
     * permission request happens on this path.
     */
    private void showLocationDialog() {
        requestPermissions();
    }


    private void requestPermissions() {
        doLogin();
    }

    /**
     * @Method: setUrl
     * @Description: 对请求路径和区域号进行初始化
     */
    private boolean setUrl() {
        // 对区域号进行判定
        String areaCode = edit_area.getText().toString();
        // Finds the tip entry whose descs equals the typed area code. It then makes that entry's
        // name the API base host, saves it, and reads the openShop tag from extra1. An empty code
        // gives a toast and returns false.
        if (ValidateUtil.isNull(areaCode)) {
            ToastUtil.showToast(this, R.string.Please_enter_area_code);
            return false;
        }
        // Returns false without a toast while the tip list is still empty, for example before
        // getTipList has answered.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return false;
        }

        for (int i = 0; i < dataBeanList.size(); i++) {
            // Example: with area code "021" and an entry whose descs is "021", that entry's name
            // becomes the host. The first match wins, even when later entries share the same code.
            if (dataBeanList.get(i).getDescs().equals(areaCode)) {
                if (!TextUtils.isEmpty(dataBeanList.get(i).getName())) {

                    try {
                        ApiCommonConstants.changeBaseHost(dataBeanList.get(i).getName());
                        SharePreferenceMethodUtils.putBaseHost(dataBeanList.get(i).getName());
                        //存入baseHost
                        httpUrl = dataBeanList.get(i).getName();
                        // 将开店的地址放入到静态变量中
                        if (!TextUtils.isEmpty(dataBeanList.get(i).getExtra1())) {
                            // extra1 must be a JSON object with an "app" object holding
                            // "openShop". Any other shape throws JSONException, which is printed;
                            // the host change above still stands.
                            JSONObject jsonObject = new JSONObject(dataBeanList.get(i).getExtra1());
                            jsonObject = (JSONObject) jsonObject.get("app");
                            KaiDian = jsonObject.getString("openShop");
                            SharePreferenceMethodUtils.putAppTag(KaiDian);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // A match returns true even when its name is empty or the JSON could not be
                // parsed, so doLogin continues in those cases.
                return true;
            }
        }
        // Reached only when the list is non-empty and no entry's descs matches the typed code.
        ToastUtil.showToast(mContext, "抱歉，查无此区域码!");
        return false;
    }

    private void doLogin() {
        // In super-app mode, setUrl acts as a gate: login stops unless the typed area code matches
        // a tip entry.
        if (VerificationUtils.isSuperApp(mContext)) {
            // 对区域号和url做出相关设置
            if (!setUrl()) {
                return;
            }
        }
        // 重置baseUrl
        ApiCommonConstants.changeBaseHost(ApiConstants.base_host);
        // The two lines around this comment set the live host and the saved host back to
        // ApiConstants.base_host before the login request, replacing any host setUrl chose.
        SharePreferenceMethodUtils.putBaseHost(ApiConstants.base_host);

        String userName = edit_username.getText().toString();
        String userPwd = edit_userpassword.getText().toString();
        // The country dial code goes in front of the typed username. For example, countryNum "63"
        // and username "9171234567" send "639171234567", while an empty countryNum sends the
        // username unchanged.
        String localName = countryNum + userName;
        if (StringUtils.isEmpty(localName)) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.Username_cannot_be_empty));
            return;
        } else if (StringUtils.isEmpty(userPwd)) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.Password_must_not_be_blank));
            return;
        }
        // Posts the prefixed name and the raw password. All effects of a successful login happen
        // in the callback below.
        StartActions.getLogin(localName, userPwd, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null response or a null body is ignored silently. A body that parses to null
                // shows the network error toast.
                if (responseInfo != null && responseInfo.result != null) {
                    LoginBean loginBean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                    if (loginBean == null) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                        return;
                    }
                    // Status 1 means success. Any other status shows the server's error text and
                    // leaves the user on this screen.
                    if (1 == loginBean.getStatus()) {

                        if (loginBean != null && loginBean.getInfo() != null) {
                            // Starts the Tencent IM sign-in with the returned display name, which
                            // becomes the IM nickname. It runs alongside the preference writes and
                            // navigation below, without blocking them.
                            loginTencent(loginBean.getInfo().getName());
                            if (loginBean.getInfo().postman != null && loginBean.getInfo().postman.agentId != null) {
                                SharePreferenceMethodUtils.putAgentId(loginBean.getInfo().postman.agentId);
                            }
                            SharePreferenceMethodUtils.putShareUserType(loginBean.getInfo().getUserType());
                            SharePreferenceMethodUtils.putShareAccessToken(loginBean.getInfo().getToken());
                            SharePreferenceMethodUtils.putShareAccessTokenBackup(loginBean.getInfo().getToken());
                            SharePreferenceMethodUtils.putShareUserName(loginBean.getInfo().getUsername());
                            SharePreferenceMethodUtils.putShareSex(loginBean.getInfo().getSex());
                            SharePreferenceMethodUtils.putShareSignPhoto(loginBean.getInfo().getSignPhoto());
                            SharePreferenceMethodUtils.putShareName(loginBean.getInfo().getName());
                            SharePreferenceMethodUtils.putShareSignature(loginBean.getInfo().getSignature());
                            SharePreferenceMethodUtils.putShareUserTypeBackup("" + loginBean.getInfo().getUserType());
                            SharePreferenceMethodUtils.putShareTelPhone(loginBean.getInfo().getTelPhone());
                            // The password is read from the field when the response arrives and is
                            // trimmed. It is saved even when remember-password is off; setMain
                            // only reads it back when the flag is on.
                            SharePreferenceMethodUtils.putSharePassWord(edit_userpassword.getText().toString().trim());
                            SharePreferenceMethodUtils.putShareHxAccount(loginBean.getInfo().getHxAccount());
                            SharePreferenceMethodUtils.putShareHxPassWord(loginBean.getInfo().getHxPassword());
                            SharePreferenceMethodUtils.putShareAreaCode(edit_area.getText().toString().trim());
                            // Saves the username as typed, without the country prefix, which is
                            // the form setMain restores.
                            SharePreferenceMethodUtils.putUserLoginName(userName);
                            if (loginBean.getInfo().postman != null) {
                                SharePreferenceMethodUtils.putShareProvince(loginBean.getInfo().postman.province);
                                SharePreferenceMethodUtils.putShareLoginCity(loginBean.getInfo().postman.city);
                                SharePreferenceMethodUtils.putShareLoginCounty(loginBean.getInfo().postman.county);
                            }

                        }
                        /**检测登录权限等等**/
                        boolean hasPermission = true;
                        // The permission check runs only once settings have loaded (event key 99).
                        // Before that, hasPermission stays true and the user goes straight to the
                        // main screen.
                        if (settingGetSuccess) {
                            hasPermission = PostmanVerifyUtils.checkVerify(mContext, loginBean != null ? loginBean.getInfo() : null, LoginActivityV2.this);
                        }
                        if (loginBean.getInfo() != null && loginBean.getInfo().isCert != null) {
                            isCert = loginBean.getInfo().isCert;
                        }
                        // When checkVerify returns false the activity stays open. Token and
                        // profile are already saved at this point.
                        if (hasPermission) {
                            gotoMain();
                        }
                    } else {
                        ToastUtil.showToast(mContext, loginBean.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }


    /**
     * Asks the server for an IM signature for the typed username, then logs in to Tencent IM. On
     * success it sets the IM nickname to shopName. IM failures are only logged, so they never
     * block the app login.
     */
    private void loginTencent(final String shopName) {
        StartActions.getTencentSign(edit_username.getText().toString(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && !ValidateUtil.isNull(responseInfo.result)) {
                    TencentSignBean tencentSignBean = new Gson().fromJson(responseInfo.result, TencentSignBean.class);
                    if (tencentSignBean != null && 1 == tencentSignBean.getStatus()) {
                        // The IM identifier is the username followed by the sysCustomer string
                        // with "o2o-" turned into "_". For example, "alice" and "o2o-demo" give
                        // "alice_demo".
                        String identifier = edit_username.getText().toString() + MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-", "_");
                        // 调用login方法
                        TIMManager.getInstance().login(identifier, tencentSignBean.getInfo(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                                Log.e("error", "login failed. code: " + i + " errmsg: " + s);
                            }

                            @Override
                            public void onSuccess() {

                                Log.e("腾讯IM获取", "login succ");
                                changeTXInfo(shopName);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Sets the IM nickname profile field to the given text. The result is only logged.
     */
    private void changeTXInfo(String contractorInfoBean) {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", contractorInfoBean);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

                LogUtils.eTag("腾讯修改昵称", "失败" + s);
            }

            @Override
            public void onSuccess() {

                LogUtils.eTag("腾讯修改昵称", "成功");
            }
        });
    }


    /**
     * Opens the main screen and closes this one, so Back does not return to the login form.
     */
    private void gotoMain() {
        LoginUtils.gotoMain(this);
        finish();
    }

    /**
     * Shows local rich-text content. onClick passes 24 for the privacy policy link and 25 for the
     * service agreement link.
     */
    private void getRichText(int type) {
        RichLocalUtils.showRich(this, type);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_smslogin://登录方式
                LoginUtils.gotoSmsCodeLogin(this);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;

            // Registration and password recovery both open RegisterActivity and differ only in the
            // "type" extra. In super-app mode both also pass the tip list and the current area
            // code.
            case R.id.tv_main_right:
                intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", "register");

                if (VerificationUtils.isSuperApp(mContext)) {
                    intent.putExtra("dataBeanList", (Serializable) dataBeanList);
                    intent.putExtra("code", edit_area.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.btn_password:
                intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", "find");
                if (VerificationUtils.isSuperApp(mContext)) {
                    intent.putExtra("dataBeanList", (Serializable) dataBeanList);
                    intent.putExtra("code", edit_area.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.btn_language:
                MeSettingUtils.gotoLanguage(this);
                break;
            case R.id.checkbox:
                // The remember-password preference follows the checkbox as soon as it is clicked,
                // not only when login succeeds.
                SharePreferenceMethodUtils.putIsRememberPassWord(checkbox.isChecked());
                break;
            case R.id.ll_country://选择国家对话框
                intent = new Intent(mContext, ContryListActivity.class);
                // The area list is attached only when it holds entries. Otherwise the picker is
                // opened without extras.
                if (ValidateUtil.isAbsList(countryAreaData)) {
                    intent.putParcelableArrayListExtra("areaData", countryAreaData);
                }
                startActivity(intent);
                break;
            case R.id.tv_privacy_agreement:
                getRichText(24);
                break;
            case R.id.tv_agreement://服务协议
                getRichText(25);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the stored access token every time this screen resumes. setMain's auto-forward
        // check runs in onCreate, before the first onResume, so it still sees the token from the
        // previous session.
        SharePreferenceMethodUtils.putShareAccessToken("");
    }

    /**
     * Both start empty. An empty countryNum means doLogin sends the username without a prefix
     * until a country with a code other than "86" is chosen or loaded.
     */
    private String country = "";
    private String countryNum = "";

    /**
     * 检查新版本
     */
    private void checkNewVersion() {
        // The version check runs on each creation of this screen.
        new CheckVersion(this).getNewVersion(new VersionCallBackInterface() {
            @Override
            public void doSure() {
            }

            @Override
            public void doCancel() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
    }
}
