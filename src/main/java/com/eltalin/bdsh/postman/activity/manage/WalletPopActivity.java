/*
 * Withdrawal form for a wallet balance. The balance, companyId and the bound account's name and
 * number arrive as intent extras, and the channel label and icon are chosen from stored flags.
 * Choosing another account is done in ZhifubaoActivity, which reports back through EventBus events
 * handled on the main thread. These events update number, name, the label and the icon. Submitting
 * checks the account and amount, may ask for a pay password, then calls MineActions.WalletPop. On
 * success it broadcasts a refresh event and opens TXSuccessActivity with the remaining balance.
 */
package com.eltalin.bdsh.postman.activity.manage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.application.SystemBarTintManager;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DialogFactory;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.utils.ToastUtils;
import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

public class WalletPopActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.iv_image)
    private ImageView iv_image ;//图标

    @ViewInject(R.id.tv_name)
    private TextView tv_name ;//提现方式

    @ViewInject(R.id.tv_account)
    private TextView tv_account ;//提现说明

    @ViewInject(R.id.tv_number)
    private TextView tv_number ;//提现账号

    @ViewInject(R.id.ll_right)
    private LinearLayout ll_right ;//提现方式点击按钮

    /**收入进帐价格额*/
    private double balance;


    @ViewInject(R.id.tv_back)
    private TextView mImgLeft;

    @ViewInject(R.id.tv_main_right)
    private TextView tv_main_right;

    @ViewInject(R.id.tv_main_title)
    private TextView mTvTitle;

    @ViewInject(R.id.et_many)
    private EditText et_many;//输入的提现金额

    @ViewInject(R.id.btn_ok)
    private Button mBtnOk;

    @ViewInject(R.id.tv_all)
    private TextView tv_all;//全部提现钮

    /**
     * money and channel are overwritten from the form each time determine() runs. number and name
     * come from the extras or the latest bind event.
     */
    private String money,channel,number,name,title;
    private String companyId = "";

    /**
     * Stays "" unless the password dialog filled it, and is sent as is otherwise.
     */
    private String payPassword = "";

    @ViewInject(R.id.et_input_content)
    private EditText mEtInputContent;

    /**
     * Required multiple for the amount; 0 or less disables the multiple check in determine().
     */
    private int popMoney= 0;

    private SharePreferenceUtils sharePreferenceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_pop);
        super.onCreate(savedInstanceState);
        SystemBarTintManager.setTranslucentStatus(this);
        EventBus.getDefault().register(this);
        ViewUtils.inject(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {

        tv_main_right.setVisibility(View.VISIBLE);
        tv_main_right.setText(R.string.WithdrawalsRecord);

        mTvTitle.setText(getResources().getString(R.string.Withdrawal_application));
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);

    }


    @Override
    public void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // Loaded once here, so a change to the stored value is not seen until the screen is
        // reopened.
        popMoney = SharePreferenceMethodUtils.getMultipleOfHundred();
        getIntent().getIntExtra("monthPopTimes",4);
        String isNeedVerifyCard = SharePreferenceMethodUtils.getHasPostmanWithdrawTrip();
        String postmanWithdrawTrip = SharePreferenceMethodUtils.getPostmanWithdrawTrip();
        // The stored withdraw notice replaces tv_account only when the flag is exactly "1" and the
        // notice exists.
        if(ValidateUtil.isNotNull(isNeedVerifyCard) && isNeedVerifyCard.equals("1") && ValidateUtil.isNotNull(postmanWithdrawTrip)){
            tv_account.setText(postmanWithdrawTrip);
        }
        // With no "money" extra the balance is 0, so "all" fills in "0.0", which btn_ok rejects as
        // no balance.
        balance = getIntent().getDoubleExtra("money", 0);
        companyId = getIntent().getStringExtra("companyId");
        number = "";

        // Null and empty extras both leave number as "", which btn_ok treats as no bound account.
        if(getIntent().getStringExtra("number")!=null&&!"".equals(getIntent().getStringExtra("number"))){
            number = getIntent().getStringExtra("number");
        }
        name = "";

        if(!TextUtils.isEmpty(getIntent().getStringExtra("name"))){
            name = getIntent().getStringExtra("name");
        }
        initWithdrawInfo();

        // The account line keeps its layout text unless both parts are present. It is formatted as
        // name(number).
        if(ValidateUtil.isNotNull(name) && ValidateUtil.isNotNull(number)){
            tv_number.setText(name+"("+number+")");
        }
        // For example, a balance of 125.5 gives the hint text followed by " 125.5".
        et_many.setHint(getResources().getString(R.string.can_turn_out)+ " " + balance);
    }



    /**
     * The three checks run in order and each overwrites the icon and label, so the last "1" flag
     * wins. With card and Alipay both set, Alipay is shown. The bank branch leaves channel
     * untouched.
     */
    private void initWithdrawInfo() {
        if(ValidateUtil.isNotNull(SharePreferenceMethodUtils.getShopWalletPopHasCard()) && "1".equals(SharePreferenceMethodUtils.getShopWalletPopHasCard())){
            Glide.with(this)
                    .load(R.drawable.pic_yinhangka)
                    .error(R.mipmap.ic_launcher_lhw)
                    .into(iv_image);
            tv_name.setText(getResources().getString(R.string.Bank_card));
        }
        if(ValidateUtil.isNotNull(SharePreferenceMethodUtils.getShopWalletPopHasWx())  && "1".equals(SharePreferenceMethodUtils.getShopWalletPopHasWx())){
            Glide.with(this)
                    .load(R.drawable.icon_weixin)
                    .error(R.mipmap.ic_launcher_lhw)
                    .into(iv_image);
            tv_name.setText( getResources().getString(R.string.WeChat));
            channel = "wx";
        }
        if(ValidateUtil.isNotNull(SharePreferenceMethodUtils.getShopWalletPopHasAli()) && "1".equals(SharePreferenceMethodUtils.getShopWalletPopHasAli())){
            Glide.with(this)
                    .load(R.drawable.icon_ailpay)
                    .error(R.mipmap.ic_launcher_lhw)
                    .into(iv_image);
            tv_name.setText(getResources().getString(R.string.Alipay));
            channel = "alipay";
        }
    }

    /**
     * EventBus delivers this on the UI thread because of the method name. It only works between
     * register in onCreate and unregister in onDestroy.
     */
    public void onEventMainThread(CommonEvent values){
        switch (values.getKey()) {
            case CommonEventKey.bindzhifubao://选择支付宝
                number = values.getValue();
                name = values.getOtherValue();
                tv_number.setText(name+"("+number+")");
                tv_name.setText(getResources().getString(R.string.Alipay));
                channel = "alipay";
                Glide.with(this)
                        .load(R.drawable.icon_ailpay)
                        .error(R.mipmap.ic_launcher_lhw)
                        .into(iv_image);
                break;
            case CommonEventKey.bindweixin://选择微信
                number = values.getValue();
                name = values.getOtherValue();
                tv_number.setText(number);
                tv_number.setText(name+"("+number+")");
                tv_name.setText(getResources().getString(R.string.WeChat));
                channel = "wx";
                Glide.with(this)
                        .load(R.drawable.icon_weixin)
                        .error(R.mipmap.ic_launcher_lhw)
                        .into(iv_image);
                break;
            // Unlike the other two cases, channel keeps its previous value. determine() reads the
            // mode from the label instead.
            case CommonEventKey.bindbank://选择银行卡
                number = values.getValue();
                name = values.getOtherValue();
                tv_number.setText(name+"("+number+")");
                tv_name.setText(getResources().getString(R.string.Bank_card));
                Glide.with(this)
                        .load(R.drawable.pic_yinhangka)
                        .error(R.mipmap.ic_launcher_lhw)
                        .into(iv_image);
                break;
            default:
                break;
        }
    }


    /**
     * Builds and sends the withdrawal request. Mode is read back from the displayed label: only
     * the localized Alipay and Bank_card texts map to alipay and bankCard, and any other label text sends wx.
     */
    private void determine(){
        // The raw field text is sent as the amount, and it is the same string parsed for the
        // multiple check and the remaining balance.
        money = et_many.getText()+"";
        // channel now holds the displayed name(number) text, and that text is what reaches
        // TXSuccessActivity.
        channel = tv_number.getText()+"";
        String mode;
        if(tv_name.getText().toString().equals(getResources().getString(R.string.Alipay)))
            mode = "alipay";
        else if(tv_name.getText().toString().equals(getResources().getString(R.string.Bank_card)))
            mode = "bankCard";
        else mode = "wx";

        // With popMoney 100, "250" leaves 50 and shows the multiples toast, while "300" leaves 0
        // and the request goes out.
        if(popMoney>0){
            double money1 = Double.parseDouble(money);
            if(0!= money1%popMoney){
                ToastUtils.showToast(mContext, getResources().getString(R.string.Please_extract_multiples_of, popMoney));
                return;
            }
        }
        // The callback runs after this returns. No local state changes until onSuccess or
        // onFailure.
        MineActions.WalletPop(money, mode, companyId, payPassword, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                System.out.print(arg0.result.toString());
                CommonRequestResultBean bean = new Gson().fromJson(arg0.result,CommonRequestResultBean.class);
                // Status 1 is success. Anything else shows the server's error text and keeps the
                // form open.
                if(1==bean.getStatus()){
                    //发送通知刷新
                    EventBus.getDefault().post(new CommonEvent(CommonEventKey.tixian));
                    //跳转
                    double yu = balance - Double.parseDouble(money);
                    // The remaining balance is the balance minus the parsed amount: a balance of
                    // 500 and "300" give 200.0 as "yue".
                    Intent successIntent = new Intent(mContext,TXSuccessActivity.class);
                    successIntent.putExtra("money", money);
                    successIntent.putExtra("channel", channel);
                    successIntent.putExtra("yue",yu);
                    startActivity(successIntent);
                }else{
                    ToastUtil.showToast(WalletPopActivity.this, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // The exception message is shown first, followed by the localized failure text.
                ToastUtil.showToast(WalletPopActivity.this, arg0.getMessage()+getResources().getString(R.string.Withdrawal_failure));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_all://点击全部提现时，获取总的提现金额
                // Fills in the full balance as Java prints a double, so 0 becomes "0.0".
                et_many.setText(balance+"");
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_right://选择提现方式
                Intent intent = new Intent(WalletPopActivity.this,ZhifubaoActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("number", getIntent().getStringExtra("number"));
                startActivity(intent);
                break;
            case R.id.tv_main_right:
                String lanagueAbbr = SharePreferenceMethodUtils.getShareSameLanguage();
                // The history page gets the access token, type=postman, empty start and end times,
                // the API host as u and the language code as yuyan.
                String url = "pop_history_h5/cashWithDrawalList.html?token=" +
                        SharePreferenceMethodUtils.getShareAccessToken() + "&type=postman&startTime=&endTime=&u=" + ApiConstants.base_host + "&yuyan="+lanagueAbbr;
                Intent intent_pop = new Intent(WalletPopActivity.this,WebViewActivity.class);
                intent_pop.putExtra("url",url);
                intent_pop.putExtra("title", getResources().getString(R.string.WithdrawalsRecord));
                intent_pop.putExtra("isNet",0);
                intent_pop.putExtra("isShowBack",1);
                intent_pop.putExtra("needLocation",0);
                startActivity(intent_pop);
                break;
            case R.id.btn_ok:
                // An account must be bound before any amount check.
                if(TextUtils.isEmpty(number) || TextUtils.isEmpty(name)){
                    ToastUtil.showToast(this, getResources().getString(R.string.Pleasebindaccountfirst));
                }else{

                    // Only the exact texts "0.0" and "0" count as no balance. An empty field falls
                    // to the next branch.
                    if("0.0".equals(et_many.getText()+"") || "0".equals(et_many.getText()+"")){
                        ToastUtil.showToast(this, getResources().getString(R.string.You_have_no_available_balance));
                    }else if(TextUtils.isEmpty(et_many.getText()+"")){
                        ToastUtil.showToast(this, getResources().getString(R.string.The_amount_transferred_cannot_be_empty));
                    }else{
                        // Only a stored "1" asks for the pay password first. Any other value
                        // submits at once with payPassword as it is.
                        if("1".equals(SharePreferenceMethodUtils.getIsVerifyPassword()) ){
                            //需要密码
                            showDisagreeDialog();
                        }else{
                            determine();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancel only dismisses. Nothing is sent and payPassword keeps its old value.
     */
    private void showDisagreeDialog(){
        DialogFactory.showEditTextDialog(this, getResources().getString(R.string.notifyTitle),
                getResources().getString(R.string.Please_enter_password), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new DialogFactory.EditTextDialogCallBack() {
            @Override
            public void onCancleClick(Dialog dialog) {
                dialog.dismiss();
            }
            @Override
            public void onOkClick(Dialog dialog, String content) {
                // The password is stored before determine() reads it for the request, then the
                // dialog closes.
                payPassword = content;
                determine();
                dialog.dismiss();
            }
        });
    }

}
