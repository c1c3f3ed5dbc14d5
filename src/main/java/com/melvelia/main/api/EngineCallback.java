/*
 * The hash code is the request id, the same value RequestParams reports, so a callback and its
 * request share one key. The redirector base is given no ApiAction, only the context.
 */
package com.melvelia.main.api;

import android.content.Context;

import com.melvelia.main.app.ApiAction;
import com.melvelia.main.net.LoginRedirector;

/**
 * Base of the callbacks registered through EngineClient.enqueue/addCallback/execute: it hears the
 * engine's answer to one request id (onSuccess gets the whole answer, onFailure the status).
 */
public abstract class EngineCallback extends LoginRedirector {
    protected final String apiName;
    protected final int requestId;

    public EngineCallback(Context context, String apiName, int requestId) {
        super(context, (ApiAction) null);
        this.apiName = apiName;
        this.requestId = requestId;
    }

    @Override
    public int hashCode() {
        return requestId;
    }
}
