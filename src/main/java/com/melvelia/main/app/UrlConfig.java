/*
 * A public static, so any code may replace the host at run time.
 */
package com.melvelia.main.app;

public class UrlConfig {
    /** The app's own host: links to it or its subdomains stay in the app. */
    public static String host = AppUrls.domain;
}
