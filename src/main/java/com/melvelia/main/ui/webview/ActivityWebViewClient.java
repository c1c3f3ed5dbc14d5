package com.melvelia.main.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.UrlConfig;
import com.melvelia.main.app.UserState;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.payload.IndexPayload;
import com.melvelia.main.payload.SkipEvent;
import com.melvelia.main.db.model.WangdaiExtra;
import com.melvelia.main.ui.ConfirmFingerprintActivity;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.CustomTabsHelper;
import com.melvelia.main.util.LogUtil;
import com.melvelia.main.util.UrlMapper;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import org.greenrobot.eventbus.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

@NBSInstrumented
public class ActivityWebViewClient extends NBSWebViewClient {
    /**
     * Starts every intent this client launches.
     */
    private final Activity activity;

    public ActivityWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtil.log("url:" + url);
        // Any URL with the "tel" prefix opens the dialer, which does not place the call itself;
        // the result comes back under request code 203.
        if (url.startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            activity.startActivityForResult(intent, 203);
        } else {
            String appIdxValue = null;
            // The mapped value is assigned inside the condition. A null or empty mapping moves on
            // to the extra-tab check.
            if (!TextUtils.isEmpty((appIdxValue = UrlMapper.getInstance().getMapped(url)))) {
                // A mapped value ending in "baoxian" opens only for a logged-in user. Otherwise
                // control falls through to the welcome, WeChat and host checks below, which use
                // the original url.
                if (appIdxValue.endsWith("baoxian")) {
                    //判断是否登录
                    if (UserState.isLoggedIn()) {
                        //已登录
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appIdxValue)));
                        return true;
                    }
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appIdxValue)));
                    return true;
                }
            } else if (WebAppBridge.wangdaiExtra != null) {
                // Extra tabs match on the path alone, ignoring host and query. A guest entry
                // counts only in guest mode and a user entry only outside it. The list index i
                // becomes the tab number in the deep link. A URL without a path (mailto:) matches
                // no entry.
                String uriPath = Uri.parse(url).getPath();
                for (int i = 0; uriPath != null && i < WebAppBridge.wangdaiExtra.value.size(); i++) {
                    WangdaiExtra.ValueBean valueBean = WebAppBridge.wangdaiExtra.value.get(i);
                    if ((valueBean.guest != null && uriPath.equals(valueBean.guest.interceptPath) && MainActivity.guestMode)
                            || (valueBean.user != null && uriPath.equals(valueBean.user.interceptPath) && !MainActivity.guestMode)) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("melvelia://main/tab/extra_tab_" + i)));
                        return true;
                    }
                }
            }


            // Four cases are tried in order: a "#reg" suffix opens registration, a logged-in user
            // gets the gesture check, a verified user gets the fingerprint check, and anyone else
            // gets the login screen.
            if (url.contains("/welcome.html") && !url.contains("bind")) {// 没有绑定才走这里
                if (url.endsWith("#reg")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("guest", true);
                    intent.putExtra("userRegister", true);
                    // The appidx extra describes the page currently shown (view.getUrl()), not the
                    // target URL. An unmapped page whose URL, with the query stripped, ends in
                    // "html" (for example ".../about.html?from=tab") gets a value built by
                    // buildFloatUrl instead.
                    String currentPageAppIdx = UrlMapper.getInstance().getMapped(view.getUrl());
                    if (currentPageAppIdx == null && AppUrls.stripQuery(view.getUrl()).endsWith("html")) { // 处理纯H5 的OpenUrl
                        currentPageAppIdx = UrlMapper.buildFloatUrl(view.getUrl());
                    }
                    if (!TextUtils.isEmpty(currentPageAppIdx)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appidx", currentPageAppIdx);
                        intent.putExtras(bundle);
                    }
                    activity.startActivity(intent);
                } else if (UserState.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, ConfirmGestureActivity.class));
                    // Both events go to the default EventBus for any registered subscribers.
                    // IndexPayload carries index 0.
                    EventBus.getDefault().post(new IndexPayload(0));
                    EventBus.getDefault().post(new SkipEvent());
                } else if (UserState.isVerified()) {
                    activity.startActivity(new Intent(activity, ConfirmFingerprintActivity.class));
                    EventBus.getDefault().post(new IndexPayload(0));
                    EventBus.getDefault().post(new SkipEvent());
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("guest", true);
                    intent.putExtra("userLogin", true);
                    String currentPageAppIdx = UrlMapper.getInstance().getMapped(view.getUrl());
                    if (currentPageAppIdx == null && AppUrls.stripQuery(view.getUrl()).endsWith("html")) { // 处理纯H5 的OpenUrl
                        currentPageAppIdx = UrlMapper.buildFloatUrl(view.getUrl());
                    }
                    if (!TextUtils.isEmpty(currentPageAppIdx)) {
                        // A reset_password page is never passed as appidx to the login screen; the
                        // intent is still started without it.
                        if (!currentPageAppIdx.contains("reset_password.html")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("appidx", currentPageAppIdx);
                            intent.putExtras(bundle);
                        }
                    }
                    activity.startActivity(intent);
                }
            } else if (url.equals("weixin://")) {//微信
                if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
                    //already installed
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    //you didn't installed
                    Toast.makeText(activity, R.string.un_found_wechat, Toast.LENGTH_LONG).show();
                }

            } else {

                // java.net.URL throws for schemes it has no handler for. Such a URL drops to the
                // final return true, so it is neither loaded nor opened elsewhere.
                try {
                    URL parsedUrl = new URL(url);

                    // The host must equal, or be a subdomain of, one of the three configured
                    // domains for the URL to stay inside the app.
                    if (isHostOrSubdomain(parsedUrl.getHost(), UrlConfig.host) || isHostOrSubdomain(parsedUrl.getHost(), AppUrls.secondaryHost)
                            || isHostOrSubdomain(parsedUrl.getHost(), AppUrls.inlineHost)) {

                        // A "no_new_window" substring anywhere in the query keeps the load in the
                        // current WebView.
                        if (parsedUrl.getQuery() != null && parsedUrl.getQuery().contains("no_new_window")) {
                            return false;
                        }
                        if (url.contains("redirect/")) {
                            return false;
                        }

                        // inlineHost pages load in place. Other own-domain pages open a new web
                        // screen with request code 203.
                        if (isHostOrSubdomain(parsedUrl.getHost(), AppUrls.inlineHost)) {
                            return false;
                        } else {
                            // A "special_agreement" tag on this WebView is passed on as a flag to
                            // the new screen.
                            boolean isSpecialAgreement = view != null && view.getTag() != null && view.getTag().equals("special_agreement");
                            WebNavigator.openWebViewWithParams(activity, url, 203, null, isSpecialAgreement);
                            return true;
                        }
                    } else {
                        // Hosts outside the configured domains open in a Custom Tab.
                        CustomTabsHelper.buildCustomTabs(activity, null).build().launchUrl(activity, Uri.parse(url));
                        return true;
                    }

                } catch (MalformedURLException malformedUrlException) {

                }

            }
        }

        // This is reached after the tel, welcome, WeChat and unparseable-URL cases, and after a
        // "baoxian" link for a logged-out user has fallen through. Returning true stops the
        // WebView from loading the URL.
        return true;
    }

    /**
     * The comparison ignores case. For domain "example.com", "example.com" and "m.example.com"
     * match but "badexample.com" does not, because a dot is required before the domain. For
     * ".example.com", the bare "example.com" also matches. An empty host or domain never matches.
     */
    private static boolean isHostOrSubdomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        return h.equals(d) || h.endsWith("." + d);
    }


}
