/* Stand-in for MagicIndicator's BadgeRule (see IPagerNavigator): where a badge sits. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {

	private final BadgeAnchor anchor;
	private final int offset;

	public BadgeRule(BadgeAnchor anchor, int offset) {
		this.anchor = anchor;
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}
}
