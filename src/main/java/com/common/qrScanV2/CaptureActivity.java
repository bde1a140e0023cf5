/*
 * Takes a code, from the hardware scanner or typed into et_code, and sends it to the order action
 * named by the "type" extra. The scanner listener is live only between onResume and onPause. Both
 * input paths end in handleCode, which builds one shared callback and picks the OrderActions call.
 * A success toasts, posts CommonEvents for other screens and closes the activity. A failure toasts
 * and leaves the screen open for another try.
 */
package com.common.qrScanV2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.bdsh.api.OrderActions;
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
import com.scanner.BarcodeScanner;

import de.greenrobot.event.EventBus;

/**
 * Scans an order's code (or one typed in) and does what its type asks: grab the order, confirm
 * it, finish it, or bind a test tube to the given order.
 */
public class CaptureActivity extends BaseActivity {

	/**
	 * Intent extra keys read by this screen: the action type and, for tube binding, the order
	 * number.
	 */
	public static class EXTRA_CODE {
		public static final String S_TYPE = "type";
		public static final String S_ORDER_NO = "orderNo";
	}

	/**
	 * Accepted values of the "type" extra, each mapped to one OrderActions call in handleCode.
	 */
	public static class EXTRA_CODE_VALUE {
		public static final String TYPE_GRAB_ORDER = "grabOrder";
		public static final String TYPE_SURE_ORDER = "sureOrder";
		public static final String TYPE_FINISH = "finish";
		public static final String TYPE_ZBFINISH = "zbFinish";
		public static final String TYPE_BIND_TUBE = "bindTube";
	}

	private EditText et_code;
	/**
	 * Read once in initData. If it is null or any value not listed above, handleCode sends no
	 * request and shows nothing.
	 */
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		initView();
		initData();
	}

	@Override
	public void initView() {
		((TextView) findViewById(R.id.tv_main_title)).setText(R.string.Scan_code);
		et_code = (EditText) findViewById(R.id.et_code);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed code is trimmed, so whitespace-only input counts as empty.
				handleCode(et_code.getText().toString().trim());
			}
		});
	}

	@Override
	public void initData() {
		type = getIntent().getStringExtra(EXTRA_CODE.S_TYPE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Scanned text is submitted untrimmed and also echoed into the field, so a retry by the OK
		// button sends the same code trimmed.
		BarcodeScanner.start(new BarcodeScanner.OnScanListener() {
			@Override
			public void onScanned(String text) {
				et_code.setText(text);
				handleCode(text);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping here keeps a backgrounded screen from acting on scans.
		BarcodeScanner.stop();
	}

	private void handleCode(String code) {
		// Empty input only prompts for a scan; no request is made.
		if (code.length() == 0) {
			ToastUtil.showToast(this, R.string.Please_scan_code);
			return;
		}
		RequestCallBack<String> callBack = new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				// Status 1 is success; anything else shows the server's error text.
				if (bean.getStatus() == 1) {
					ToastUtil.showToast(mContext, R.string.SuccessfulOperation);
					// The two finish types also post FINISH_ORDER, ahead of the GRAB_SUCCESS that
					// every successful type posts.
					if (EXTRA_CODE_VALUE.TYPE_FINISH.equals(type) || EXTRA_CODE_VALUE.TYPE_ZBFINISH.equals(type)) {
						EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));
					}
					EventBus.getDefault().post(new CommonEvent(CommonEventKey.GRAB_SUCCESS));
					// Closes only on success, so a rejected code can be scanned again.
					finish();
				} else {
					ToastUtil.showToast(mContext, bean.getError());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast(mContext, R.string.Network_connection_error);
			}
		};
		if (EXTRA_CODE_VALUE.TYPE_GRAB_ORDER.equals(type)) {
			OrderActions.grabOrder(code, callBack);
		} else if (EXTRA_CODE_VALUE.TYPE_SURE_ORDER.equals(type)) {
			OrderActions.sureOrder(code, callBack);
		} else if (EXTRA_CODE_VALUE.TYPE_FINISH.equals(type)) {
			OrderActions.finishOrder(code, callBack);
		} else if (EXTRA_CODE_VALUE.TYPE_ZBFINISH.equals(type)) {
			OrderActions.finishZBOrder(code, callBack);
		} else if (EXTRA_CODE_VALUE.TYPE_BIND_TUBE.equals(type)) {
			// The scanned code is the tube; the order it binds to comes from the orderNo extra,
			// not from the scan.
			OrderActions.bindTube(getIntent().getStringExtra(EXTRA_CODE.S_ORDER_NO), code, callBack);
		}
	}
}
