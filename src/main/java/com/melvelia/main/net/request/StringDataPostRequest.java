/*
 * POST request on top of StringRequest, so the reply arrives as decoded text. The parameter map is
 * turned into a JSONObject and placed under a single "data" key. getBody writes only that value in
 * UTF-8, so the body is the JSON text itself.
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

@NBSInstrumented
public class StringDataPostRequest extends StringRequest {
    /**
     * Only ever set from the Map constructor.
     */
    private Object requestBody;

    public StringDataPostRequest(String url, Map<String, ? extends Serializable> params, Map<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, headers, listener, errorListener);
        // params must not be null, or getParams throws NullPointerException on
        // requestBody.toString().
        this.requestBody = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (requestBody instanceof Map<?, ?>) {
            Map<String, ?> params = (Map<String, ?>) requestBody;
            // For example, {name=a} is sent as the body {"name":"a"}.
            JSONObject jsonObject = new JSONObject(params);
            return ImmutableMap.of("data", NBSJSONObjectInstrumentation.toString(jsonObject));
        }
        return ImmutableMap.of("data", requestBody.toString());
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params != null && params.size() > 0) {
            // The map from getParams above always has one entry, so the super fallback is not
            // reached.
            return encodeBody(params, getParamsEncoding());
        }
        return super.getBody();
    }

    public byte[] encodeBody(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            // Writes the first entry's value only, dropping the "data" key.
            encodedParams.append(params.entrySet().iterator().next().getValue());
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    @Override
    protected Map<String, String> getPostParams() throws AuthFailureError {
        return super.getPostParams();
    }

    @Override
    protected String getParamsEncoding() {
        // Encoding for the body bytes and for Volley's default body content type.
        return "utf-8";
    }
}
