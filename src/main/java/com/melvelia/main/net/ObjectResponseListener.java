/*
 * Single shared Volley success listener that forwards each response object, untyped, to
 * ApiClient.onResponse.
 */
package com.melvelia.main.net;

import com.android.volley.Response;

final class ObjectResponseListener implements Response.Listener {
    private static final ObjectResponseListener instance =
            new ObjectResponseListener();

    private ObjectResponseListener() {
    }

    public static Response.Listener getInstance() {
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        ApiClient.onResponse(response);
    }
}
