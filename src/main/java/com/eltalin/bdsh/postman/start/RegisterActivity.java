/*
 * Drives one screen that serves five account flows picked by the "type" intent extra: registration
 * (the default), changing the login password, finding it, changing the pay password ("withdrawal")
 * and logging out the account. onCreate finds the views, then reads the intent extras to set
 * titles and which rows show, then wires the listeners; initData relies on the views initView has
 * already found. The verification-code button sends the code request that matches the type, and a
 * successful reply starts a 60-second countdown on txt_code driven by myHandler. The submit button
 * checks the input and sends the matching request. Every phone number sent is countryNum followed
 * by the typed number, and countryNum comes from the network area list, the local country list or
 * a SELECT_COUNTRY event.
 */
package com.eltalin.bdsh.postman.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiCommonConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.TipListBean;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.ContryListActivity;
import com.eltalin.postman.activity.RichLocalUtils;
import com.eltalin.postman.bean.CityListBean;
import com.eltalin.postman.bean.CountryListBean;
import com.eltalin.postman.utils.CountryListUtils;
import com.eltalin.postman.utils.MeSettingUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.postman.utils.VerificationUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private String identifyCode = "";//验证码
    /**
     * 页面类型：注册、修改密码、找回密码、修改支付密码、注销账号
     */
    private String type = "";

    /**
     * 标题,用户名/手机号,密码,验证码按钮
     */
    private TextView title_setting, title_title, txt_code;
    /**
     * edit_username holds the phone number without any country prefix; every request puts
     * countryNum in front of its text before sending it.
     */
    private EditText edit_username, edit_userpassword;
    /**
     * Hidden unless the LIST_DATEBEANLIST extra is present; setUrl matches its text against the
     * descs of the entries in TipBeanList.
     */
    private EditText edit_area;
    private TextView tv_back, tv_reg, tv_country, tv_agreement;
    private TextView btn_language;
    private EditText edit_code;
    private TextView tv_privacy_agreement;
    private TextView tvPrivacyAgreementregist;
    private CheckBox cbAgree;

    /**
     * 头部布局
     */
    private RelativeLayout layout_head;

    /**
     * 返回按钮
     */
    private TextView title_back;
    /**
     * 提交按钮
     */
    private Button btn_login;

    private LinearLayout ll_agreement_reg;
    private LinearLayout ll_agreement;

    private LinearLayout ll_country;

    private SharePreferenceUtils sharePreferenceUtils;
    private String richText = "";
    /**
     * Built from the network city list in getNetAreaCode and handed to the country picker as the
     * "areaData" extra, but only when it is non-empty.
     */
    private ArrayList<CountryListBean> countryAreaData;
    /**
     * Dial prefix joined to the front of each phone number sent. It starts empty and stays empty
     * for China or code "86", so those numbers go out bare; otherwise it holds the chosen code,
     * e.g. "852".
     */
    private String countryNum = "";
    private String country = "";
    /**
     * Area code entries from the intent, used only by setUrl to map a typed code to a host name;
     * starting as an empty list makes setUrl reject input when no list was passed.
     */
    private List<TipListBean.DataBean> TipBeanList = new ArrayList<>();//区域码的集合

    /**
     * Built as an activity field, so it uses the looper of the main thread, where the activity is
     * created. It only carries the postDelayed countdown steps from initYXM; handleMessage adds
     * nothing.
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
        // The layout must be set before initView calls findViewById, or every lookup returns null.
        setContentView(R.layout.activity_register);
        SystemBarTintManager.setTranslucentStatus(this);
        // Registered so that onEventMainThread gets the SELECT_COUNTRY event posted when a country
        // is picked; onDestroy undoes this, and a missing unregister would keep the destroyed
        // activity reachable from the bus.
        EventBus.getDefault().register(this);

        // The order matters: initData writes into the views initView finds, and initListener
        // attaches to them and switches on the type that initData reads.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化组件
     */
    public void initView() {
        // title_back and tv_back look up the same id, so they are one view. initListener later
        // replaces the listener set here with its own, and both lead to onBackPressed.
        title_back = (TextView) findViewById(R.id.tv_back);
        title_setting = (TextView) findViewById(R.id.tv_main_right);
        title_title = (TextView) findViewById(R.id.tv_main_title);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_userpassword = (EditText) findViewById(R.id.edit_userpassword);
        txt_code = (TextView) findViewById(R.id.txt_code);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_reg = (TextView) findViewById(R.id.tv_reg);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        btn_language = (TextView) findViewById(R.id.btn_language);
        tv_privacy_agreement = (TextView) findViewById(R.id.tv_privacy_agreement);
        edit_code = (EditText) findViewById(R.id.edit_code);
        edit_area = (EditText) findViewById(R.id.edit_area);
        btn_login = (Button) findViewById(R.id.btn_login);

        layout_head = (RelativeLayout) findViewById(R.id.layout_head);

        ll_agreement_reg = findViewById(R.id.ll_agreement_reg);
        ll_agreement = findViewById(R.id.ll_agreement);
        ll_country = findViewById(R.id.ll_country);
        cbAgree = findViewById(R.id.cb_agree);
        tvPrivacyAgreementregist = findViewById(R.id.tv_privacy_agreementregist);

        tv_back.setVisibility(View.VISIBLE);

        tv_back.setOnClickListener(this);
        tv_privacy_agreement.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_reg.setOnClickListener(this);

        ll_country.setOnClickListener(this);
        btn_language.setOnClickListener(this);
        // Guarded because this lookup may find nothing in the layout; calling setOnClickListener
        // on null would throw.
        if (tvPrivacyAgreementregist != null) {
            tvPrivacyAgreementregist.setOnClickListener(this);
        }
        /**
         * 处理切换语言按钮的显示
         */
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        // Only the values "1" and "2" show the country row and the language button and start the
        // network area-code fetch; any other value, null included, hides the language button and
        // leaves the country row as the layout has it.
        if ("1".equals(isShowInternational) || "2".equals(isShowInternational)) {
            ll_country.setVisibility(View.VISIBLE);
            getNetAreaCode();
            btn_language.setVisibility(View.VISIBLE);
        } else {
            btn_language.setVisibility(View.GONE);
        }
    }

    /**
     * 获取本地数据
     */
    private void getLocalAreaCode() {
        //国际化默认码
        Integer setDefaultAreaCode = SharePreferenceMethodUtils.getSetDefaultAreaCode();
        // The stored index is used straight away as a list position, so it must lie inside the
        // local country list or get throws; the chosen entry sets both the shown name and
        // countryNum.
        List<CountryListBean> countryList = CountryListUtils.getCountryList(this);
        country = countryList.get(setDefaultAreaCode).getName();
        countryNum = countryList.get(setDefaultAreaCode).getPhone();
        tv_country.setText(country);
    }

    /**
     * 获取网络数据，获取区号
     */
    private void getNetAreaCode() {
        // The call is asynchronous. country, countryNum and countryAreaData change only when a
        // callback runs, so a code requested before then uses the earlier countryNum.
        MineActions.getCityList("-91", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                CityListBean bean = new Gson().fromJson(responseInfo.result, CityListBean.class);
                // A status of 1 with a non-empty list makes the first entry the default country;
                // any other reply, like a failed request, falls back to the local list.
                if (1 == bean.getStatus() && ValidateUtil.isAbsList(bean.getData())) {

                    country = bean.getData().get(0).getName();
                    // countryNum is replaced only when the first entry's descs is non-blank and
                    // does not contain "86". For example "852" is taken as it is, untrimmed, while
                    // "886" or "86" leave countryNum at its earlier value, "" at first.
                    if (ValidateUtil.isNotNull(bean.getData().get(0).getDescs()) && ValidateUtil.isNotNull(bean.getData().get(0).getDescs().trim()) && !bean.getData().get(0).getDescs().trim().contains("86")) {
                        countryNum = bean.getData().get(0).getDescs();
                    }

                    tv_country.setText(country);

                    // The list is reused and cleared so that a second fetch replaces the entries
                    // rather than adding duplicates.
                    if (countryAreaData == null) {
                        countryAreaData = new ArrayList<>();
                    }
                    countryAreaData.clear();
                    for (CityListBean.DataBean b : bean.getData()) {
                        // Entries with no name are skipped. A blank descs becomes "86" for the
                        // picker, and other descs are stored trimmed.
                        if (b != null && ValidateUtil.isNotNull(b.getName())) {
                            CountryListBean countryBean = new CountryListBean();
                            countryBean.setName(b.getName());
                            String phonenum = "";
                            if (ValidateUtil.isNull(b.getDescs()) || ValidateUtil.isNull(b.getDescs().trim())) {
                                phonenum = "86";
                            } else {
                                phonenum = b.getDescs().trim();
                            }
                            countryBean.setPhone(phonenum);
                            countryAreaData.add(countryBean);
                        }
                    }
                } else {
                    // Status other than 1 or an empty data list: the default country comes from
                    // the local list instead.
                    getLocalAreaCode();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                getLocalAreaCode();
            }
        });
    }

    /**
     * 初始化数据内容
     */
    public void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        title_setting.setVisibility(View.INVISIBLE);
        try {
            Intent intent = getIntent();
            // Any exception while reading the extra is swallowed, so type keeps "" and the screen
            // falls into the registration branch.
            type = intent.getStringExtra(EXTRA_CODE.S_TYPE);
        } catch (Exception e) {

        }

        // When the caller passes an area code list, it both fills TipBeanList and shows edit_area;
        // without it, setUrl always fails with a toast.
        if (getIntent().getSerializableExtra(EXTRA_CODE.LIST_DATEBEANLIST) != null) {
            TipBeanList = (List<TipListBean.DataBean>) getIntent().getSerializableExtra(EXTRA_CODE.LIST_DATEBEANLIST);
            edit_area.setVisibility(View.VISIBLE);
        }


        // An optional "code" extra prefills the area code field.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CODE.S_CODE))) {
            edit_area.setText(getIntent().getStringExtra(EXTRA_CODE.S_CODE));
        }
        // A switch on a null String throws NullPointerException, so null is turned into "" first;
        // "" then lands in default, the registration branch.
        if (type == null) type = "";
        switch (type) {
            // Logout needs no password, so that field is hidden. The active background is set here
            // because the username and code watchers return early for this type and would
            // otherwise never change it.
            case S_TYPE_CODE.LOGOUT:
                /**
                 * 注销账号
                 */
                title_title.setText(R.string.Logout);
                btn_login.setText(R.string.OK);
                edit_userpassword.setVisibility(View.GONE);
                /**
                 * 切换背景
                 */
                btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                break;
            // Username is filled from the stored login name and locked, so the code is always
            // requested for the signed-in account.
            case S_TYPE_CODE.S_TYPE_EDIT: {
                /**
                 * 修改密码
                 */
                title_title.setText(getResources().getString(R.string.Change_password));
                btn_login.setText(getResources().getString(R.string.Save));
                edit_username.setText(SharePreferenceMethodUtils.getUserLoginName());
                edit_username.setEnabled(false);
                break;
            }
            case S_TYPE_CODE.S_TYPE_FIND:
                /**
                 * 找回密码
                 */
                title_title.setText(getResources().getString(R.string.Retrieve_password));
                btn_login.setText(getResources().getString(R.string.find));
                break;
            // Same setup as the change-password branch; the two differ only in which requests the
            // buttons send.
            case S_TYPE_CODE.S_WITHDRAWAL:
                /**
                 * 修改支付密码
                 */
                title_title.setText(getResources().getString(R.string.Change_password));
                btn_login.setText(getResources().getString(R.string.Save));
                edit_username.setText(SharePreferenceMethodUtils.getUserLoginName());
                edit_username.setEnabled(false);
                break;
            // Reached for "register" and for any type not listed above. Only this branch shows the
            // agreement row whose checkbox registerByCode requires.
            default:
                /**
                 * 注册
                 */
                title_title.setText(getResources().getString(R.string.Note_book));
                ll_agreement_reg.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 根据输入的区域码切换服务器地址
     *
     * @return 是否切换成功
     */
    private boolean setUrl() {
        // Returns false with a toast for an empty code, an empty list or no match. On a match the
        // host name is applied both in memory and in preferences; e.g. typed "02" matching an
        // entry with descs "02" switches to that entry's name.
        String areaCode = edit_area.getText().toString();
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(mContext, "请输入区域码");
            return false;
        }
        if (TipBeanList == null || TipBeanList.size() == 0) {
            ToastUtil.showToast(mContext, "暂无无此区域码");
            return false;
        }
        String areaName = "";
        // The loop does not break, so when several entries share a descs, the last one's name is
        // used.
        for (int i = 0; i < TipBeanList.size(); i++) {
            if (TipBeanList.get(i).getDescs().equals(areaCode)) {
                areaName = TipBeanList.get(i).getName();
            }
        }

        if (!TextUtils.isEmpty(areaName)) {
            // Applies the new host to requests from now on and stores it so later starts read the
            // same host.
            ApiCommonConstants.changeBaseHost(areaName);
            SharePreferenceMethodUtils.putBaseHost(areaName);
            return true;
        } else {
            ToastUtil.showToast(mContext, "暂无无此区域码");
            return false;
        }
    }

    /**
     * 验证码倒计时
     */
    private void initYXM() {
        // Drops any pending tick first, so starting the countdown again does not leave two
        // runnables counting down together.
        myHandler.removeCallbacksAndMessages(null);
        txt_code.setText(getResources().getString(R.string.remaining) + "60" + getResources().getString(R.string.seconds));
        // The tag holds the seconds left and the text shows them; each tick reads the tag rather
        // than parsing the text.
        txt_code.setTag(60);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A tick stops as soon as the text is back to Get_verification_code. Because the
                // click handler only asks for a code when the text is that string, clicks during
                // the countdown do nothing.
                if (!txt_code.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Get_verification_code))) {
                    // Trace: tag 60 shows 59 after one second and stores 59. When the tag is 1, 1
                    // - 1 == 0, so the text resets and no further tick is posted, about 60 seconds
                    // after the start.
                    if (Integer.parseInt(String.valueOf(txt_code.getTag())) - 1 == 0) {
                        txt_code.setText(getResources().getString(R.string.Get_verification_code));
                        return;
                    } else {
                        txt_code.setText(getResources().getString(R.string.remaining) + String.valueOf(Integer.parseInt(String.valueOf(txt_code.getTag())) - 1) + getResources().getString(R.string.seconds));
                        txt_code.setTag(Integer.parseInt(String.valueOf(txt_code.getTag())) - 1);
                        myHandler.postDelayed(this, 1000);
                    }


                } else {
                    return;
                }
            }
        }, 1000);

    }

    public class S_APP_CODE {
        public final static int S_APP_SUPER = 1;
    }

    /**
     * Extra keys a caller must use when starting this activity: the flow type, an area code to
     * prefill and the serializable area code list.
     */
    public class EXTRA_CODE {
        public final static String S_TYPE = "type";
        public final static String S_CODE = "code";
        public final static String S_APP = "app";
        public final static String LIST_DATEBEANLIST = "dataBeanList";

    }

    /**
     * Values of the type extra, compared exactly and case-sensitively; logout is "Logout" with a
     * capital L, while the others are lower case.
     */
    public class S_TYPE_CODE {
        public final static String S_TYPE_REGISTER = "register";
        public final static String S_TYPE_EDIT = "edit";
        public final static String S_TYPE_FIND = "find";
        public final static String S_WITHDRAWAL = "withdrawal";
        public final static String LOGOUT = "Logout";

    }

    /**
     * 设置控件监听
     */
    public void initListener() {
        // 获取验证码点击监听
        txt_code.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only an empty phone number, after trimming, is rejected here; the number's
                // format is not checked.
                if (edit_username.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.User_phone_number_cannot_be_empty));
                } else {

                    // The code is requested only when the text reads Get_verification_code, that
                    // is, when no countdown is running.
                    if (txt_code.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.Get_verification_code))) {
                        //进行获取验证码操作
                        switch (type) {
                            case S_TYPE_CODE.S_TYPE_EDIT:
                                getUserTelPwdCode();
                                break;
                            case S_TYPE_CODE.S_TYPE_FIND:
                                getUserTelPwdCode();
                                break;
                            /**
                             * 发送修改支付密码验证码
                             */
                            case S_TYPE_CODE.S_WITHDRAWAL:

                                getPasswordGetTelcode();
                                break;
                            case S_TYPE_CODE.LOGOUT:

                                getLogoutGetTelcode();
                                break;
                            default:

                                getRegisterGetTelcode();
                                break;
                        }
                    }
                }
            }
        });

        // 提交按钮点击监听
        btn_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideEditInput();
                // Logout skips validate because it has no password field; Logout does its own
                // empty checks for phone and code.
                if (S_TYPE_CODE.LOGOUT.equals(type)) {
                    Logout();
                } else {
                    // A failed validate has already shown a toast, so nothing is sent.
                    if (validate()) {
                        switch (type) {
                            case S_TYPE_CODE.S_TYPE_EDIT:
                                modifyPassword();
                                break;
                            case S_TYPE_CODE.S_TYPE_FIND:
                                modifyPassword();
                                break;
                            case S_TYPE_CODE.S_WITHDRAWAL:
                                modifyPayPassword();
                                break;
                            default:
                                registerByCode();
                                break;
                        }
                    }
                }
            }
        });

        // 返回
        title_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        edit_userpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button background turns active only when username and password are non-empty
                // and the code has exactly 6 characters. This changes the background alone, and
                // the click listener still runs and relies on validate.
                if (edit_username.getText().toString().length() > 0
                        && edit_userpassword.getText().toString().length() > 0
                        && edit_code.getText().toString().length() == 6) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // For logout the background set in initData is kept, so typing never switches it
                // to the disabled shape.
                if (S_TYPE_CODE.LOGOUT.equals(type)) {
                    return;
                }
                if (edit_username.getText().toString().length() > 0
                        && edit_userpassword.getText().toString().length() > 0
                        && edit_code.getText().toString().length() == 6) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (S_TYPE_CODE.LOGOUT.equals(type)) {
                    return;
                }
                if (edit_username.getText().toString().length() > 0
                        && edit_userpassword.getText().toString().length() > 0
                        && edit_code.getText().toString().length() == 6) {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_common);
                } else {
                    btn_login.setBackgroundResource(R.drawable.shape_btn_disable);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    protected void hideEditInput() {
        // The keyboard is hidden before any submit so it does not cover the toasts and dialogs
        // that follow.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window's decor view has not been created yet, and
        // then there is no window token to pass, so nothing is done.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    // 修改密码按钮
    private void modifyPassword() {
        // Both edit and find come here. The phone sent is countryNum plus the typed text; e.g.
        // "852" and "12345678" give "85212345678", while an empty countryNum sends the number as
        // typed.
        final String telphone = edit_username.getText().toString();
        StartActions.getUserRegisterByTelCode(countryNum+telphone,
                edit_code.getText().toString(),
                edit_userpassword.getText().toString(),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        // An empty reply body produces no toast and no navigation; the screen just
                        // stays as it is.
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            // Status 1 means success and leaves the screen; any other status shows
                            // the server's error text.
                            if (result.getStatus() == 1) {
                                ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.Modify_success));
                                try {
                                    onBackPressed();
                                } catch (Exception e) {

                                }
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        System.out.print(arg0.toString() + "," + arg0.getExceptionCode());
                        ToastUtil.showToast(mContext, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }

    /**
     * 修改支付密码
     */
    private void modifyPayPassword() {

        // 超级管理员应用先按区域码切换服务器地址
        if (VerificationUtils.isSuperApp(mContext)) {
            setUrl();
        }

        final String telphone = edit_username.getText().toString();
        // The progress dialog is hidden in both callbacks, including after an empty reply, so it
        // never stays up once a reply or failure arrives.
        sysCommon.showProgressDialog(RegisterActivity.this);

        StartActions.getPayPasswordByTelCode(countryNum+telphone,
                edit_code.getText().toString(),
                edit_userpassword.getText().toString(),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.Modify_success));
                                onBackPressed();
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                        sysCommon.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        sysCommon.hideProgressDialog();
                        ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }

    /**
     * 注册接口
     */
    private void registerByCode() {

        // Registration requires the agreement checkbox shown only in the registration branch;
        // without it nothing is sent.
        if (!cbAgree.isChecked()) {
            ToastUtils.showShort(getResources().getString(R.string.Please_Agree) + getResources().getString(R.string.Service_agreement));
            return;
        }

        final String telphone = edit_username.getText().toString();

        StartActions.registerByCode(countryNum+telphone,
                edit_code.getText().toString(),
                edit_userpassword.getText().toString(),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        System.out.print(json_str);
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                ToastUtil.showToast(RegisterActivity.this,
                                        getResources().getString(R.string.register_success));
                                onBackPressed();
                            } else if (1 == SharePreferenceMethodUtils.getUseLineCarStyle()
                                    && result.getError() != null
                                    && result.getError().contains(getResources().getString(R.string.This_account_is_a_rider))) {
                                ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.Account_registered));
                            } else {
                                // Errors that are empty or contain "环信" are not shown, so such a
                                // failure gives the user no message.
                                if(ValidateUtil.isNotNull(result.getError()) && !result.getError().contains("环信")){
                                    ToastUtil.showToast(RegisterActivity.this, result.getError());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        System.out.print(arg0.toString() + "," + arg0.getExceptionCode());
                        ToastUtil.showToast(mContext, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }

    /**
     * 找回/修改密码获取验证码
     */
    private void getUserTelPwdCode() {

        // 超级管理员应用先按区域码切换服务器地址
        if (VerificationUtils.isSuperApp(mContext)) {
            setUrl();
        }
        String telphone = edit_username.getText().toString();
        // The full number and the bare prefix are both sent, so the server gets the country code
        // on its own too.
        StartActions.getUserPasswordGetTelcode(countryNum+telphone,countryNum,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        System.out.print(json_str);
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                initYXM();
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        System.out.print(arg0.toString() + "," + arg0.getExceptionCode());
                        ToastUtil.showToast(mContext, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }

    /**
     * 注册获取验证码方法
     *
     */
    private void getRegisterGetTelcode() {
        String telphone = edit_username.getText().toString();
        StartActions.getRegisterGetTelcode(countryNum+telphone,countryNum,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        System.out.print(json_str);
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                // Any info text in a successful reply is shown before the
                                // countdown starts.
                                if (!TextUtils.isEmpty(result.getInfo())) {
                                    ToastUtil.showToast(mContext, result.getInfo());
                                }
                                initYXM();
                            } else if (1 == SharePreferenceMethodUtils.getUseLineCarStyle()
                                    && result.getError().contains(getResources().getString(R.string.This_account_is_a_rider))) {
                                ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.Account_registered));
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        System.out.print(arg0.toString() + "," + arg0.getExceptionCode());
                        ToastUtil.showToast(mContext, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }

    /**
     * 修改支付密码发送验证码
     */
    private void getPasswordGetTelcode() {
        String telphone = edit_username.getText().toString();
        // Same reply handling as the registration code request; only the request sent differs.
        StartActions.getPayPasswordGetTelcode(countryNum+telphone,countryNum,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        System.out.print(json_str);
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                if (!TextUtils.isEmpty(result.getInfo())) {
                                    ToastUtil.showToast(mContext, result.getInfo());
                                }
                                initYXM();
                            } else if (1 == SharePreferenceMethodUtils.getUseLineCarStyle()
                                    && result.getError().contains(getResources().getString(R.string.This_account_is_a_rider))) {
                                ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.Account_registered));
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        System.out.print(arg0.toString() + "," + arg0.getExceptionCode());
                        ToastUtil.showToast(mContext, getResources().getString(R.string.request_failed_please_try_again_later));
                    }
                });
    }
    /**
     * 注销账号获取验证码方法
     *
     */
    private void getLogoutGetTelcode() {

        String telphone = edit_username.getText().toString();
        // On failure this flow shows Network_connection_error, where the other code requests show
        // request_failed_please_try_again_later.
        StartActions.getLogoutGetTelCode(countryNum+telphone,countryNum,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String json_str = arg0.result;
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                initYXM();
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        ToastUtil.showToast(mContext, R.string.Network_connection_error);
                    }
                });
    }

    /**
     * 注销
     */
    private void Logout() {

        // Only the phone and code are checked, since logout sends no password.
        String account = edit_username.getText().toString();
        if (ValidateUtil.isNull(account)) {
            com.eltalin.bdsh.utils.ToastUtils.showToast(this, getResources().getString(R.string.User_phone_number_cannot_be_empty));
            return;
        }
        if (ValidateUtil.isNull(edit_code.getText().toString())) {
            com.eltalin.bdsh.utils.ToastUtils.showToast(this, getResources().getString(R.string.captcha_cannot_be_empty));
            return;
        }
        // Shown before sending and hidden in both callbacks once a reply or failure arrives.
        sysCommon.showProgressDialog(RegisterActivity.this);
        StartActions.Logout(countryNum+account, edit_code.getText().toString()
                , new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String json_str = responseInfo.result;
                        if (!StringUtils.isEmpty(json_str)) {
                            CommonRequestResultBean result = new Gson().fromJson(json_str, CommonRequestResultBean.class);
                            if (result.getStatus() == 1) {
                                // On status 1 the success toast shows and the screen closes.
                                ToastUtil.showToast(RegisterActivity.this, R.string.Set_up_success);
                                onBackPressed();
                            } else {
                                ToastUtil.showToast(RegisterActivity.this, result.getError());
                            }
                        }
                        sysCommon.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        sysCommon.hideProgressDialog();
                        ToastUtil.showToast(mContext, R.string.Network_connection_error);
                    }
                });
    }


    /**
     * The username is checked without trimming while password and code are trimmed, so a username
     * of only spaces passes here. The code's length is not checked; only the watchers look for 6
     * characters.
     */
    public boolean validate() {

        if ((edit_username.getText().toString().equalsIgnoreCase(""))
                || edit_userpassword.getText().toString().trim().equalsIgnoreCase("")
               ) {
            ToastUtil.showToast(mContext, getResources().getString(R.string.username_and_password_cannot_be_empty));
            return false;
        } else {
            if (edit_code.getText().toString().trim().equals("")) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.captcha_cannot_be_empty));
                return false;
            } else {
                return true;
            }
        }
    }

    private void getRichText(int index) {
        // The index is passed to RichLocalUtils unchanged; onClick uses 21, 24 and 25 for the
        // three agreement links.
        RichLocalUtils.showRich(this, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown runnable from touching the views after
        // destroy; unregistering pairs with the register in onCreate.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the views that had this activity set as their listener in initView; views that
        // initListener gave their own listeners do not reach it.
        switch (v.getId()) {
            case R.id.btn_language:
                MeSettingUtils.gotoLanguage(this);
                break;
            case R.id.tv_back:

                onBackPressed();
                break;
            case R.id.tv_reg:
                getRichText(21);
                break;
            case R.id.ll_country:
                Intent contryIntent = new Intent(mContext, ContryListActivity.class);
                // The picker gets the network list only when it is non-empty; otherwise the intent
                // goes out without the extra.
                if (ValidateUtil.isAbsList(countryAreaData)) {
                    contryIntent.putParcelableArrayListExtra("areaData", countryAreaData);
                }
                startActivity(contryIntent);
                break;
            case R.id.tv_privacy_agreement:
            case R.id.tv_privacy_agreementregist:
                getRichText(24);
                break;
            case R.id.tv_agreement:
                getRichText(25);
                break;
        }
    }

    /**
     * With this EventBus the onEventMainThread method name makes each CommonEvent arrive on the
     * main thread, so the views can be updated directly.
     */
    public void onEventMainThread(CommonEvent commonEvent) {

        switch (commonEvent.getKey()) {

            // 选择国家/区号
            case CommonEventKey.SELECT_COUNTRY:
                // The event is used only when it carries both a country name and a code; otherwise
                // the current selection stays.
                if (!TextUtils.isEmpty(commonEvent.getValue()) && !TextUtils.isEmpty(commonEvent.getOtherValue())) {
                    tv_country.setText(commonEvent.getValue());

                    country = commonEvent.getValue();

                    // A name containing the China string or code "86" clears countryNum, so
                    // numbers go out without a prefix; any other code, e.g. "852", becomes the new
                    // prefix.
                    if (commonEvent.getValue().contains(getResources().getString(R.string.China))) {
                        countryNum = "";
                    } else if (commonEvent.getOtherValue().equals("86")) {
                        countryNum = "";
                    } else {
                        countryNum = commonEvent.getOtherValue();
                    }

                }
                break;

        }
    }
}
