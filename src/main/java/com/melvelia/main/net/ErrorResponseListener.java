/*
 * Shared, stateless Volley error listener that passes each error to ApiClient.onErrorResponse.
 * getInstance returns its single eagerly created instance.
 */
package com.melvelia.main.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {

    private static final ErrorResponseListener instance =
            new ErrorResponseListener();

    private ErrorResponseListener() {
    }

    public static Response.ErrorListener getInstance() {
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ApiClient.onErrorResponse(error);
    }
}
