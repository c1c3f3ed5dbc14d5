/*
 * POST request whose raw body is the JSON text. The text is built either from a map turned into a
 * JSONObject or from a string used as given. The reply is parsed by GsonRequest. getParams puts
 * the text under one "data" key. getBody then writes out only that value in UTF-8, so the key
 * itself never appears in the body.
 */
package com.melvelia.main.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.common.collect.ImmutableMap;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * “data”字段包着
 */
@NBSInstrumented
public class JsonDataPostRequest<T> extends GsonRequest<T> {
    /**
     * Holds a Map or a String depending on the constructor used.
     */
    private Object requestBody;

    public JsonDataPostRequest(String url, Map<String, ? extends Serializable> params,
                               Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, clazz, headers, listener, errorListener);
        // params must not be null. A null here makes getParams throw NullPointerException on
        // requestBody.toString().
        this.requestBody = params;
    }

    public JsonDataPostRequest(String url, String params, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, clazz, headers, listener, errorListener);
        this.requestBody = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (requestBody instanceof Map<?, ?>) {
            Map<String, ?> params = (Map<String, ?>) requestBody;
            // For example, a map {id=5} becomes {"data": "{\"id\":5}"}, and the body sent is
            // {"id":5}.
            JSONObject jsonObject = new JSONObject(params);
            return ImmutableMap.of("data", NBSJSONObjectInstrumentation.toString(jsonObject));
        }
        return ImmutableMap.of("data", requestBody.toString());
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // With the getParams above the map always has exactly one entry, so this branch is taken.
        if (params != null && params.size() > 0) {
            return encodeBody(params, getParamsEncoding());
        }
        return super.getBody();
    }

    public byte[] encodeBody(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            // Only the first entry's value is written, with no key and no URL encoding.
            encodedParams.append(params.entrySet().iterator().next().getValue());
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // Wrapped as unchecked, because getBody callers only expect AuthFailureError.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    @Override
    protected Map<String, String> getPostParams() throws AuthFailureError {
        return super.getPostParams();
    }

    @Override
    protected String getParamsEncoding() {
        // Used for the body bytes. Volley's default body content type also takes this encoding
        // name.
        return "utf-8";
    }
}
