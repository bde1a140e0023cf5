/*
 * Screen that collects a reason and sends it, together with the "id" extra, to the
 * comment-deletion endpoint. onCreate sets the layout, has ButterKnife fill the view fields and
 * then calls initView to attach the submit handler. On success a toast is shown and the screen
 * closes; on failure a network error toast appears and the screen stays open for a retry.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalin.bdsh.api.BaseRequestParams;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.views.CircleImageView;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class AppealMeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife writes these fields directly from AppealMeActivity_ViewBinding, so they must not
     * be private.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_main_left)
    TextView tvMainLeft;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_main_right)
    TextView tvMainRight;
    @BindView(R.id.iv_main_right_right)
    ImageView ivMainRightRight;
    @BindView(R.id.iv_main_right)
    ImageView ivMainRight;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.rl_tousu)
    RelativeLayout rlTousu;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.bt_comm_del)
    Button btCommDel;

    /**
     * btCommDel is non-null only because onCreate calls ButterKnife.bind before this method.
     */
    @Override
    public void initView() {
        btCommDel.setOnClickListener(this);
    }

    /**
     * The only place that sets the layout and binds views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_me);
        // The order matters: binding needs the layout in place, and each lookup throws when a view
        // id is absent.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_comm_del:
                RequestParams params = new BaseRequestParams().getParams();
                // id is the "id" extra as given; the reason is trimmed, so text made only of
                // spaces is sent as "".
                params.addBodyParameter("id", getIntent().getStringExtra("id"));
                params.addBodyParameter("reason", etPost.getText().toString().trim());
                MineActions.commentDel(params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Any response that reaches onSuccess is reported as success; the body is
                        // not parsed.
                        ToastUtil.showToast(mContext, R.string.SuccessfulOperation);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(mContext, R.string.Network_connection_error);
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {

    }
}
