package com.melvelia.main.app;

public class UrlResolver {
    public static String resolve(String url) {
        return AppUrls.absoluteUrl(url);
    }
}
