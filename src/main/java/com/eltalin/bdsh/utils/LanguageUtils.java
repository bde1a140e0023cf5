package com.eltalin.bdsh.utils;

import android.content.Context;

import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Picks the text of the chosen language out of a server text kept as JSON by language code
 * ({"cn": "...", "en": "..."}).
 */
public class LanguageUtils {

	public static String getGsonString(String json, Context context) {
		if (json == null || json.length() == 0) {
			return "";
		}
		try {
			JsonObject texts = new Gson().fromJson(json, JsonObject.class);
			String lang = SharePreferenceMethodUtils.getShareSameLanguage();
			if (texts.has(lang)) {
				return texts.get(lang).getAsString();
			}
			return texts.has("cn") ? texts.get("cn").getAsString() : "";
		} catch (RuntimeException e) {
			return json;
		}
	}
}
