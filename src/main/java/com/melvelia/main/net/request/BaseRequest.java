/*
 * Base for the app's Volley requests. It sets a 60 s timeout with one retry and stores the URL,
 * headers and listener. On every response it saves a PHPSESSID cookie into ApiClient. Subclasses
 * call super.parseNetworkResponse for that side effect and then build their own Response. On
 * failure, deliverError first calls the error listener. Then, for errors other than ApiException
 * and only while the network is up, it tracks the error and may send an API pingback.
 */
package com.melvelia.main.net.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvelia.main.app.ActivityTracker;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.ApiException;
import com.melvelia.main.net.ApiPingback;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.NetworkUtil;

import java.nio.charset.Charset;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * 请求ID
     */
    public int logId = 0;

    /**
     * These are never added to getHeaders. They are only read by deliverError for the pingback.
     */
    private Map<String, String> extraHeaders = null;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final String url;

    public BaseRequest(int method, String url, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        this.url = url;
        // Timeout is 60000 ms with one retry. Volley grows the timeout by timeout × 1.0, so the
        // retry waits 120000 ms.
        setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        setTag("lc");
    }

    public void setExtraHeaders(Map<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers given to the constructor replace Volley's default headers entirely. Passing null
        // keeps the default.
        if (headers!=null)
            return headers;
        else {
            return super.getHeaders();
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        if (headers != null) {
            String cookie = headers.get("Set-Cookie");
            // Only a Set-Cookie value containing PHPSESSID is stored. Other cookies are ignored.
            if (!TextUtils.isEmpty(cookie) && cookie.contains("PHPSESSID")) {
                ApiClient.getInstance(ActivityTracker.get().getActivity()).updateCookie(cookie);
            }
        }
        // Returns null on purpose. Subclasses must return their own parsed Response.
        return null;
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // ApiException wraps parse failures from GsonRequest, so bad payloads are not tracked
        // again here.
        if (!(error instanceof ApiException)) {
            if (NetworkUtil.isNetworkAvailable(MelveliaApplication.getContext())) {
                //有网络
                EventTracker.trackRequestError(url, String.valueOf(logId), error.toString());

                // Only hosts starting with api-main. or api-main-backup. get a pingback.
                if (url.contains("://api-main.") || url.contains("://api-main-backup.")) {
                    try {
                        // A null body becomes an empty string. Elapsed time is now minus
                        // startTime, so if startTime was never set the raw current time in ms is
                        // sent.
                        ApiPingback.sendApiPingback(url, logId, new String(getBody() == null ? "".getBytes() : getBody(), Charset.defaultCharset()), System.currentTimeMillis() - startTime, "{}", getExtraHeaders());
                    } catch (AuthFailureError e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Set by whoever sends the request. Read only at the pingback to compute elapsed time.
     */
    public long startTime;
}
