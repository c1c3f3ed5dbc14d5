/*
 * Decodes the reply body with the charset from its headers and maps the JSON to clazz with Gson. A
 * null clazz gives a success with a null result. An ApiModel whose status is neither 0 nor 128
 * triggers a debug pingback of the raw JSON, yet is still delivered. Encoding or syntax failures
 * are tracked and schedule a BackupSwitcher reset. They then become an ApiException error, which
 * BaseRequest.deliverError skips.
 */
package com.melvelia.main.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.net.ApiPingback;
import com.melvelia.main.app.BackupSwitcher;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.net.ApiException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.UnsupportedEncodingException;
import java.util.Map;

@NBSInstrumented
public class GsonRequest<T> extends BaseRequest<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    /**
     * Separate copy of the URL, because BaseRequest keeps its own private.
     */
    private String url=null;

    public GsonRequest(int method, String url, Class<T> clazz,
                       Map<String, String> headers, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, headers, listener, errorListener);
        this.clazz = clazz;
        this.url=url;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The returned value is discarded. This call only stores a PHPSESSID cookie.
        super.parseNetworkResponse(response);
        Response<T> result;
        try {
            if (clazz == null) {
                result = Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                T object = NBSGsonInstrumentation.fromJson(gson, json, this.clazz);
                // Gson returns null for empty input. Throwing here sends that case to the catch
                // below as a parse failure.
                if (null == object) {
                    throw new JsonSyntaxException("json is null");
                }

                //记录业务逻辑上错误的API
                if (object instanceof ApiModel) {
                    ApiModel apiModel = (ApiModel) object;
                    // Status 0 is success and 128 is handled by the listeners. Any other status
                    // sends a debug pingback with the JSON (token dropped, mobile masked), but is still delivered
                    // as success.
                    if (apiModel.getStatus() != 0 && apiModel.getStatus() != 128) {
                        ApiPingback.sendDebugPingback(url, json);
                    }
                }

                // Cache entry comes from the reply's HTTP cache headers.
                result = Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            EventTracker.trackResponseError(url, String.valueOf(response.statusCode), e.toString(), true);
            // A reset of the backup switch is scheduled whenever a reply cannot be parsed.
            BackupSwitcher.get().scheduleReset();
            result = Response.error(new ApiException(e));
        }
        return result;
    }
}
