/*
 * Runnable that, when run, hands the url string fixed at create time to
 * WebViewActivity$2.access$5700 along with the owner.
 */
package com.melvelia.main.ui;

final class WebViewTitleRunnable implements Runnable {
    private final WebViewActivity$2 owner;
    /**
     * Kept from create until run, so this url is the one passed on.
     */
    private final String url;

    private WebViewTitleRunnable(WebViewActivity$2 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public static Runnable create(WebViewActivity$2 owner, String url) {
        return new WebViewTitleRunnable(owner, url);
    }

    @Override
    public void run() {
        WebViewActivity$2.access$5700(owner, url);
    }
}
