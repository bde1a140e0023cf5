/*
 * Shows the language picker. NAMES fills the dialog, and the tapped index picks the code in CODES
 * at the same position. The choice is then saved, flagged as a switch and applied to the app's
 * resources through LocalManageUtil. An Activity caller is then recreated so its views reload in
 * the new language.
 */
package com.eltalin.postman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.eltalin.bdsh.utils.o2u.LocalManageUtil;
import com.eltalin.postman.data.LANGUAGE_TYPE;

/**
 * The language picker: the choice is stored and the app's resources follow it.
 */
public class MeSettingUtils {

	/**
	 * Must stay index-aligned with NAMES and the same length: which from the dialog indexes both,
	 * so a missing entry would throw or store the wrong code.
	 */
	private static final String[] CODES = {LANGUAGE_TYPE.LANGUAGE_CN, LANGUAGE_TYPE.LANGUAGE_EN, LANGUAGE_TYPE.LANGUAGE_KM,
			LANGUAGE_TYPE.LANGUAGE_LAO_TYPE, LANGUAGE_TYPE.LANGUAGE_JA, LANGUAGE_TYPE.LANGUAGE_MS, LANGUAGE_TYPE.LANGUAGE_IT,
			LANGUAGE_TYPE.LANGUAGE_DE, LANGUAGE_TYPE.LANGUAGE_MY, LANGUAGE_TYPE.LANGUAGE_TH};
	private static final String[] NAMES = {"中文", "English", "ភាសាខ្មែរ", "ພາສາລາວ", "日本語", "Bahasa Melayu", "Italiano",
			"Deutsch", "မြန်မာ", "ไทย"};

	public static void gotoLanguage(final Context context) {
		new AlertDialog.Builder(context).setItems(NAMES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharePreferenceMethodUtils.putShareSameLanguage(CODES[which]);
				// Recorded separately from the code itself, marking that the user picked a
				// language by hand.
				SharePreferenceMethodUtils.putHaveSwitchedLanguages(true);
				LocalManageUtil.setApplicationLanguage(context);
				// Recreating reloads the activity's views with the new resources; a non-activity
				// context only gets the stored and applied setting.
				if (context instanceof Activity) {
					((Activity) context).recreate();
				}
			}
		}).show();
	}
}
