/*
 * Runnable that finishes the WebViewActivity passed to create each time it runs.
 */
package com.melvelia.main.ui;

final class WebViewFinishRunnable implements Runnable {
    private final WebViewActivity activity;

    private WebViewFinishRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(WebViewActivity activity) {
        return new WebViewFinishRunnable(activity);
    }

    @Override
    public void run() {
        // Each run calls finish on the same activity.
        activity.finish();
    }
}
