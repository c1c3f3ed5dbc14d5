package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.net.RequestCallback;
import com.melvelia.main.payload.ContextRequest;

/**
 * Registers an engine callback (a ContextRequest).
 */
public class FixedLoadTask extends ContextRequest<String> {
    public FixedLoadTask(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }
}
