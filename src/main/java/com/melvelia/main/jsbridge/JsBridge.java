/*
 * Adds no behaviour of its own: the constructor passes the WebView and page URL straight to
 * WebViewBridge.
 */
package com.melvelia.main.jsbridge;

import android.webkit.WebView;

import com.melvelia.main.net.WebViewBridge;

/**
 * The content pages' LCAndroid bridge (net.WebViewBridge) under its newer name.
 */
public class JsBridge extends WebViewBridge {
    public JsBridge(WebView webView, String pageUrl) {
        super(webView, pageUrl);
    }
}
