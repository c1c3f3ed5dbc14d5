package com.melvelia.main.net;

/**
 * A plain holder for a code and message. retryable is false unless a caller sets it.
 */
public class RequestInfo {
    public int code;
    public String message;
    public boolean retryable = false;

}
