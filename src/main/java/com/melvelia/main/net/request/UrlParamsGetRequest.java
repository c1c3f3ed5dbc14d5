/*
 * GET request that adds params to the URL as a query string through QueryStringBuilder. The reply
 * is parsed by GsonRequest.
 */
package com.melvelia.main.net.request;

import com.android.volley.Response;
import com.melvelia.main.util.QueryStringBuilder;

import java.io.Serializable;
import java.util.Map;

public class UrlParamsGetRequest<T> extends GsonRequest<T> {
    public UrlParamsGetRequest(String url, Map<String, Serializable> params, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The URL with the query string added is what BaseRequest and GsonRequest store, so error
        // tracking and pingbacks see the full query.
        super(Method.GET, QueryStringBuilder.appendQueryParams(url,params), clazz, headers, listener, errorListener);
    }
}
