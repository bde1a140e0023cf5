/*
 * Drives the personal page. The layout is inflated and bound once, and the View is cached across
 * onCreateView calls. An about-us request runs over HTTP, and name, phone and avatar are refilled
 * from stored preferences on every onResume. Visibility of the deposit and chat entries follows
 * stored settings and is refreshed by a SYS_SETTINGS_LOAD event, while an editInfo event reloads
 * the profile. Clicks open other screens, send the user to login when no access token is stored,
 * show a dial dialog, or log out by clearing the token and posting a logout event.
 */
package com.eltalin.postman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.bean.AboutAsBean;
import com.eltalin.bdsh.postman.activity.HXMessageActivity;
import com.eltalin.bdsh.postman.activity.me.DepositActivity;
import com.eltalin.bdsh.postman.activity.me.FeedBackActivity;
import com.eltalin.bdsh.postman.activity.me.MeActivity;
import com.eltalin.bdsh.postman.activity.me.MeMessageActivity;
import com.eltalin.postman.activity.CommentMeActivity;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.views.CircleImageView;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.common.LoginUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentV2 extends BaseFragment {


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_yajin)
    TextView tv_yajin;

    @BindView(R.id.tv_hx_chart)
    TextView tv_hx_chart;

    @BindView(R.id.btn_exit)
    Button btnExit;

    private SharePreferenceUtils sharePreferenceUtils;


    private View view;

    /**
     * Replaced by getPrintSetting's success callback with the about-us response data, and empty
     * until then. The customer-service click checks the size before reading the first element.
     */
    private List<AboutAsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Kept as a field so the dial listener inside the dialog can reach its window. Each
     * customer-service click replaces it with a new dialog.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The inflated View is reused when the fragment's view is requested again while this
        // instance lives. It is first detached from its old parent, since a View that already has
        // a parent cannot be added to another container.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // Inflating, binding and the EventBus registration all happen only on this first call,
        // which pairs with the single unregister in onDestroy.
        view = inflater.inflate(R.layout.fragment_mine_v2, null);
        ButterKnife.bind(this, view);

        //设置顶部背景图片 透明
        setImgTransparent(getActivity());
        EventBus.getDefault().register(this);
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());

        // getPrintSetting only starts the asynchronous request, while showOtherButton applies the
        // stored flags at once and runs again when settings load.
        getPrintSetting();
        showOtherButton();
    }

    /**
     * 设置状态栏全透明
     *
     * @param activity 需要设置的activity
     */

    public static void setImgTransparent(Activity activity) {


        // From API 21 on, the translucent flags are cleared, the layout is allowed under the
        // status and navigation bars, and the status bar is painted transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // On API 21 and above, this second setSystemUiVisibility replaces the value set above, so
        // the hide-navigation layout flag does not remain. On API 19 and 20 only the else branch
        // runs, which sets translucent status through the window attributes. Below API 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }


    /**
     * Delivered on the main thread by EventBus through the onEventMainThread name. editInfo
     * re-reads the profile, and SYS_SETTINGS_LOAD re-applies the deposit and chat visibility.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.editInfo:
                initMyData();
                break;
            case CommonEventKey.SYS_SETTINGS_LOAD:
                showOtherButton();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until sharePreferenceUtils has been set in initView or initMyData, even though
     * the flags themselves are read through SharePreferenceMethodUtils.
     */
    private void showOtherButton() {
        if (sharePreferenceUtils != null) {
            //骑手是否需缴押金 有就展示该项目 否则不展示
            Integer mustDeposit = SharePreferenceMethodUtils.getPostManMustDeposit();
            // The test holds only for 1. A null or any other value hides the deposit entry as
            // INVISIBLE, which keeps its space in the layout, unlike the chat entry's GONE.
            if (mustDeposit != null && 1 - mustDeposit == 0) {// 骑手缴押金
                tv_yajin.setVisibility(View.VISIBLE);
            } else {
                tv_yajin.setVisibility(View.INVISIBLE);
            }

            //是否有环信聊天
            String hasHxChat = SharePreferenceMethodUtils.getHasHxChat();
            // The chat entry shows only when the flag is "1" and is hidden otherwise.
            if ("1".equals(hasHxChat)) {// 是否有环信聊天
                tv_hx_chart.setVisibility(View.VISIBLE);
            } else {
                tv_hx_chart.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile fields are re-read on every resume, so changes saved in other screens show up on
        // return.
        initMyData();
    }

    private void initMyData() {
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        String shareAccessToken = SharePreferenceMethodUtils.getShareAccessToken();
        // Only an exactly empty token counts as logged out. That case shows a placeholder name,
        // clears the phone and hides the exit button, and it leaves the avatar as it was.
        if ("".equalsIgnoreCase(shareAccessToken)) {
            tvName.setText("尚未登录");
            tvPhone.setText("");
            btnExit.setVisibility(View.GONE);
        } else {
            btnExit.setVisibility(View.VISIBLE);
            tvName.setText(SharePreferenceMethodUtils.getShareName());
            tvPhone.setText(SharePreferenceMethodUtils.getShareTelPhone());
            // Glide ties the load to this fragment's lifecycle and shows the launcher mipmap if
            // the photo fails to load.
            Glide.with(this).load(SharePreferenceMethodUtils.getShareSignPhoto()).error(R.mipmap.ic_launcher_lhw).into(ivHead);

        }

    }

    @OnClick({R.id.iv_head,R.id.tv_message,R.id.tv_yajin,R.id.tv_hx_chart,R.id.tv_evaluate,R.id.tv_feedback, R.id.tv_about_us, R.id.tv_customer, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate:
                // The evaluate, head and message entries share one guard. When ValidateUtil.isNull
                // reports the token, the token and password are reset to empty, login opens and
                // the host activity finishes; otherwise the target screen starts.
                if (ValidateUtil.isNull(SharePreferenceMethodUtils.getShareAccessToken())) {
                    SharePreferenceMethodUtils.putShareAccessToken("");
                    SharePreferenceMethodUtils.putSharePassWord("");
                    LoginUtils.gotoLogin(getActivity());
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), CommentMeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_head:
                if (ValidateUtil.isNull(SharePreferenceMethodUtils.getShareAccessToken())) {
                    SharePreferenceMethodUtils.putShareAccessToken("");
                    SharePreferenceMethodUtils.putSharePassWord("");
                    LoginUtils.gotoLogin(getActivity());
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), MeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_message:
                if (ValidateUtil.isNull(SharePreferenceMethodUtils.getShareAccessToken())) {
                    SharePreferenceMethodUtils.putShareAccessToken("");
                    SharePreferenceMethodUtils.putSharePassWord("");
                    LoginUtils.gotoLogin(getActivity());
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), MeMessageActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.tv_feedback:
                Intent intentFeedBack = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intentFeedBack);
                break;
            case R.id.tv_yajin:
                Intent intent = new Intent(getActivity(), DepositActivity.class);
                getActivity().startActivity(intent);

                break;

            case R.id.tv_hx_chart: //聊天
                Intent intentHxChart = new Intent(getActivity(), HXMessageActivity.class);
                getActivity().startActivity(intentHxChart);

                break;

            case R.id.tv_about_us:
                if (ValidateUtil.isAbsList(dataBeanList)) {
                    JumpActivityUtils.gotoAbout(getActivity(), dataBeanList.get(0));
                }
                break;
            case R.id.tv_customer:
                // show() runs first so the custom layout set on the window afterwards is not
                // replaced by the AlertDialog's own content, which it installs when first shown.
                dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.show();
                dialog.getWindow().setContentView(R.layout.item_dialog_mine);
                dialog.setCanceledOnTouchOutside(true);

                // Without about-us data the phone view keeps whatever text the dialog layout gives
                // it.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    String serviceTel = dataBeanList.get(0).getServiceTel();
                    TextView tv_dial_phone = dialog.getWindow().findViewById(R.id.tv_dial_phone);
                    tv_dial_phone.setText(serviceTel);
                }


                dialog.getWindow().findViewById(R.id.tv_dial_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is read back from the TextView at click time and trimmed.
                        // ACTION_DIAL then opens the dialer with it filled in, leaving the call to
                        // the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + ((TextView) dialog.getWindow()
                                        .findViewById(R.id.tv_dial_phone)).getText().toString().trim()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.btn_exit:
                // 退出登录
                SharePreferenceMethodUtils.putShareAccessToken("");
                EventBus.getDefault().post(new CommonEvent(CommonEventKey.logout));
                LoginUtils.gotoLogin(getActivity());
                getActivity().finish();
                break;

        }
    }

    private void getPrintSetting() {
        MineActions.getAboutUs(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Gson gson = new Gson();
                // Gson maps the raw response string. A status of exactly 1 replaces dataBeanList
                // with the response data, while any other status, a null parse result or a failure
                // leaves the previous list in place.
                AboutAsBean aboutAsBean = gson.fromJson(responseInfo.result, AboutAsBean.class);
                if (aboutAsBean != null) {
                    int status = aboutAsBean.getStatus();
                    if (1 - status == 0) {//获取成功
                        dataBeanList = aboutAsBean.getData();
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the cached view, whose
        // registration is made once and survives view recreation.
        EventBus.getDefault().unregister(this);
    }
}
