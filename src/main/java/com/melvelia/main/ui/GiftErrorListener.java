/*
 * Shared, stateless listener that hands each Volley error to GiftActivity's static onLoadError, so
 * it holds no activity reference.
 */
package com.melvelia.main.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class GiftErrorListener implements Response.ErrorListener {
    private static final GiftErrorListener instance = new GiftErrorListener();

    private GiftErrorListener() {
    }

    public static Response.ErrorListener getInstance() {
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GiftActivity.onLoadError(error);
    }
}
