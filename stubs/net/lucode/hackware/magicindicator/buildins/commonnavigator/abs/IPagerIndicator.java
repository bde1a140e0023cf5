/* Stand-in for MagicIndicator's IPagerIndicator (see IPagerNavigator): the line under the tabs. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
	void onPageSelected(int position, int totalCount);
}
