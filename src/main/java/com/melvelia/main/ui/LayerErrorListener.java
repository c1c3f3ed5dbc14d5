/*
 * Hands every Volley request error to the static LayerActivity.handleError. The listener holds no
 * state, so one shared instance serves every request.
 */
package com.melvelia.main.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LayerErrorListener implements Response.ErrorListener {

    private static final LayerErrorListener INSTANCE = new LayerErrorListener();

    private LayerErrorListener() {

    }

    public static Response.ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LayerActivity.handleError(error);
    }

}
