/*
 * Shows the list of groups fetched from the server, with pull-to-refresh and a status view for the
 * loading, empty and error states. onCreateView binds the views, hooks up the refresh listener,
 * then starts the first fetch; a later pull or the retry button runs the same fetch. Each response
 * ends the refresh spinner, then either fills the list through a lazily built adapter or shows the
 * empty or error state. Tapping a row opens GroupOrderActivity for that group.
 */
package com.eltalin.postman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.postman.activity.GroupOrderActivity;
import com.eltalin.postman.adapter.AgentGroupAdapter;
import com.eltalin.postman.bean.GroupBean;
import com.eltalin.postman.widget.MultipleStatusView;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

public class AgentGroupFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private View mView;
    private MultipleStatusView multipleStatusView;
    private SwipeRefreshLayout contentView ;
    private RecyclerView rvOrderlist;
    private AgentGroupAdapter adminGroupAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_admingroup,container,false);
        // initView must run first, because initListener and the response handlers use the views it
        // looks up.
        initView();
        initListener();
        initData();
        return mView;
    }

    private void initListener() {
        contentView.setOnRefreshListener(this);
    }

    private void getGroups() {
        OrderActions.getGroups(getContext(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("待接单",responseInfo.result);
                // The spinner is stopped before parsing, so it ends even when the result turns out
                // to be empty.
                stopRefresh();
                GroupBean gb = new Gson().fromJson(responseInfo.result, GroupBean.class);
                // The null check on the status must come before the subtraction, which unboxes it.
                // The test passes only for status 1; any other status, or a null bean, shows the
                // empty state.
                if (gb!=null&&gb.getStatus()!=null&&1-gb.getStatus()==0){
                    // A list that fails ValidateUtil.isAbsList shows the empty state rather than
                    // the error state.
                    if (ValidateUtil.isAbsList(gb.getData())){
                        initAdapter(gb.getData());
                        multipleStatusView.showContent();
                    }else{
                        multipleStatusView.showEmpty();
                    }
                }else {
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                stopRefresh();
                // A network failure shows the error state, whose retry button calls getGroups
                // again.
                multipleStatusView.showError();
            }
        });
    }

    private void initAdapter(List<GroupBean.DataBean> data) {
        // The adapter, click listener and layout manager are set up only once. Later loads just
        // swap the new data into the same adapter.
        if (adminGroupAdapter == null) {
            adminGroupAdapter = new AgentGroupAdapter(data);
            adminGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Reads the adapter's current data at click time, so after a refresh the
                    // position points into the new list.
                    GroupBean.DataBean dataBean = (GroupBean.DataBean) adminGroupAdapter.getData().get(i);
                    Intent intent = new Intent(getContext(),GroupOrderActivity.class);
                    Bundle extras = new Bundle();
                    // The group id is turned into a string by concatenation, so the receiving
                    // activity must read it with getString.
                    extras.putString("groupId",""+dataBean.getGroupId());
                    extras.putString("groupName",dataBean.getGroupName());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            });
            rvOrderlist.setLayoutManager(new LinearLayoutManager(getContext()));
            rvOrderlist.setAdapter(adminGroupAdapter);
        } else {
            adminGroupAdapter.setNewData(data);
            adminGroupAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        getGroups();
    }

    private void stopRefresh() {
        // The isRefreshing check means that on the first load, when no pull is in progress, this
        // does nothing.
        if (contentView!=null&&contentView.isRefreshing()){
            contentView.setRefreshing(false);
        }
    }

    private void initView() {
        multipleStatusView = (MultipleStatusView) mView.findViewById(R.id.multipleStatusView);
        contentView = (SwipeRefreshLayout) mView.findViewById(R.id.content_view);
        rvOrderlist = (RecyclerView) mView.findViewById(R.id.rv_orderlist);
        multipleStatusView.showLoading();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again because for this fetch only the status view,
                // not the swipe spinner, signals progress.
                multipleStatusView.showLoading();
                getGroups();
            }
        });
    }

    @Override
    public void onRefresh() {
        getGroups();
    }
}
