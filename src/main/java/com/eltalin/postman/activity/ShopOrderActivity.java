/*
 * Hosts one order-list fragment under a title bar. onCreate inflates the layout and wires the back
 * button in initView. initData then picks the fragment by system version, hands it the launching
 * intent's extras and shows it in the container.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.postman.fragment.BaseFragmentActivity2;
import com.eltalin.postman.fragment.NewOrderListFragmentV2;
import com.eltalin.postman.fragment.ZBNewOrderListFragment;
import com.eltalin.wuxiaoerps.R;

public class ShopOrderActivity extends BaseFragmentActivity2 {

	private TextView tvBack;
	private TextView tvMainTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grouporder);

		initView();
		initData();
	}

	@Override
	public void initView() {
		tvBack = (TextView) findViewById(R.id.tv_back);
		tvMainTitle = (TextView) findViewById(R.id.tv_main_title);

		tvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void initData() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		int i = SysMetaDataUtils.getSysVersion(this);
		Fragment fragmentOne;
		// A system version of exactly 3 selects ZBNewOrderListFragment; any other value selects
		// NewOrderListFragmentV2.
		if (3 - i == 0) {
			fragmentOne = new ZBNewOrderListFragment();
		} else {
			fragmentOne = new NewOrderListFragmentV2();
		}
		Bundle bundle = getIntent().getExtras();
		// Without extras the title keeps its layout text and the fragment gets no arguments. With
		// extras the whole bundle, including groupId and shopId when present, becomes the
		// fragment's arguments.
		if (bundle != null) {
			String groupName = bundle.getString(Extras.GROUP_NAME);
			if (ValidateUtil.isNotNull(groupName)) {
				tvMainTitle.setText(groupName);
			}
			//为Fragment设置Activity传进来的参数
			fragmentOne.setArguments(bundle);
		}

		ft.replace(R.id.fl_fragment_container, fragmentOne);
		// Allows the commit even after the activity state was saved, so no exception is thrown,
		// but the replace can be lost if that saved state is restored.
		ft.commitAllowingStateLoss();
	}

	public class Extras {
		public static final String GROUP_ID = "groupId";
		public static final String SHOP_ID = "shopId";
		public static final String GROUP_NAME = "groupName";
	}
}
