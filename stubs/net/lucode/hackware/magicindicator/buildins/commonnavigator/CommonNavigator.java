/*
 * Stand-in for MagicIndicator's CommonNavigator (see IPagerNavigator): a row of the adapter's
 * title views with its indicator under them; the selected tab's title is told so.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout implements IPagerNavigator {

	private final LinearLayout titles;
	private CommonNavigatorAdapter adapter;
	private IPagerIndicator indicator;
	private boolean adjustMode;

	public CommonNavigator(Context context) {
		super(context);
		setOrientation(VERTICAL);
		titles = new LinearLayout(context);
		addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	public void setAdjustMode(boolean adjustMode) {
		this.adjustMode = adjustMode;
	}

	/**
	 * Tabs are built here at once, so adjust mode counts only if set first; the row never scrolls,
	 * unlike the real one.
	 */
	public void setAdapter(CommonNavigatorAdapter adapter) {
		this.adapter = adapter;
		titles.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.addView((View) adapter.getTitleView(getContext(), i), adjustMode
					? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		if (indicator != null) {
			removeView((View) indicator);
		}
		indicator = adapter.getIndicator(getContext());
		if (indicator != null) {
			addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onPageSelected(int position) {
		int count = titles.getChildCount();
		for (int i = 0; i < count; i++) {
			IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
			if (i == position) {
				title.onSelected(i, count);
			} else {
				title.onDeselected(i, count);
			}
		}
		if (indicator != null) {
			indicator.onPageSelected(position, count);
		}
	}
}
