/*
 * Adds nothing to HomeFragmentAdapter: it passes the fragment manager and page list straight
 * through, so pages follow the given list's order.
 */
package com.eltalin.bdsh.postman.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.eltalin.bdsh.postman.fragment.homefragment.HomeFragmentAdapter;

import java.util.List;

/**
 * The pages of the main screen's bottom tabs.
 */
public class MainFragmentAdapter extends HomeFragmentAdapter {

	public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm, fragments);
	}
}
