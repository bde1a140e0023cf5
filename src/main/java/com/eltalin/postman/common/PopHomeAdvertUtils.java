/*
 * Requests the banners and parses the reply as a raw JsonObject. When the reply qualifies, Glide
 * loads the first banner's imageUrl into an ImageView inside a plain Dialog.
 */
package com.eltalin.postman.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalin.bdsh.api.MineActions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Shows the first home banner of the server, if there is one, in a popup that a tap closes.
 */
public class PopHomeAdvertUtils {

	public static void showHomeAdvert(final Activity activity) {
		MineActions.getBanner(new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Any RuntimeException from a malformed reply, such as a missing status or
				// imageUrl field, ends the attempt silently with no popup.
				try {
					JsonObject result = new Gson().fromJson(responseInfo.result, JsonObject.class);
					JsonArray data = result.getAsJsonArray("data");
					// No popup for a status other than 1, a missing or empty data array, or an
					// activity that is already finishing.
					if (result.get("status").getAsInt() != 1 || data == null || data.size() == 0 || activity.isFinishing()) {
						return;
					}
					final Dialog dialog = new Dialog(activity);
					ImageView image = new ImageView(activity);
					image.setAdjustViewBounds(true);
					image.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.setContentView(image);
					// Glide loads the image asynchronously, so the dialog may show before the
					// picture arrives.
					Glide.with(activity).load(data.get(0).getAsJsonObject().get("imageUrl").getAsString()).into(image);
					dialog.show();
				} catch (RuntimeException e) {
					// no advert
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
}
