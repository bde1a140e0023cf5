package com.eltalin.bdsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The slide-to-confirm bar of an order row.
 */
public class VerificationSeekBar extends SeekBar {

	public VerificationSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
