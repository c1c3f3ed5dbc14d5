/*
 * Runnable that calls WebViewActivity$1.access$5600 on the owner passed to create each time it
 * runs.
 */
package com.melvelia.main.ui;

final class WebViewRefreshRunnable implements Runnable {
    private final WebViewActivity$1 owner;

    private WebViewRefreshRunnable(WebViewActivity$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(WebViewActivity$1 owner) {
        return new WebViewRefreshRunnable(owner);
    }

    @Override
    public void run() {
        // Each run makes the same call on the same owner.
        WebViewActivity$1.access$5600(owner);
    }
}
