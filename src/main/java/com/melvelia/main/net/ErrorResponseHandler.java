/*
 * Shared, stateless Volley error listener that forwards every error to ApiClient.onHandlerError.
 * The private constructor keeps the eagerly created instance the only one.
 */
package com.melvelia.main.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseHandler implements Response.ErrorListener {

    private static final ErrorResponseHandler instance =
            new ErrorResponseHandler();

    private ErrorResponseHandler() {
    }

    public static Response.ErrorListener getInstance() {
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ApiClient.onHandlerError(error);
    }
}
