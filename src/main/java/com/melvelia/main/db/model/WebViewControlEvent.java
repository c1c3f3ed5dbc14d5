/*
 * Carries a Context plus a cleanCache flag that starts false and changes only through
 * setCleanCache.
 */
package com.melvelia.main.db.model;

import android.content.Context;

public class WebViewControlEvent {
    public Context context;
    private boolean cleanCache = false;

    public WebViewControlEvent(Context context) {
        this.context = context;
    }

    public boolean isCleanCache() {
        return cleanCache;
    }

    public void setCleanCache(boolean cleanCache) {
        this.cleanCache = cleanCache;
    }
}
