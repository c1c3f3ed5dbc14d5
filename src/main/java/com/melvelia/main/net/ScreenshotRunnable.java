/*
 * Turns the page's screenshot request JSON into a prepareScreenshot call on the main thread. The
 * share target comes from "type" and the wait in milliseconds from "delay".
 */
package com.melvelia.main.net;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

final class ScreenshotRunnable implements Runnable {

    private final WebViewBridge bridge;

    private final String json;

    private ScreenshotRunnable(WebViewBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public static Runnable create(WebViewBridge bridge, String json) {
        return new ScreenshotRunnable(bridge, json);
    }

    @Override
    public void run() {
        try {
            // Bad JSON or a missing key is printed, and then no screenshot is started.
            bridge.prepareScreenshot(bridge.webView, NBSJSONObjectInstrumentation.init(json).getInt("type"),
                                     NBSJSONObjectInstrumentation.init(json).getInt("delay"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
