/*
 * Runnable that, when run, passes the Intent fixed at create time to WebViewActivity$2.access$5600
 * along with the owner.
 */
package com.melvelia.main.ui;

import android.content.Intent;

final class WebViewStartIntentRunnable implements Runnable {
    private final WebViewActivity$2 owner;
    /**
     * Kept from create until run, so the intent handed on is the one given to create.
     */
    private final Intent intent;

    private WebViewStartIntentRunnable(WebViewActivity$2 owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    public static Runnable create(WebViewActivity$2 owner, Intent intent) {
        return new WebViewStartIntentRunnable(owner, intent);
    }

    @Override
    public void run() {
        WebViewActivity$2.access$5600(owner, intent);
    }
}
