/*
 * Answers the page's gesture-password query by calling M.isSetGesturePasswordCallback. It passes
 * true when the user is logged in or verified, else false, and must run on the UI thread because
 * it calls loadUrl.
 */
package com.melvelia.main.net;

import com.melvelia.main.app.UserState;

final class GesturePasswordRunnable implements Runnable {

    private final WebViewBridge bridge;

    private GesturePasswordRunnable(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    public static Runnable create(WebViewBridge bridge) {
        return new GesturePasswordRunnable(bridge);
    }

    @Override
    public void run() {
        bridge.webView.loadUrl(
                "javascript:M.isSetGesturePasswordCallback(" + (UserState.isLoggedIn() || (UserState.isVerified()))
                        + ")");
    }
}
