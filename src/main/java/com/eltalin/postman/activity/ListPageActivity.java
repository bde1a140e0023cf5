/*
 * Gives list screens two helpers. openListPage sets the shared layout, titles it, wires back and
 * returns the ListView so the subclass can attach its adapter. closeOnSuccess builds the callback
 * for an order request: on status 1 it shows a toast, posts a GRAB_SUCCESS event on the default
 * EventBus and finishes; on any other status it shows the server's error text.
 */
package com.eltalin.postman.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.wuxiaoerps.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

/**
 * A screen that is a title bar with back and one list.
 */
public abstract class ListPageActivity extends BaseActivity {

	protected ListView openListPage(int titleRes) {
		// This replaces the whole content view, so a subclass calls it once, before it touches any
		// view of this layout.
		setContentView(R.layout.activity_list_page);
		((TextView) findViewById(R.id.tv_main_title)).setText(titleRes);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return (ListView) findViewById(R.id.lv_list);
	}

	/** The answer to an order action: on success the order lists reload and this screen closes. */
	protected RequestCallBack<String> closeOnSuccess() {
		return new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				if (bean.getStatus() == 1) {
					ToastUtil.showToast(mContext, R.string.SuccessfulOperation);
					// Every subscriber to this key on the default EventBus is told; this class
					// does not listen for it itself.
					EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
					finish();
				} else {
					// On any other status the screen stays open and its list can still be tapped.
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure only shows a toast; the screen stays open.
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		};
	}
}
