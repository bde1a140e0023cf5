/*
 * Hosts a single order-list fragment for a group, with the back button and title bar set up in
 * initView. The fragment class depends on the system version: ZBNewOrderListFragment when it
 * equals 3, otherwise NewOrderListFragmentV2. The intent extras are passed unchanged to the
 * fragment as its arguments, and GROUP_NAME, when present, becomes the title.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.postman.fragment.BaseFragmentActivity2;
import com.eltalin.postman.fragment.NewOrderListFragmentV2;
import com.eltalin.postman.fragment.ZBNewOrderListFragment;
import com.eltalin.wuxiaoerps.R;

public class GroupOrderActivity extends BaseFragmentActivity2 {
	/**
	 * Intent keys a caller sets; the whole extras bundle, including these keys, reaches the
	 * fragment.
	 */
	public class Extras {
		public static final String GROUP_ID = "groupId";
		public static final String GROUP_NAME = "groupName";
	}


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
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		// 3 - version == 0 holds only for version 3, which picks ZBNewOrderListFragment; version
		// 2, for example, picks NewOrderListFragmentV2.
		Fragment fragment = 3 - SysMetaDataUtils.getSysVersion(this) == 0 ?  new ZBNewOrderListFragment(): new NewOrderListFragmentV2();Bundle extras = getIntent().getExtras();
		// Without extras the layout's default title stays, and the fragment gets no arguments.
		if(extras!=null){
			String groupName = extras.getString(Extras.GROUP_NAME);
			if(ValidateUtil.isNotNull(groupName)){
				tvMainTitle.setText(groupName);
			}
			fragment.setArguments(extras);
		}
		t.replace(R.id.fl_fragment_container,fragment);
		// Committing with state loss allowed means no exception if the state was already saved,
		// though the change may not survive a restore.
		t.commitAllowingStateLoss();
	}
}
