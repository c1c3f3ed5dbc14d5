package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.request.RequestCallback;
import com.melvelia.main.payload.ContextRequest;

/**
 * Registers an engine callback (a ContextRequest).
 */
public class ResponseTask extends ContextRequest<String> {
    public ResponseTask(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }
}
