/*
 * Pages through the image locations passed in the "photoDatas" list extra, one Glide-loaded
 * ImageView per page, and keeps an "n/total" label in step with the page. The start page comes
 * from "photoCurrentItem" and is capped at the last page.
 */
package com.eltalin.postman.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;

/**
 * Shows the order photos it is given, one a page, starting at the given index.
 */
public class PhotoActivity extends BaseActivity {

	/**
	 * The keys that callers use for the list and for the start index.
	 */
	public static final String PHOTODATAS = "photoDatas";
	public static final String PHOTODCURRENTITEM = "photoCurrentItem";

	private ViewPager vp_photo;
	private TextView tv_index;
	private ArrayList<String> photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		initView();
		initData();
	}

	@Override
	public void initView() {
		vp_photo = (ViewPager) findViewById(R.id.vp_photo);
		tv_index = (TextView) findViewById(R.id.tv_index);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void initData() {
		photos = getIntent().getStringArrayListExtra(PHOTODATAS);
		if (photos == null) {
			// A missing list becomes empty: the pager shows no pages and the label reads "1/0".
			photos = new ArrayList<String>();
		}
		vp_photo.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return photos.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its own ImageView, so identity matches them.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A new ImageView is made for each page; destroyItem takes it out of the container
				// when the pager drops that page.
				ImageView image = new ImageView(container.getContext());
				Glide.with(PhotoActivity.this).load(photos.get(position)).into(image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		vp_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so the first page reads "1/N".
				tv_index.setText((position + 1) + "/" + photos.size());
			}
		});
		// Example: with 3 photos and index 7, min(7, max(2, 0)) gives 2, so the third page opens
		// and the label reads "3/3".
		int current = Math.min(getIntent().getIntExtra(PHOTODCURRENTITEM, 0), Math.max(photos.size() - 1, 0));
		vp_photo.setCurrentItem(current);
		// setCurrentItem fires no onPageSelected when the item does not change, as for index 0, so
		// the label is set here as well.
		tv_index.setText((current + 1) + "/" + photos.size());
	}
}
