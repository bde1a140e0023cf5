/*
 * Collects a feedback text and refuses it when it is blank after trimming. Otherwise it posts the
 * text through MineActions.FeedBack, together with the name and phone read from shared
 * preferences. The JSON reply is parsed into CommonRequestResultBean. Status 1 shows a success
 * toast and closes the screen, any other status shows the server's error text, and a network
 * failure shows a generic toast.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.postman.R;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Sends the rider's feedback with the stored name and phone.
 */
public class FeedBackActivity extends BaseActivity {

	/**
	 * Bound in initView and read by submit, so initView must run before the submit button can be
	 * tapped.
	 */
	private EditText et_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initView();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Feedback);
		et_content = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	@Override
	public void initData() {
	}

	private void submit() {
		// Trimming makes input of only spaces or line breaks count as empty; for example "  "
		// becomes "" and is refused below.
		String content = et_content.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showToast(this, R.string.Feedback_empty);
			return;
		}
		// Name and phone come from stored preferences, not from this screen. The callback runs
		// later, after the tap handler has already returned.
		MineActions.FeedBack(SharePreferenceMethodUtils.getShareName(), SharePreferenceMethodUtils.getShareTelPhone(), content, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				// Only status 1 counts as success. On any other status the screen stays open with
				// the text still in place, so it can be sent again.
				if (bean.getStatus() == 1) {
					ToastUtil.showToast(mContext, R.string.SuccessfulOperation);
					finish();
				} else {
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		});
	}
}
