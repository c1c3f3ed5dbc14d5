/*
 * Implemented by RequestType, ParamRequest and RequestParams, each supplying its own hashCode.
 */
package com.melvelia.main.app;

/**
 * An engine request: its action name, its queue priority, and its hashCode as the request id.
 */
public interface DataRequest {
    String getApiName();

    int getPriority();
}
