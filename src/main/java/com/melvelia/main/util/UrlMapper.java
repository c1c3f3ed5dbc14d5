/*
 * Process-wide map from app URLs to internal deep links. Keys are passed through AppUrls.normalize
 * on both get and put, so URL variants that normalize alike hit the same entry. It starts with the
 * tab and profile defaults and can be restored with reset. Static helpers build page and float
 * deep links.
 */
package com.melvelia.main.util;

import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.AppUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class UrlMapper extends HashMap {

    private static volatile UrlMapper instance;

    @Override
    public Object get(Object key) {
        // Routes plain map access through normalization; a key that is not a String fails the
        // cast. Only get and put normalize, so containsKey and remove see the stored normalized
        // keys.
        return getMapped(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return putMapped((String) key, (String) value);
    }

    private UrlMapper() {
        initDefaults();
    }

    public void reset() {
        // Drops every added mapping and restores only the defaults.
        clear();
        initDefaults();
    }

    private void initDefaults() {
        putMapped(AppUrls.URL_TAB_MAIN, "melvelia://" + "main/tab/" + "main");
        putMapped(AppUrls.URL_TAB_BAO, "melvelia://" + "main/tab/" + "bao");
        putMapped(AppUrls.URL_TAB_FIXED, "melvelia://" + "main/tab/" + "fixed");
        putMapped(AppUrls.URL_TAB_ME, "melvelia://" + "main/tab/" + "me");
        putMapped(AppUrls.URL_TAB_FAE, "melvelia://" + "main/tab/" + "fae");
        putMapped(AppUrls.URL_ABOUT, "melvelia://" + "about");
        putMapped(AppUrls.URL_USER_PROFILE, "melvelia://" + "user_profile");
        putMapped(AppUrls.URL_TAB_BAOXIAN, "melvelia://" + "main/tab/" + "baoxian");
        putMapped(AppUrls.URL_USER_WEALTH, "melvelia://" + "user_wealth");
    }

    public static String toPageUrl(String deepLinkUrl) {
        return deepLinkUrl.replace("://", "://main/page/");
    }

    public String getMapped(Object key) {
        return (String) super.get(AppUrls.normalize((String) key));
    }

    public String putMapped(String key, String value) {
        return (String) super.put(AppUrls.normalize(key), value);
    }

    public static UrlMapper getInstance() {
        if (instance == null) {
            // Double-checked locking with a volatile field creates one instance; the lock taken is
            // the ActivityStack class.
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new UrlMapper();
                }
            }
        }
        return instance;
    }

    public static String buildFloatUrl(String url) {
        String encodedUrl = null;
        try {
            // The target is form-encoded, so "a b&c" becomes "a+b%26c". The result is null only if
            // encoding throws.
            encodedUrl = "melvelia://" + "main/float?url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedUrl;
    }

}
