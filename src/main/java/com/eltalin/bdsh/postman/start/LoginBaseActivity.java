/*
 * Runs the courier login screen: it restores saved credentials, sends the login request and,
 * depending on platform settings, sends the user through postman verification or face
 * certification before opening MainActivityV2. onCreate starts getSetting asynchronously and then
 * builds views, restores data and attaches listeners; getSetting fills
 * postmanMustVerify/postmanMustVerifyFace/postmanMustDeposit and raises settingGetSuccess, which
 * doLogin reads to decide whether any gate applies. In super-app builds an area code typed into
 * edit_area is looked up in dataBeanList (filled by getTipList) to switch the API base host, while
 * doLogin itself resets the host to ApiConstants.base_host before sending. Session state lives in
 * SharePreferenceMethodUtils: a non-empty access token makes setMain skip this screen, so several
 * verification paths blank it to keep the user here. The EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package com.eltalin.bdsh.postman.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.rp.RPSDK;
import com.common.CheckVersionV2.CheckVersion;
import com.common.CheckVersionV2.VersionCallBackInterface;
import com.common.sys.SysMetaDataUtils;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.ALiYunTokenBean;
import com.eltalin.bdsh.bean.SettingsBean;
import com.eltalin.bdsh.bean.TipListBean;
import com.eltalin.bdsh.bean.VerifyInfoBean;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.LoginBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.activity.MainActivityV2;
import com.eltalin.postman.activity.RichLocalUtils;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.common.SysSettingUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.postman.utils.VerificationUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles title-bar and link clicks through onClick; the login button has its own listener set in
 * initListener. setView, setMain and doLogin are protected so subclasses can replace those steps.
 */
