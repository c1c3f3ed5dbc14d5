/*
 * Shows the page's text as a long toast using the host view's context. WebAppBridge posts it to
 * its handler because JavaScript interface calls arrive off the UI thread.
 */
package com.melvelia.main.net;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

    private final WebAppBridge bridge;
    private final String message;

    private ToastRunnable(WebAppBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    public static Runnable create(WebAppBridge bridge, String message) {
        return new ToastRunnable(bridge, message);
    }

    @Override
    public void run() {
        Toast.makeText(bridge.host.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
