/* Stand-in for MagicIndicator's LinePagerIndicator (see IPagerNavigator): a line under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

	public static final int MODE_MATCH_EDGE = 0;
	public static final int MODE_WRAP_CONTENT = 1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lineHeight = 6;
	private int position;
	private int count = 1;

	public LinePagerIndicator(Context context) {
		super(context);
	}

	/**
	 * Ignored here, unlike the library; the line is an even share.
	 */
	public void setMode(int mode) {
	}

	/**
	 * Only the first colour is kept, unlike the library.
	 */
	public void setColors(Integer... colors) {
		paint.setColor(colors[0]);
	}

	public void setLineHeight(float lineHeight) {
		this.lineHeight = lineHeight;
		setMinimumHeight((int) lineHeight);
	}

	@Override
	public void onPageSelected(int position, int totalCount) {
		this.position = position;
		this.count = Math.max(totalCount, 1);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() / (float) count;
		canvas.drawRect(w * position, 0, w * (position + 1), lineHeight, paint);
	}
}
