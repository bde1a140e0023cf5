/*
 * Shows an agreement text in a web view for type codes 21, 27, 24 or 25. When a network is present
 * it fetches the text from the server, opens the first entry and caches its HTML in preferences
 * under that type. When offline, or when the request fails, it uses the cached copy and falls back
 * to a bundled asset file, opening nothing if both are empty. getJson reads an asset file into one
 * string.
 */
package com.eltalin.postman.activity;

import android.content.Context;
import android.net.ConnectivityManager;

import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.StartActions;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.bean.RichTextBean;
import com.eltalin.postman.common.WebViewUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RichLocalUtils {

    /**
     * 判断网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as not connected.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any active network counts as connected; its actual connection state is not checked.
            return mConnectivityManager.getActiveNetworkInfo() != null;
        }

        return false;
    }

    /**
     * 获取协议
     * @param context
     * @param type
     */
    public static void showRich(Context context, int type) {
        if (!isNetworkConnected(context)) {
            String content = null;
            // An unknown type leaves content null, getLocalRich also returns null for it, and
            // nothing is opened.
            switch (type) {
                case 21:
                    content = SharePreferenceMethodUtils.getRichRegister();
                    break;
                case 27:
                    content = SharePreferenceMethodUtils.getRichAgreement();
                    break;
                case 24:
                    content = SharePreferenceMethodUtils.getRichYinsi();
                    break;
                case 25:
                    content = SharePreferenceMethodUtils.getRichFuwu();
                    break;
            }
            // A cached "0" counts as absent, just like null or empty. The failure path below does
            // the same.
            if (ValidateUtil.isNull(content) || "0".equals(content)) { //如果为null 那么要用本地存储的文件
                content = getLocalRich(context, type);
            }
            if (ValidateUtil.isNotNull(content)) {
                WebViewUtils.openLocalWebView(context, content, "协议", "richText");
            }
        } else {
            // The type code is sent as text together with the sysCustomer string resource.
            StartActions.getRichText(type + "", context.getResources().getString(R.string.sysCustomer), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    final RichTextBean richText = new Gson().fromJson(responseInfo.result, RichTextBean.class);
                    // A status other than 1 opens nothing and does not fall back to the cache.
                    if (1 == richText.getStatus()) {
                        if (richText.getData() != null && richText.getData().size() > 0) {
                            String contentHtml = richText.getData().get(0).getDetailContent();
                            // Only the first entry is shown; a missing title falls back to "协议".
                            WebViewUtils.openLocalWebView(context, contentHtml, ValidateUtil.isNotNull(richText.getData().get(0).getTitle()) ? richText.getData().get(0).getTitle() : "协议", "richText");
                            // Caching the fetched HTML under its type lets the offline path and
                            // the failure path show it later.
                            switch (type) {
                                case 21:
                                    SharePreferenceMethodUtils.setRichRegister(contentHtml);
                                    break;
                                case 27:
                                    SharePreferenceMethodUtils.setRichAgreement(contentHtml);
                                    break;
                                case 24:
                                    SharePreferenceMethodUtils.setRichYinsi(contentHtml);
                                    break;
                                case 25:
                                    SharePreferenceMethodUtils.setRichFuwu(contentHtml);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(context, "暂无协议!");
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    String content = null;
                    // Same lookup order as the offline path: the cached copy, then the bundled
                    // asset.
                    switch (type) {
                        case 21:
                            content = SharePreferenceMethodUtils.getRichRegister();
                            break;
                        case 27:
                            content = SharePreferenceMethodUtils.getRichAgreement();
                            break;
                        case 24:
                            content = SharePreferenceMethodUtils.getRichYinsi();
                            break;
                        case 25:
                            content = SharePreferenceMethodUtils.getRichFuwu();
                            break;
                    }
                    if (ValidateUtil.isNull(content) || "0".equals(content)) {
                        content = getLocalRich(context, type);
                    }
                    if (ValidateUtil.isNotNull(content)) {
                        WebViewUtils.openLocalWebView(context, content, "协议", "richText");
                    }

                }
            });
        }
    }

    /**
     * 获取本地协议
     * @param context
     * @return
     */
    public static String getLocalRich(Context context, int type) {
        // Maps each type code to its bundled asset; any other code gives null.
        switch (type) {
            case 21:
                return getJson(context, "reg.json");
            case 27:
                return getJson(context, "ageement.json");
            case 24:
                return getJson(context, "yinsi.json");
            case 25:
                return getJson(context, "fuwu.json");
        }
        return null;
    }

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    inputStream));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without separators, so line breaks in the file do not appear
                // in the result.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read or open failure, such as a missing asset, the text read so far is
            // returned, which may be an empty string.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


}
