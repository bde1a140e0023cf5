/*
 * A bottom popup, shown as soon as it is constructed, whose label names the shop's or the
 * customer's place depending on where; its two buttons dismiss it and report 1 or 0 to the
 * listener.
 */
package com.eltalin.bdsh.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltalin.wuxiaoerps.R;

/**
 * Asks whether to navigate to the shop or the customer ("shop" / "user"): item 1 navigates,
 * 0 cancels.
 */
public class MapChoiceWindow extends PopupWindow {

	public interface ItemsOnClick {
		void itemsOnClick(int flag);
	}

	private ItemsOnClick mItemsOnClick;

	/**
	 * Any value of where other than "shop", null included, labels the customer's place.
	 */
	public MapChoiceWindow(Activity activity, View anchor, String where, Double latUser, Double lngUser, Double latShop, Double lngShop, String poiNameShop, String poiNameUser) {
		super(LayoutInflater.from(activity).inflate(R.layout.window_map_choice, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		((TextView) view.findViewById(R.id.tv_nav)).setText(activity.getString(R.string.navigate_to, "shop".equals(where) ? poiNameShop : poiNameUser));
		view.findViewById(R.id.tv_nav).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// With no listener, a tap only dismisses.
				if (mItemsOnClick != null) {
					mItemsOnClick.itemsOnClick(1);
				}
			}
		});
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mItemsOnClick != null) {
					mItemsOnClick.itemsOnClick(0);
				}
			}
		});
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		// Shown from the constructor; a listener set afterwards with setmItemsOnClick still works
		// because clicks read the field only when tapped.
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public void setmItemsOnClick(ItemsOnClick itemsOnClick) {
		mItemsOnClick = itemsOnClick;
	}
}
