/* Stand-in for MagicIndicator's IPagerTitleView (see IPagerNavigator): one tab's title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
	void onSelected(int index, int totalCount);

	void onDeselected(int index, int totalCount);
}
