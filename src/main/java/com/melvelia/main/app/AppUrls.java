/*
 * Derives every server address from the base string resource and offers helpers that turn page
 * links into full URLs and back again. The constants are computed when the class first loads,
 * which reads the string through MelveliaApplication.getContext(). Touching AppUrls before the
 * application's onCreate has stored its instance therefore throws a NullPointerException.
 * absoluteUrl and getFullUrl build URLs; getPath, getPage, getParams and normalize take them
 * apart.
 */
package com.melvelia.main.app;

import android.net.Uri;

import com.melvelia.main.R;

/**
 * Every API and web URL derives from the one setting R.string.server_base.
 */
public class AppUrls {
    public static final String SERVER_BASE = MelveliaApplication.getContext().getString(R.string.server_base);
    public static final String API_BASE = SERVER_BASE + "api/";
    public static final String WEB_BASE = SERVER_BASE + "m/";

    public static final String domain = Uri.parse(SERVER_BASE).getHost();
    public static final String secondaryHost = domain;
    /** No host of this server keeps its links inside the current page. */
    public static final String inlineHost = "";

    public static final String homePage = SERVER_BASE + "engine/index.html";
    public static final String siteUrl = WEB_BASE;
    public static final String splashImageBaseUrl = WEB_BASE + "splash/";
    public static final String pageUrl = WEB_BASE + "home.html";
    public static final String MAIN_WEB_PAGE_URL = WEB_BASE + "main.html";
    public static final String BAO_WEB_PAGE_URL = WEB_BASE + "bao.html";
    public static final String FIXED_WEB_PAGE_URL = WEB_BASE + "fixed.html";
    public static final String FIXED_MENU_URL = WEB_BASE + "fixed_menu.html";
    public static final String MESSAGE_CENTER = "message_center.html";
    public static final String messageUrl = WEB_BASE + "message.html";
    public static final String newEventUrl = WEB_BASE + "event.html";
    public static final String FAQ_URL = WEB_BASE + "faq.html";
    public static final String URL_TAB_MAIN = WEB_BASE + "index.html";
    public static final String URL_TAB_BAO = WEB_BASE + "bao/index.html";
    public static final String URL_TAB_FIXED = WEB_BASE + "fixed/index.html";
    public static final String URL_TAB_ME = WEB_BASE + "me/index.html";
    public static final String URL_TAB_FAE = WEB_BASE + "fae/index.html";
    public static final String URL_TAB_BAOXIAN = WEB_BASE + "baoxian/index.html";
    public static final String URL_ABOUT = WEB_BASE + "about.html";
    public static final String URL_USER_PROFILE = WEB_BASE + "user_profile.html";
    public static final String URL_USER_WEALTH = WEB_BASE + "user_wealth.html";

    /** A page relative to the web base (or a full URL), with the app's query appended. */
    public static String getFullUrl(String page) {
        // The separator is & when the URL already has a query. For example, a.html gives WEB_BASE
        // + a.html?app=android, while a.html?x=1 gives WEB_BASE + a.html?x=1&app=android.
        String url = absoluteUrl(page);
        return url + (url.contains("?") ? "&" : "?") + "app=android";
    }

    public static String getFullUrlWithParams(String page, String params) {
        // Null params leave getFullUrl's result as it is. Otherwise the params follow after &, as
        // in page.html?app=android&id=3.
        return params == null ? getFullUrl(page) : getFullUrl(page) + "&" + params;
    }

    /** A link relative to the web base becomes a full URL; full URLs and deep links stay. */
    public static String absoluteUrl(String link) {
        // Null comes back as null, and any link holding :// is returned unchanged. One leading
        // slash is dropped, so /me/index.html and me/index.html both give WEB_BASE +
        // me/index.html.
        if (link == null || link.contains("://")) return link;
        return WEB_BASE + (link.startsWith("/") ? link.substring(1) : link);
    }

    /** The URL relative to the web base, so that getFullUrl gives it back. */
    public static String getPath(String url) {
        // Only a URL starting with WEB_BASE is shortened; any other URL comes back whole.
        return url.startsWith(WEB_BASE) ? url.substring(WEB_BASE.length()) : url;
    }

    public static String getPage(String url) {
        return stripQuery(getPath(url));
    }

    /**
     * Returns null when there is no ?. Otherwise it returns the text after the first ? minus any
     * fragment, so page.html?x=1#top gives x=1.
     */
    public static String getParams(String url) {
        int q = url.indexOf('?');
        return q < 0 ? null : stripFragment(url.substring(q + 1));
    }

    /**
     * Cuts at the first ? and then at the first #, so page.html#top?x also loses everything from
     * the # onward.
     */
    public static String stripQuery(String url) {
        int q = url.indexOf('?');
        return stripFragment(q < 0 ? url : url.substring(0, q));
    }

    private static String stripFragment(String url) {
        int f = url.indexOf('#');
        return f < 0 ? url : url.substring(0, f);
    }

    /** The UrlMapper key: no scheme, query, fragment or trailing slash. */
    public static String normalize(String url) {
        if (url == null) return null;
        String key = stripQuery(url);
        int s = key.indexOf("://");
        if (s >= 0) key = key.substring(s + 3);
        return key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
    }
}
