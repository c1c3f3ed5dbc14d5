/*
 * The keys equal the tab URLs themselves, so each key is also the page's address.
 */
package com.melvelia.main.app;

public class AppConstants {
    /** Keys of ConfigManager: the tab pages whose app links guests open. */
    public static final String KEY_BAO_URL = AppUrls.URL_TAB_BAO;
    public static final String KEY_FIXED_URL = AppUrls.URL_TAB_FIXED;
}
