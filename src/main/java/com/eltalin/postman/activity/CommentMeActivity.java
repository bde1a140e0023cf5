/*
 * Shows the comments made about the current user in a pull-to-refresh list, and opens
 * AppealMeActivity for the one the user taps. ButterKnife fills the list field first, and an
 * empty-list placeholder is then attached to it. initData posts the saved access token to
 * MineActions.getCommMe. On success it builds one text row per "content" value. The click handler
 * reads the matching "id" from the same parsed array.
 */
package com.eltalin.postman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.BaseRequestParams;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;
import com.eltalin.wuxiaoerps.R;

public class CommentMeActivity extends BaseActivity {

    /**
     * Filled by CommentMeActivity_ViewBinding during ButterKnife.bind and null before that, so
     * initView and initData must run after binding.
     */
    PullToRefreshListView lvCommentMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_me);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        // The placeholder is shown while the adapter has no rows, which covers the time before the
        // reply arrives and a reply with no comments.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.pulltorefreshview_common_empty, null);
        lvCommentMe.setEmptyView(emptyView);

    }

    @Override
    public void initData() {
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        // The token is sent unchanged as the "postman" body parameter, so the server picks the
        // comments by this value.
        String access_token= new SharePreferenceUtils(MyApplication.getInstance()).getString(
                "access_token", "");
        baseRequestParams.getParams().addBodyParameter("postman",access_token);
        MineActions.getCommMe(baseRequestParams.getParams(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Each comment (data: id, content) is a row; a tap opens the appeal for it.
                final JsonArray data = new Gson().fromJson(responseInfo.result, JsonObject.class).getAsJsonArray("data");
                List<String> rows = new ArrayList<>();
                // The null check covers a reply with no "data" array: rows stays empty and the
                // placeholder remains visible.
                for (int i = 0; data != null && i < data.size(); i++) {
                    rows.add(data.get(i).getAsJsonObject().get("content").getAsString());
                }
                // Each successful reply sets a new adapter, replacing the rows from any earlier
                // load.
                lvCommentMe.setAdapter(new ArrayAdapter<>(CommentMeActivity.this, android.R.layout.simple_list_item_1, rows));
                lvCommentMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position counts the list's header row, so the third comment arrives as
                        // position 3 and is read from data index 2.
                        startActivity(new Intent(mContext, AppealMeActivity.class).putExtra("id", data.get(position - 1).getAsJsonObject().get("id").getAsString()));
                    }
                });
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure only a toast appears, and the list keeps whatever it showed before.
                ToastUtil.showToast(mContext, R.string.Network_connection_error);
            }
        });
    }
}
