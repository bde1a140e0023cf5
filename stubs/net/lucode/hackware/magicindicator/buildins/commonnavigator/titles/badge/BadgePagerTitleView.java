/* Stand-in for MagicIndicator's BadgePagerTitleView (see IPagerNavigator): a title with a badge at its top right. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

	private IPagerTitleView innerPagerTitleView;
	private View badgeView;
	private boolean autoCancelBadge = true;

	public BadgePagerTitleView(Context context) {
		super(context);
	}

	public void setInnerPagerTitleView(IPagerTitleView titleView) {
		innerPagerTitleView = titleView;
		addView((View) titleView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
	}

	public void setBadgeView(View badgeView) {
		this.badgeView = badgeView;
		addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
	}

	/**
	 * Badge rules are ignored here, unlike the library; the badge always sits at the top right
	 * corner.
	 */
	public void setXBadgeRule(BadgeRule rule) {
	}

	public void setYBadgeRule(BadgeRule rule) {
	}

	public void setAutoCancelBadge(boolean autoCancelBadge) {
		this.autoCancelBadge = autoCancelBadge;
	}

	@Override
	public void onSelected(int index, int totalCount) {
		innerPagerTitleView.onSelected(index, totalCount);
		if (autoCancelBadge && badgeView != null) {
			badgeView.setVisibility(GONE);
		}
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		innerPagerTitleView.onDeselected(index, totalCount);
	}
}
