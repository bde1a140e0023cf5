/* Stand-in for MagicIndicator (not served by any registry): what a MagicIndicator shows. */
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
	void onPageSelected(int position);
}
