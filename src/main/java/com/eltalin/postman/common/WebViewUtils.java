/*
 * Opens pages in WebViewActivity by packing a URL, a title and display flags into an Intent. The
 * short open methods each fix the local/network flag, the back button and location, then delegate
 * to openWebView. openRankingList builds a ranking-page URL from the token, the host, the language
 * and two stored settings before opening it as a network page.
 */
package com.eltalin.postman.common;

import android.content.Context;
import android.content.Intent;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.api.ApiConstants;
import com.eltalin.bdsh.webview.WebViewActivity;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

//WebView打开方式工具类
public class WebViewUtils {


    /**
     * 0:打开本地的页面 1:打开网络的页面
     */
    public static void openNetWebView(Context context, String url, String title) {
        // Network page: isNet 1, close button shown, no location, and an empty pageCode.
        Integer isNet = 1;
        Integer isShowBack = 1;
        Integer needLocation = 0;
        openWebView(context, url, title, isNet, isShowBack, needLocation, "");
    }

    /**
     * 0:打开本地的页面 1:打开网络的页面
     */
    public static void openLocalWebView(Context context, String url, String title) {
        // isNet is 0 here; the other flags match the network variant.
        Integer isNet = 0;
        Integer isShowBack = 1;
        Integer needLocation = 0;
        openWebView(context, url, title, isNet, isShowBack, needLocation, "");
    }

    /**
     * 0:打开本地的页面 1:打开网络的页面
     */
    public static void openLocalWebView(Context context, String url, String title, String pageCode) {
        // Same as the three-argument local variant, except that the caller's pageCode is passed
        // through.
        Integer isNet = 0;
        Integer isShowBack = 1;
        Integer needLocation = 0;
        openWebView(context, url, title, isNet, isShowBack, needLocation, pageCode);
    }

    /**
     * @param isShowBack   1: 显示左上角的关闭按钮(网络页面需要关闭按钮), 0:不显示左上角的关闭按钮(本地页面需要返回按钮)
     * @param needLocation 1 需要定位 0 不需要定位
     */
    public static void openWebView(Context context, String url, String title, Integer isNet, Integer isShowBack, Integer needLocation, String pageCode) {
        // Each value goes under a fixed string key, so renaming a key here changes what the
        // activity finds. The given context starts the activity as is, with no new-task flag
        // added.
        Intent webViewIntent = new Intent(context, WebViewActivity.class);
        webViewIntent.putExtra("url", url);
        webViewIntent.putExtra("title", title);
        webViewIntent.putExtra("isNet", isNet);
        webViewIntent.putExtra("isShowBack", isShowBack);
        webViewIntent.putExtra("needLocation", needLocation);
        webViewIntent.putExtra("pageCode", pageCode);
        context.startActivity(webViewIntent);
    }

    public static void openRankingList(Context context, String token, String yuyan, int rankingType) {
        String url = "https://o2o.platform.example/h5/postmanRanking/rankingList.html";
        // Parameters are appended in order, each value concatenated as given.
        url = url + "?token=" + token;
        url = url + "&u=" + ApiConstants.base_host;
        url = url + "&yuyan=" + yuyan;
        url = url + "&blankPhone=" + SharePreferenceMethodUtils.getPostmanRankingPhone();
        // blankPeisong is the inverse of the stored flag. A stored "1" sends "0", and anything
        // else, null included, sends "1". The flag comes from the postmanHasWallet mobile setting.
        String priceShow = SharePreferenceMethodUtils.getPostmanRankingPrice();
        String code1 = "1";
        if (ValidateUtil.isNotNull(priceShow) && priceShow.equals("1")) {
            code1 = "0";
        }
        url = url + "&blankPeisong=" + code1;
        String status = "";
        // Only rankingType 1 maps to "xlc". Any other type still appends status with an empty
        // value.
        if (1 == rankingType) {
            status = "xlc";
        }
        url = url + "&status=" + status;
        openNetWebView(context, url, context.getResources().getString(R.string.Postman_ranking));
    }

}
