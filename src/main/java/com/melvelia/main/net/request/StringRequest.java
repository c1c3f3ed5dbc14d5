/*
 * Decodes every reply into a String using the charset named in the response headers, after
 * BaseRequest stores any PHPSESSID cookie. The text is delivered through notifyListener, which
 * subclasses can override.
 */
package com.melvelia.main.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends BaseRequest<String> {
    /**
     * Kept here because BaseRequest's listener is private.
     */
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Map headers,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, headers, listener, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        // Goes through notifyListener so subclasses can change delivery.
        this.notifyListener(response);
    }

    protected void notifyListener(String response) {
        this.listener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The return value is discarded. This call only stores the cookie.
        super.parseNetworkResponse(response);
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default, so parsing never yields
            // an error.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
