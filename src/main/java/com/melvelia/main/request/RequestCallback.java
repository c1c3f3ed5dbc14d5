/*
 * Adds only a constructor that narrows the request to a RequestType; hashCode still comes from
 * that request.
 */
package com.melvelia.main.request;

import android.support.v4.app.Fragment;

import com.melvelia.main.app.RequestType;

/**
 * net.RequestCallback for a RequestType.
 */
public abstract class RequestCallback extends com.melvelia.main.net.RequestCallback {
    public RequestCallback(Fragment fragment, RequestType request) {
        super(fragment, request);
    }
}
