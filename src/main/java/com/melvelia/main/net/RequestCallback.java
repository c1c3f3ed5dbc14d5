/*
 * Ties a LoginRedirector to one DataRequest. No ApiAction goes to the parent, and hashCode returns
 * the request's hash, the same id that build writes into the script.
 */
package com.melvelia.main.net;

import android.support.v4.app.Fragment;

import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.DataRequest;

/**
 * A fragment's callback for the engine's answers to one DataRequest (keyed by its hashCode).
 */
public abstract class RequestCallback extends LoginRedirector {
    private final DataRequest request;

    public RequestCallback(Fragment fragment, DataRequest request) {
        super(fragment, (ApiAction) null);
        this.request = request;
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }
}
