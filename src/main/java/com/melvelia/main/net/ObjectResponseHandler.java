/*
 * Single shared Volley success listener that passes each response object, untyped, to
 * ApiClient.onHandlerResponse. It keeps no state.
 */
package com.melvelia.main.net;

import com.android.volley.Response;

final class ObjectResponseHandler implements Response.Listener {

    private static final ObjectResponseHandler instance =
            new ObjectResponseHandler();

    private ObjectResponseHandler() {
    }

    public static Response.Listener getInstance() {
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        ApiClient.onHandlerResponse(response);
    }
}
