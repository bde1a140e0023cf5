package com.eltalin.postman.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.BaseRequestParams;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.wuxiaoerps.R;

public class CommentMeActivity extends BaseActivity {

    PullToRefreshListView lvCommentMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_me);
        // Binding must run before initView, because it is what fills lvCommentMe; initView reads
        // that field.
        ButterKnife.bind(this);

        initView();

    }

    @Override
    public void initView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.pulltorefreshview_common_empty, null);
        lvCommentMe.setEmptyView(emptyView);

    }

    @Override
    public void initData() {
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        String access_token= new SharePreferenceUtils(MyApplication.getInstance()).getString(
                "access_token", "");
        // The stored access token goes out as the "postman" body field; when none is stored, the
        // empty default is sent instead.
        baseRequestParams.getParams().addBodyParameter("postman",access_token);
    }
}
