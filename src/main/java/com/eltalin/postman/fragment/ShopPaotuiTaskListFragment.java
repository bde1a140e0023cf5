/*
 * Builds the order tab of a shop-errand rider: a NoScrollViewPager of two child fragments and a
 * radio group above it. Checking a tab moves the pager, and page 0 (new orders) is selected when
 * the view is created.
 */
package com.eltalin.postman.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.eltalin.bdsh.postman.fragment.homefragment.HomeFragmentAdapter;
import com.eltalin.bdsh.utils.NoScrollViewPager;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The order tab of a shop-errand rider: new orders, and the orders in progress and finished.
 */
public class ShopPaotuiTaskListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop_paotui_task_list, container, false);
		final NoScrollViewPager pager = (NoScrollViewPager) view.findViewById(R.id.vp_content);
		List<Fragment> fragments = new ArrayList<Fragment>();
		// The list order gives the page indexes: 0 for new orders and 1 for
		// IngOverOrderListFragment.
		fragments.add(new NewOrderListFragment());
		fragments.add(new IngOverOrderListFragment());
		// The child fragment manager ties the pages' lifecycle to this fragment.
		pager.setAdapter(new HomeFragmentAdapter(getChildFragmentManager(), fragments));
		RadioGroup tabs = (RadioGroup) view.findViewById(R.id.rg_tabs);
		tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than rb_new selects page 1.
				pager.setCurrentItem(checkedId == R.id.rb_new ? 0 : 1);
			}
		});
		// Checking rb_new here fires the listener, so page 0 is selected from the start.
		tabs.check(R.id.rb_new);
		return view;
	}
}
