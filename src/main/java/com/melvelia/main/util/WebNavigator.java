/*
 * Builds the home page URL, with an optional backup host, and opens pages in WebViewActivity.
 * Guest users opening a page flagged user=true are sent to LoginActivity instead. It also stores
 * the session key in preferences, builds JavaScript call strings for the web view and checks the
 * screen's aspect ratio. The backup flag is static and shared, so getHomeUrl reflects whichever of
 * enableBackupMode or disableBackupMode ran last.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class WebNavigator {
    /**
     * Read by getHomeUrl. It is public, so it can also be set directly, not only through the two
     * methods below.
     */
    public static boolean useBackupUrl = false;

    private static SparseArray<String> pageTitles = new SparseArray<>();

    public static void enableBackupMode() {
        useBackupUrl = true;
    }

    public static void disableBackupMode() {
        useBackupUrl = false;
    }

    /**
     * Backup mode swaps "//m." for "//m-backup." and adds neither rand nor cid. Normal mode
     * appends with "&", so getFullUrl must already end in a query. Example: rand "x" and channelId "y"
     * add "&rand=x&cid=y", unencoded.
     */
    public static String getHomeUrl() {
        String url;
        if (useBackupUrl) {
            url = AppUrls.getFullUrl(AppUrls.homePage).replace("//m.", "//m-backup.");
        } else {
            url = AppUrls.getFullUrl(AppUrls.homePage);
            if (!TextUtils.isEmpty(LoadingActivity.randToken)) {
                url += "&rand=" + LoadingActivity.randToken;
            }
            url += "&cid=" + UserState.channelId;
        }
        return url;
    }

    public static void openWebView(Activity from, String page, int requestCode) {
        openWebViewWithParams(from, page, requestCode, null, false);
    }

    /**
     * If the url carries user=true and MainActivity.guestMode is set, LoginActivity opens with the
     * target in "appidx". In that case requestCode and hideHome are not used, and no result comes
     * back.
     */
    public static void openWebViewWithParams(Activity from, String page, int requestCode, String params, boolean hideHome) {
        Intent webViewIntent = new Intent(from, WebViewActivity.class);
        if (hideHome) {
            webViewIntent.putExtra("extra_hide_home", true);
        }
        String url = AppUrls.getFullUrlWithParams(page, params);
        Uri uri = Uri.parse(url);
        // A missing parameter, or any value other than "true" in any letter case, counts as false.
        String needUser = uri.getQueryParameter("user");
        if (Boolean.parseBoolean(needUser) && MainActivity.guestMode) {
            Intent loginIntent = new Intent(from, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("appidx", UrlMapper.buildFloatUrl(AppUrls.getPath(url)));
            loginIntent.putExtras(bundle);
            from.startActivity(loginIntent);
        } else {
            webViewIntent.putExtra("pageUrl", url);
            from.startActivityForResult(webViewIntent, requestCode);
        }
    }

    /**
     * Uses the same login detour as openWebViewWithParams, without extra params or the hide-home
     * flag. It accepts any Context and starts WebViewActivity with startActivity, so no result
     * comes back.
     */
    public static void startWebView(Context from, String page) {
        Intent webViewIntent = new Intent(from, WebViewActivity.class);
        String url = AppUrls.getFullUrl(page);
        Uri uri = Uri.parse(url);
        String needUser = uri.getQueryParameter("user");
        if (Boolean.parseBoolean(needUser) && MainActivity.guestMode) {
            Intent loginIntent = new Intent(from, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("appidx", UrlMapper.buildFloatUrl(AppUrls.getPath(url)));
            loginIntent.putExtras(bundle);
            from.startActivity(loginIntent);
        } else {
            webViewIntent.putExtra("pageUrl", url);
            from.startActivity(webViewIntent);
        }
    }

    public static void saveSessionKey(MelveliaApplication app, String keyValue) {
        app.preferences.sessionPref().put(keyValue);
    }

    public static String getSessionKey(MelveliaApplication app) {
        // "m" when nothing is stored.
        return app.preferences.sessionPref().get("m");
    }

    /**
     * Builds a javascript: URL that calls M.methodName with each param as a double-quoted string
     * argument. Example: ("go", ["a", "b"]) gives javascript:M.go("a","b"), and an empty array
     * gives "()".
     */
    public static String buildJsCall(String methodName, String[] params) {
        String script = "javascript:M.";
        script += methodName;
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("(");
        for (String param : params) {
            paramsBuilder.append("\"");
            paramsBuilder.append(param);
            paramsBuilder.append("\"");
        }
        paramsBuilder.append(")");
        // Quoted params are written with no separator, so each "" where two meet is turned into
        // "," to insert the commas.
        script += paramsBuilder.toString().replaceAll("\"\"", "\",\"");
        return script;
    }

    /**
     * True when height divided by width passes the threshold: 1080x1920 gives 1.78 and counts as
     * tall, while 1200x1600 gives 1.33 and does not. A landscape display, with a ratio below 1, is
     * never tall.
     */
    public static boolean isTallScreen(WindowManager windowManager) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // 长宽比
        double ratio = (double) height / width;
        return ratio > 1.4722222222222223d;
    }


    /**
     * Returns "_1080_1830" when height divided by width exceeds 1.85, otherwise "_1080_1590".
     * Example: 1080x2160 gives 2.0 and the first suffix, while 1080x1920 gives 1.78 and the
     * second.
     */
    public static String getScreenSuffix(DisplayMetrics displaymetrics) {
        String suffix = "_1080_1590";

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        double ratio = (double) height / width;
        if (ratio > 1.85f) {
            suffix = "_1080_1830";
        }
        return suffix;
    }
}
