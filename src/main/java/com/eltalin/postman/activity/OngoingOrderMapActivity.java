package com.eltalin.postman.activity;

import com.eltalin.postman.fragment.IngOrderListFragmentV2;

/**
 * The ongoing orders, to be picked up and in delivery, on the map.
 */
public class OngoingOrderMapActivity extends MissionMapActivity {

	@Override
	protected String[] postings() {
		return new String[]{IngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP, IngOrderListFragmentV2.EXTRA_CODE_VALUE.IN_DELIVERY};
	}
}
