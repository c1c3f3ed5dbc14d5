/*
 * Like FixedLoadTask, but it accepts the request package's RequestCallback, which is also a
 * LoginRedirector.
 */
package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.request.RequestCallback;
import com.melvelia.main.payload.RegisterCallbackEvent;

/**
 * Registers an engine callback (a RegisterCallbackEvent).
 */
public class ResponseTask extends RegisterCallbackEvent<String> {
    public ResponseTask(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }
}
