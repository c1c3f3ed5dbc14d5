/*
 * Volley error type for API failures, optionally wrapping an underlying cause.
 */
package com.melvelia.main.net;

import com.android.volley.VolleyError;

public class ApiException extends VolleyError {
    public ApiException() {

    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
