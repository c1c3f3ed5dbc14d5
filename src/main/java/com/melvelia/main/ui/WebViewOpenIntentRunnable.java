/*
 * Runnable that, when run, passes the Intent fixed at create time to WebViewActivity$2.access$4200
 * along with the owner.
 */
package com.melvelia.main.ui;

import android.content.Intent;

final class WebViewOpenIntentRunnable implements Runnable {
    private final WebViewActivity$2 owner;
    /**
     * Kept from create until run, so the intent handed on is the one given to create.
     */
    private final Intent intent;

    private WebViewOpenIntentRunnable(WebViewActivity$2 owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    public static Runnable create(WebViewActivity$2 owner, Intent intent) {
        return new WebViewOpenIntentRunnable(owner, intent);
    }

    @Override
    public void run() {
        WebViewActivity$2.access$4200(owner, intent);
    }
}