public class LoginBaseActivity  extends BaseActivity implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL=600;//设置防抖动时间间隔
    private long mLastClickTime;//记录上次点击的时间
    private boolean hasInitMain = false;

    /**
     * 账号
     */
    protected EditText edit_username;
    /**
     * 密码
     */
    protected EditText edit_userpassword;
    /**
     * 登录按钮
     */
    protected Button btn_login;

    /**
     * 返回按钮
     */
    private TextView title_back;
    /**
     * 右边title为注册
     */
    private TextView title_setting;
    /**
     * title_title
     */
    private TextView title_title;

    /**
     * Opens RegisterActivity in "find" mode from onClick.
     */
    private TextView btn_password;

    protected TextView tv_back;
    protected TextView tv_main_title;
    protected TextView tv_main_right;
    private TextView tv_privacy_agreement;
    private TextView tv_agreement;
    /**
     * 设置存储数据
     */
    protected SharePreferenceUtils sharePreferenceUtils;

    /**
     * Shown only for super-app builds; its text is matched exactly against each entry's descs in
     * setUrl.
     */
    protected EditText edit_area;
    /**
     * 实名认证的状态
     */
    protected int isCert = -1;
    /**
     * false 说明初始化获取平台相关接口没回调
     */
    private boolean settingGetSuccess = false;
    /**
     * 区域码绑定服务器
     */
    private List<TipListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds app.openShop from the matched entry's extra1 JSON; it is also saved as the app tag.
     */
    private String KaiDian = "";
    /**
     * Base host of the last matched area entry.
     */
    private String httpUrl = "";
    private int mSecretNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getSetting only writes fields, so it can start before the views exist;
        // initView must run before initData because setMain writes into edit_username;
        // initListener runs last so restoring the saved texts does not fire the watchers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SystemBarTintManager.setTranslucentStatus(this);
        // Needed for onEventMainThread to receive CommonEvent; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        getSetting();
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_userpassword = (EditText) findViewById(R.id.edit_userpassword);
        btn_login = (Button) findViewById(R.id.btn_login);
        // title_back and tv_back are bound to the same view, as are title_setting/tv_main_right
        // and title_title/tv_main_title.
        title_back = (TextView) findViewById(R.id.tv_back);
        title_setting = (TextView) findViewById(R.id.tv_main_right);
        title_title = (TextView) findViewById(R.id.tv_main_title);
        btn_password = (TextView) findViewById(R.id.btn_password);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        tv_privacy_agreement = (TextView) findViewById(R.id.tv_privacy_agreement);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        edit_area = (EditText) findViewById(R.id.edit_area);
        tv_back.setVisibility(View.VISIBLE);
        // Starting value only; setView then makes the register link VISIBLE or GONE.
        tv_main_right.setVisibility(View.INVISIBLE);
        tv_main_title.setText("登录");
        tv_main_right.setText("注册");
        tv_back.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);
        btn_password.setOnClickListener(this);
        tv_privacy_agreement.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        // Created here, so a non-null sharePreferenceUtils tells onEventMainThread that initView
        // has run and tv_main_right is assigned.
        sharePreferenceUtils = new SharePreferenceUtils(this);
        setView();
    }


    protected void setView() {
        String postManHasRegister = SharePreferenceMethodUtils.getPostManHasRegister();
        // The register link appears only when the stored flag equals "1" (case-insensitive); a
        // null or other value hides it.
        if (ValidateUtil.isNotNull(postManHasRegister) && "1".equalsIgnoreCase(postManHasRegister)) {
            tv_main_right.setVisibility(View.VISIBLE);
        } else {
            tv_main_right.setVisibility(View.GONE);
        }
        if (VerificationUtils.isSuperApp(mContext)) {
            // The saved code is restored before the watcher is attached, so it does not trigger a
            // lookup; getTipList applies it once the list arrives.
            edit_area.setText(SharePreferenceMethodUtils.getShareAreaCode());
            edit_area.setVisibility(View.VISIBLE);
            edit_area.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Needs at least three characters: "12" does nothing, "123" runs setUrl and
                    // then reloads the mobile and general settings against whatever host is now
                    // current.
                    if (edit_area.getText().length() > 2) {
                        setUrl();
                        SysSettingUtils.getSettingMobile(LoginBaseActivity.this);
                        SysSettingUtils.getSetting(LoginBaseActivity.this);
                    }
                }
            });
            getTipList();
        } else {
            edit_area.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the area-code table. On status 1 it stores the entries and, if the field already
     * holds a restored code, applies it at once, because the watcher never fired for that text.
     */
    private void getTipList() {
        StartActions.getTipList("-11", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                TipListBean tipListBean = new Gson().fromJson(responseInfo.result, TipListBean.class);
                if (1 == tipListBean.getStatus()) {
                    if (tipListBean.getData() != null && tipListBean.getData().size() > 0) {
                        // Clearing only when new data is present keeps the previous list if the
                        // response has no entries.
                        dataBeanList.clear();
                        dataBeanList.addAll(tipListBean.getData());
                    }
                    if (edit_area.getText().length() > 2) {
                        setUrl();
                        SysSettingUtils.getSettingMobile(LoginBaseActivity.this);
                        SysSettingUtils.getSetting(LoginBaseActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure dataBeanList is left as it was; with an empty list setUrl returns
                // false without a toast.
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Returns true only when some entry's descs equals the typed code exactly. For example, with
     * one entry {descs "100", name H}, the code "100" switches the base host to H and persists it,
     * while "101" shows the not-found toast and returns false. An empty code shows the enter-code
     * toast, and an empty list returns false silently.
     */
    private boolean setUrl() {
        boolean b = false;
        String areaCode = edit_area.getText().toString();
        if (ValidateUtil.isNull(areaCode)) {
            ToastUtil.showToast(this, R.string.Please_enter_area_code);
            return b;
        } else {
            if (dataBeanList != null && dataBeanList.size() != 0) {
                for (int x = 0; x < dataBeanList.size(); x++) {
                    if (dataBeanList.get(x).getDescs().equals(areaCode)) {
                        b = true;
                        if (!TextUtils.isEmpty(dataBeanList.get(x).getName())) {
                            try {
                                // The host is switched and saved before extra1 is parsed, so a
                                // JSONException from extra1 is caught and printed while the new
                                // host stays in effect.
                                ApiCommonConstants.changeBaseHost(dataBeanList.get(x).getName());
                                SharePreferenceMethodUtils.putBaseHost(dataBeanList.get(x).getName());
                                httpUrl = dataBeanList.get(x).getName();
                                if (!TextUtils.isEmpty(dataBeanList.get(x).getExtra1())) {
                                    // extra1 is expected to be a JSON object whose "app" object
                                    // has an "openShop" string.
                                    JSONObject jsonObject = new JSONObject(dataBeanList.get(x).getExtra1());
                                    JSONObject info = (JSONObject) jsonObject.get("app");
                                    KaiDian = info.getString("openShop");
                                    SharePreferenceMethodUtils.putAppTag(KaiDian);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The first matching entry wins, so a duplicate code later in the list is
                        // never used.
                        break;
                    }else {
                        // Reset on every non-matching entry; only a match followed by break leaves
                        // it true.
                        b =false;
                    }
                }
                if (!b) {
                    ToastUtil.showToast(mContext, "抱歉，查无此区域码!");
                    return b;
                }
            }
        }
       return b;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Requests mobile settings; onEventMainThread re-reads the register flag when
        // SYS_SETTINGS_MOBILE_LOAD arrives.
        SysSettingUtils.getSettingMobile(this);
        // setMain may finish this activity when a token is stored; checkNewVersion is still called
        // afterwards.
        setMain();
        //检测新版本
        checkNewVersion();
    }

    /**
     * 设置主界面
     */
    protected void setMain() {
        // 读取保存的配送员账号
        String name = SharePreferenceMethodUtils.getShareUserName();
        // The placeholder "尚未登录" is treated the same as having no saved name.
        if (!name.equalsIgnoreCase("") && !name.equalsIgnoreCase("尚未登录")) {
            edit_username.setText(SharePreferenceMethodUtils.getShareUserName());
        } else {
            edit_username.setText("");
        }
        // 读取保存的密码
        edit_userpassword.setText(SharePreferenceMethodUtils.getSharePassWord());
        if (!"".equalsIgnoreCase(edit_username.getText().toString()) && !"".equalsIgnoreCase(edit_userpassword.getText().toString())) {
            // Highlights the button only when both fields were restored; the watchers are not
            // attached yet, so this is done by hand.
            btn_login.setBackgroundResource(R.drawable.shape_btn_common);
        }
        // 判断是否登录过
        if ("".equalsIgnoreCase(SharePreferenceMethodUtils.getShareAccessToken())) {
            // 否,未登录
        } else {
            // 是，已经登录
            Intent intent = new Intent(this, MainActivityV2.class);
            // A stored token skips login entirely. Paths that blank the token make the next launch
            // stop here again.
            startActivity(intent);
            finish();
        }
    }


    /**EventBus回调*/
    public void onEventMainThread(CommonEvent event) {
        // Runs on the UI thread through EventBus's onEventMainThread naming. SYS_SETTINGS_LOAD
        // only sets the settings flag, and SYS_SETTINGS_MOBILE_LOAD can only reveal the register
        // link, never hide it.
        switch (event.getKey()) {
            case CommonEventKey.SYS_SETTINGS_LOAD:
                settingGetSuccess = true;
                break;
            case CommonEventKey.SYS_SETTINGS_MOBILE_LOAD:
                if (sharePreferenceUtils != null) {
                    String postManHasRegister = SharePreferenceMethodUtils.getPostManHasRegister();
                    if (ValidateUtil.isNotNull(postManHasRegister) && "1".equalsIgnoreCase(postManHasRegister)) {
                        tv_main_right.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Both watchers apply the same two-field check, so the button style reflects both fields
        // whichever one changed. It only changes the drawable: clicking still calls doLogin, which
        // does its own empty checks.
        edit_userpassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_username.getText().toString().length() > 0
                        && edit_userpassword.getText().toString().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_username.getText().toString().length() > 0
                        && edit_userpassword.getText().toString().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the keyboard before the request so any toast or next screen is not hidden
                // behind it.
                hideEditInput();
                doLogin();
            }
        });
    }
    protected void hideEditInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor has not been created yet; in that
        // case there is no token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 登录请求
     */
    protected void doLogin() {
        // Each login uses the default base host and saves it, replacing any host chosen through
        // the area code.
        ApiCommonConstants.changeBaseHost(ApiConstants.base_host);
        SharePreferenceMethodUtils.putBaseHost(ApiConstants.base_host);
        final String userName = edit_username.getText().toString();
        String userPassword = edit_userpassword.getText().toString();

        // The user name is checked before the password, so with both empty only the user-name
        // toast appears.
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showToast(mContext, "用户名不允许为空");
            return;
        }

        if (StringUtils.isEmpty(userPassword)) {
            ToastUtil.showToast(mContext, "密码不允许为空");
            return;
        }

        StartActions.getLogin(userName, userPassword, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    // Gson returns null for an empty body, which is reported as a generic login
                    // failure.
                    LoginBean loginBean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                    if (loginBean == null) {
                        ToastUtil.showToast(mContext, "登录失败，请稍后重试！");
                        return;
                    }
                    int status = loginBean.getStatus();
                    if (1 == status) {
                        // 将获取到的账号信息设置到本地
                        if (loginBean!=null&& loginBean.getInfo()!=null){
                            LoginBean.InfoBean infoBean = loginBean.getInfo();
                            SharePreferenceMethodUtils.putShareUserType(infoBean.getUserType());
                            SharePreferenceMethodUtils.putShareAccessToken(infoBean.getToken());
                            SharePreferenceMethodUtils.putShareAccessTokenBackup(infoBean.getToken());
                            SharePreferenceMethodUtils.putShareUserName(infoBean.getUsername());
                            SharePreferenceMethodUtils.putShareSex(infoBean.getSex());
                            SharePreferenceMethodUtils.putShareName(infoBean.getName());
                            SharePreferenceMethodUtils.putShareSignature(infoBean.getSignature());
                            SharePreferenceMethodUtils.putShareUserTypeBackup(infoBean.getUserType() + "");
                            SharePreferenceMethodUtils.putShareTelPhone(infoBean.getTelPhone());
                            SharePreferenceMethodUtils.putShareSignPhoto(infoBean.getSignPhoto());
                            SharePreferenceMethodUtils.putShareProvince(infoBean.getProvince());
                            SharePreferenceMethodUtils.putShareLoginCity(infoBean.getCity());
                            SharePreferenceMethodUtils.putSharePassWord(edit_userpassword.getText().toString().trim());
                            SharePreferenceMethodUtils.putShareHxAccount(infoBean.getHxAccount());
                            SharePreferenceMethodUtils.putShareHxPassWord(infoBean.getHxPassword());
                        }

                        // The gates below run only once getSetting has answered; otherwise a
                        // successful login goes straight to gotoMain.
                        if (settingGetSuccess){//settingGetSuccess = true 说明初始化获取平台相关接口已回调
                            // DONE - postmanMustVerify == 0 means the setting equals 1 (gate on);
                            // 0 or any other number skips it. Inside, DONE passes, ING hands off
                            // to getVerifyInfo, and NONE, a null value or an unlisted value leads
                            // to goToVerifyH5.
                            if (ValidateUtil.isAbsInteger(postmanMustVerify)&&POSTMAN_VERIFY_STATUS.DONE-postmanMustVerify==0){
                                boolean isVerify = false;
                                if (loginBean.getInfo()!=null&&loginBean.getInfo().postman!=null){
                                    Integer isVerify1 = loginBean.getInfo().postman.isVerify;
                                    if (isVerify1!=null){
                                        switch (isVerify1){
                                            case POSTMAN_VERIFY_STATUS.DONE:
                                                isVerify = true;
                                                break;
                                            case POSTMAN_VERIFY_STATUS.ING:
                                                // The token is blanked first so leaving now does not
                                                // auto-login through setMain; getVerifyInfo puts it
                                                // back on the outcomes that need it.
                                                SharePreferenceMethodUtils.putShareAccessToken("");
                                                getVerifyInfo(loginBean);
                                                return;
                                            case POSTMAN_VERIFY_STATUS.NONE:
                                                isVerify = false;
                                                break;
                                        }
                                    }
                                }
                                if (!isVerify){
                                    goToVerifyH5();
                                    return;
                                }
                            }
                            // The face gate is on when postmanMustVerifyFace equals 1. ING toasts,
                            // blanks the token and stops; DONE passes; NONE, REFUSE or a null
                            // isCert start goAliCert, and REFUSE also blanks the token.
                            if (ValidateUtil.isAbsInteger(postmanMustVerifyFace)&&PERSONAL_CERT_STATUS.DONE-postmanMustVerifyFace==0){
                                boolean isVerify = false;
                                if (loginBean.getInfo()!=null&&loginBean.getInfo().isCert!=null){
                                    switch (loginBean.getInfo().isCert){
                                        case PERSONAL_CERT_STATUS.ING:
                                            ToastUtil.showToast(mContext,"实名认证中，请耐心等待");
                                            SharePreferenceMethodUtils.putShareAccessToken("");
                                            return;
                                        case PERSONAL_CERT_STATUS.DONE:
                                            isVerify = true;
                                            break;
                                        case PERSONAL_CERT_STATUS.NONE:
                                            isVerify = false;
                                            break;
                                        case PERSONAL_CERT_STATUS.REFUSE:
                                            isVerify = false;
                                            SharePreferenceMethodUtils.putShareAccessToken("");
                                            break;
                                    }
                                }
                                if (!isVerify){
                                    goAliCert();
                                    return;
                                }

                            }
                            if (ValidateUtil.isAbsInteger(postmanMustDeposit)&&POSTMAN_VERIFY_STATUS.NONE-postmanMustDeposit==0){

                            }
                        }
                        // Recorded only for logins that pass every active gate and reach gotoMain.
                        if (loginBean.getInfo() != null && loginBean.getInfo().isCert != null) {
                            isCert = loginBean.getInfo().isCert;
                        }
                        gotoMain();
                    } else {
                        // Any status other than 1 shows the server's error text and stays on this
                        // screen.
                        ToastUtil.showToast(mContext, loginBean.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试！");
            }
        });
    }


    /**
     * finish() removes the login screen, so Back from the main screen does not return here.
     */
    public void gotoMain() {
        Intent intent = new Intent(this, MainActivityV2.class);
        startActivity(intent);
        finish();
    }

    /**
     *  跳认证H5
     */
    private void goToVerifyH5() {
        // Needs a stored token. With none it sends the user to login instead, which is why
        // getVerifyInfo restores the token before calling this.
        String shareAccessToken = SharePreferenceMethodUtils.getShareAccessToken();
        if (ValidateUtil.isNull(shareAccessToken)) {
            LoginUtils.gotoLogin(this);
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        String metaData = SysMetaDataUtils.getMetaData(mContext, "APP_ID");
        // Picks between two verification pages: one when getSysVersion equals 3 or APP_ID matches
        // a specific value, the other for all remaining cases. Both URLs carry the token and the
        // default base host.
        if (3- SysMetaDataUtils.getSysVersion(this)==0 || metaData.equals("fenghuolunps")) {
            intent.putExtra("url", "https://o2o.shop-service.example/h5/crowdSourceVerify/index.html?token=" + shareAccessToken + "&u=" + ApiConstants.base_host);
        } else {
            intent.putExtra("url", "https://o2o.shop-service.example/h5/postmanVerify/index.html?token=" + shareAccessToken + "&u=" + ApiConstants.base_host);
        }
        intent.putExtra("title", "认证");
        intent.putExtra("isNet", 1);
        intent.putExtra("isShowBack", 1);
        intent.putExtra("needLocation", 0);
        intent.putExtra("type2", "1");
        startActivity(intent);
        // The token is blanked only after it has been put into the URL, so returning from the page
        // leaves the user on the login screen.
        SharePreferenceMethodUtils.putShareAccessToken("");
    }



    @Override
    public void onClick(View v) {
        // Register and find-password both open RegisterActivity and differ only in the "type"
        // extra; super-app builds also pass the area list and the current code.
        switch (v.getId()) {
            case R.id.tv_main_right:
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", "register");
                if (VerificationUtils.isSuperApp(mContext)) {
                    intent.putExtra("dataBeanList", (Serializable) dataBeanList);
                    intent.putExtra("code", edit_area.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;

            case R.id.btn_password:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("type", "find");
                if (VerificationUtils.isSuperApp(mContext)) {
                    intent1.putExtra("dataBeanList", (Serializable) dataBeanList);
                    intent1.putExtra("code", edit_area.getText().toString());
                }
                startActivity(intent1);
                break;
            case R.id.tv_privacy_agreement:
                // Both agreement links pass a fixed type code to RichLocalUtils.showRich.
                getRichText(24);
                break;

            case R.id.tv_agreement:
                getRichText(25);
                break;
        }
    }

    private void getRichText(int richType) {
        RichLocalUtils.showRich(this, richType);
    }

    private void checkNewVersion(){
        CheckVersion cVersion=new CheckVersion(this);
        // Every callback is empty; nothing on this screen depends on the version check's outcome.
        cVersion.getNewVersion(new VersionCallBackInterface() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void doSure() {

            }

            @Override
            public void doCancel() {

            }
        });
    }


    private void getSetting(){
        MineActions.getSettings(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Raised before parsing, so a body that cannot be used still unblocks the gates,
                // leaving the flags at their earlier values (null at first).
                settingGetSuccess = true;
                if (responseInfo != null&&responseInfo.result!=null){
                    SettingsBean settingsBean = new Gson().fromJson(responseInfo.result, SettingsBean.class);
                    if (settingsBean==null){
                        return;
                    }
                    // Flags are copied only on status 1 with a non-null info.
                    if (1 == settingsBean.getStatus()&&settingsBean.getInfo() != null){
                        postmanMustVerify = settingsBean.getInfo().postmanMustVerify;
                        postmanMustVerifyFace = settingsBean.getInfo().postmanMustVerifyFace;
                        postmanMustDeposit = settingsBean.getInfo().postmanMustDeposit;
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                settingGetSuccess = true;
            }
        });
    }

    /**
     * Null until getSetting succeeds. doLogin acts on postmanMustVerify and postmanMustVerifyFace
     * when they equal 1; postmanMustDeposit is compared against 0, but nothing runs in that
     * branch.
     */
    private Integer postmanMustDeposit;
    private Integer postmanMustVerify;
    private Integer postmanMustVerifyFace;

    /**
     * Codes for info.postman.isVerify in the login response; DONE also serves as the "required"
     * value of postmanMustVerify.
     */
    public class POSTMAN_VERIFY_STATUS{
        private static final int NONE = 0;//未申请配送员认证
        private static final int DONE = 1;//已认证
        private static final int ING = 2;//审核中
    };

    /**
     * Codes for info.isCert; the numbering differs from POSTMAN_VERIFY_STATUS (here ING is 0 and
     * NONE is -1), so the two sets cannot be swapped.
     */
    public class PERSONAL_CERT_STATUS{
        private static final int NONE = -1;//未认证
        private static final int DONE = 1;//已认证
        private static final int ING = 0;//审核中
        private static final int REFUSE = 2;//拒绝
    };

    /**
     * Asks for the saved user's verification record, using the name stored during login. Verified
     * opens the main screen with the token restored; status 10 or 1 only shows the pending toast
     * and leaves the token blank; 15, a missing info or a non-1 status restores the token and
     * opens the verification page; any other status does nothing.
     */
    private void getVerifyInfo(LoginBean loginBean){
        MineActions.getVerifyInfo(SharePreferenceMethodUtils.getShareUserName(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                sysCommon.print("获取认证信息" + responseInfo.result);

                VerifyInfoBean verifyInfoBean = new Gson().fromJson(responseInfo.result, VerifyInfoBean.class);
                if (1 == verifyInfoBean.getStatus()){
                    if (verifyInfoBean.getInfo() != null){
                        if (verifyInfoBean.getInfo().getIsVerify() == 1){
                            // 已经认证过
                            SharePreferenceMethodUtils.putShareAccessToken(loginBean.getInfo().getToken());
                            Intent intent = new Intent(LoginBaseActivity.this, MainActivityV2.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // 尚未认证过
                            if (verifyInfoBean.getInfo().getVerifyStatus() == 10){
                                //  资料已提交未审核
                                ToastUtil.showToast(mContext, "您的资料正在审核，请耐心等待！");
                            }
                            if (verifyInfoBean.getInfo().getVerifyStatus() == 1){
                                ToastUtil.showToast(mContext, "您的资料正在审核，请耐心等待！");
                            }
                            if (verifyInfoBean.getInfo().getVerifyStatus() == 15){
                                //  未同意
                                SharePreferenceMethodUtils.putShareAccessToken(loginBean.getInfo().getToken());
                                ToastUtil.showToast(mContext, "您的资料已被驳回，" + verifyInfoBean.getInfo().getBackNote() + "，，请重新提交！");
                                goToVerifyH5();
                            }
                        }
                    } else {
                        // With no verification record, the user is sent to submit one.
                        SharePreferenceMethodUtils.putShareAccessToken(loginBean.getInfo().getToken());
                        goToVerifyH5();
                    }

                } else {
                    SharePreferenceMethodUtils.putShareAccessToken(loginBean.getInfo().getToken());
                    goToVerifyH5();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试！");
            }
        });
    }

    private void goAliCert() {
        // Fetches a certification token; on status 1 it is saved and handed to RPSDK. A non-1
        // status shows the error and still calls gotoMain, while a network failure only shows a
        // toast.
        MineActions.getALiYunToken(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    ALiYunTokenBean bean = new Gson().fromJson(responseInfo.result, ALiYunTokenBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (1 == bean.status) {
                        String token = bean.info;
                        SharePreferenceMethodUtils.putAliYunToken(token);
                        doAliCert(token);
                    } else {
                        ToastUtil.showToast(LoginBaseActivity.this, bean.error);
                        gotoMain();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(LoginBaseActivity.this, msg);
            }
        });
    }

    private void doAliCert(String token){
        // Only AUDIT_PASS continues, to doAliCallback; a failed or cancelled check shows a toast
        // and leaves the user on the login screen.
        RPSDK.start(token, this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    //认证通过
                    //认证通过后后台处理
                    doAliCallback();
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    ToastUtil.showToast(LoginBaseActivity.this, "认证不通过     信息    ");
                    //认证不通过
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    ToastUtil.showToast(LoginBaseActivity.this, "用户取消");
                    //未认证    一般为用户取消
                }
            }
        });
    }

    private void doAliCallback(){
        // Reports the passed check to the server; only status 1 opens the main screen, and every
        // other outcome shows a failure toast.
        MineActions.getALiYunTokenCallBack(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    ALiYunTokenBean bean = new Gson().fromJson(responseInfo.result, ALiYunTokenBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (1 == bean.status) {
                        ToastUtil.showToast(LoginBaseActivity.this, "实名认证成功");
                        gotoMain();
                    } else {
                        ToastUtil.showToast(LoginBaseActivity.this, "实名认证失败");
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(LoginBaseActivity.this, "实名认证失败"+msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in onCreate so EventBus holds no reference to the destroyed
        // activity.
        EventBus.getDefault( ).unregister(this);
    }
}
