/*
 * Serves pages from a list given at construction: page i is fragments.get(i), and the page count
 * is the list's size, so a list of three fragments gives pages 0 to 2.
 */
package com.eltalin.bdsh.postman.fragment.homefragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tab strip.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Kept as the caller passed it, not copied.
	 */
	private final List<Fragment> fragments;

	public HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
